/*
 * A road obstacle drawn with sprite 12 that is counted into its lane at init, then moved by the
 * gap between game speed and its own speed until it passes y -100 or 850.
 */
package sr.car.npc;

import android.graphics.Canvas;
import android.graphics.RectF;
import sr.car.game.GameScreen;

public class Obstacle12 extends Vehicle {

	public Obstacle12(float x, float y, int speed, int lane) {
		super(x, y, speed, lane);
	}

	@Override
	public void init() {
		this.bodyBox = new RectF();
		this.hitBox = new RectF();
		NpcManager.slotCounts[lane]++;

		width = NpcManager.npcImages[12].width;
		height = NpcManager.npcImages[12].height;
		damage = 5;
		health = 5;
	}

	@Override
	public void draw(Canvas c) {
		if (!destroyed) {
			super.draw(c);
			NpcManager.npcImages[12].draw(c, x, y, rotation, null);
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
			// The body box has a fixed 33 by 75 size from the top-left corner, so x 100, y 200
			// gives 100,200 to 133,275 whatever the sprite size.
			bodyBox.set(x, y, x + 33, y + 75);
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
