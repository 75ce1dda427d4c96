/*
 * A road obstacle drawn with sprite 17, dealing 8 damage with 10 health, that scrolls with the
 * road and is retired only after passing below y 830.
 */
package sr.car.npc;

import android.graphics.Canvas;
import android.graphics.RectF;
import sr.car.game.GameScreen;

public class Obstacle17 extends Vehicle {

	public Obstacle17(float x, float y, int speed, int lane) {
		super(x, y, speed, lane);
	}

	@Override
	public void init() {
		this.bodyBox = new RectF();
		this.hitBox = new RectF();

		damage = 8;
		width = NpcManager.npcImages[17].width;
		height = NpcManager.npcImages[17].height;
		health = 10;
	}

	@Override
	public void draw(Canvas c) {
		if (!destroyed) {
			super.draw(c);
			NpcManager.npcImages[17].draw(c, x, y, rotation, null);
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
			// The body box is inset 5 and 3 from the corner and spans 30 by 89.
			bodyBox.set(x + 5, y + 3, x + 35, y + 92);
			hitBox.set(x, y - 50, x + width, y);
		}
		// Setting destroyed here sends later updates to the parking branch, so slotOccupied is
		// decremented once.
		if (y > 830) {
			destroyed = true;
			NpcManager.slotOccupied[lane]--;
		}
	}

	@Override
	public void reset() {
	}
}
