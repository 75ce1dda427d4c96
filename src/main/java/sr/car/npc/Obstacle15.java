/*
 * A road obstacle drawn with sprite 15 that moves with the road speed, keeps its collision
 * rectangles on its current position and drops out of its lane's counts once it scrolls out of
 * range.
 */
package sr.car.npc;

import android.graphics.Canvas;
import android.graphics.RectF;
import sr.car.game.GameScreen;

public class Obstacle15 extends Vehicle {

	public Obstacle15(float x, float y, int speed, int lane) {
		super(x, y, speed, lane);
	}

	@Override
	public void init() {
		this.bodyBox = new RectF();
		this.hitBox = new RectF();
		NpcManager.slotCounts[lane]++;

		width = NpcManager.npcImages[15].width;
		height = NpcManager.npcImages[15].height;
		damage = 5;
		health = 5;
	}

	@Override
	public void draw(Canvas c) {
		if (!destroyed) {
			super.draw(c);
			NpcManager.npcImages[15].draw(c, x, y, rotation, null);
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
			// Fixed 34 by 73 body box anchored at the top-left corner.
			bodyBox.set(x, y, x + 34, y + 73);
			hitBox.set(x, y - 50, x + width, y);
		}
		if (y < -100 || y > 850) {
			// The counters drop only once: with destroyed set, later updates take the parking
			// branch and never return here.
			destroyed = true;
			NpcManager.slotOccupied[lane]--;
			NpcManager.slotCounts[lane]--;
		}
	}

	@Override
	public void reset() {
	}
}
