/*
 * A road obstacle drawn with sprite 14 that scrolls with the road, tracks a body box and a hit
 * box, and when it crosses y -100 or 850 marks itself destroyed and decrements both lane counters.
 */
package sr.car.npc;

import android.graphics.Canvas;
import android.graphics.RectF;
import sr.car.game.GameScreen;

public class Obstacle14 extends Vehicle {

	public Obstacle14(float x, float y, int speed, int lane) {
		super(x, y, speed, lane);
	}

	@Override
	public void init() {
		// update writes into these boxes, so init must run before the first update.
		this.bodyBox = new RectF();
		this.hitBox = new RectF();
		NpcManager.slotCounts[lane]++;

		width = NpcManager.npcImages[14].width;
		height = NpcManager.npcImages[14].height;
		damage = 5;
		health = 5;
	}

	@Override
	public void draw(Canvas c) {
		if (!destroyed) {
			super.draw(c);
			NpcManager.npcImages[14].draw(c, x, y, rotation, null);
		}
	}

	@Override
	public void update() {
		if (destroyed) {
			// Park the boxes off-screen so a destroyed obstacle no longer collides
			bodyBox.set(-100, -100, -100, -100);
			hitBox.set(-200, -200, -200, -200);
		} else {
			y += GameScreen.state.speed - speed;
			updateBounds();
		}
	}
	
	private void updateBounds() {
		if (!inView || !destroyed) {
			// The body box is a fixed 31 by 66 rectangle anchored at the top-left corner.
			bodyBox.set(x, y, x + 31, y + 66);
			hitBox.set(x, y - 50, x + width, y);
		}
		if (y < -100 || y > 850) {
			destroyed = true;
			NpcManager.slotOccupied[lane]--;
			NpcManager.slotCounts[lane]--;
		}
	}

	@Override
	public void reset() {
	}
}
