/*
 * A road obstacle drawn with sprite 10 that drifts down the screen relative to the game speed,
 * keeps two collision rectangles in step with it, and frees its lane counters once it scrolls past
 * either end of the -100 to 850 band.
 */
package sr.car.npc;

import android.graphics.Canvas;
import android.graphics.RectF;
import sr.car.game.GameScreen;

public class Obstacle10 extends Vehicle {

	public Obstacle10(float x, float y, int speed, int lane) {
		super(x, y, speed, lane);
	}

	@Override
	public void init() {
		this.bodyBox = new RectF();
		this.hitBox = new RectF();

		width = NpcManager.npcImages[10].width;
		height = NpcManager.npcImages[10].height;
		NpcManager.slotCounts[lane]++;
		
		damage = 5;
		health = 5;
	}

	@Override
	public void draw(Canvas c) {
		if (!destroyed) {
			super.draw(c);
			NpcManager.npcImages[10].draw(c, x, y, rotation, null);
		}
	}

	@Override
	public void update() {
		if (destroyed) {
			// Park the boxes off-screen so a destroyed obstacle no longer collides
			bodyBox.set(-100, -100, -100, -100);
			hitBox.set(-200, -200, -200, -200);
		} else {
			// With game speed 10 and own speed 4 it moves down 6 per update; a higher own speed
			// makes it move up.
			y += GameScreen.state.speed - speed;
			updateBounds();
		}
	}
	
	private void updateBounds() {
		if (!inView || !destroyed) {
			bodyBox.set(x, y, x + 33, y + 74);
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
