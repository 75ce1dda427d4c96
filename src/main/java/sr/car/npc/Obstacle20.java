/*
 * A road obstacle drawn with sprite 20, dealing 10 damage with 15 health, that moves with the road
 * each update and is retired from its lane once it passes below y 830.
 */
package sr.car.npc;

import android.graphics.Canvas;
import android.graphics.RectF;
import sr.car.game.GameScreen;

public class Obstacle20 extends Vehicle {

	public Obstacle20(float x, float y, int speed, int lane) {
		super(x, y, speed, lane);
	}

	@Override
	public void init() {
		this.bodyBox = new RectF();
		this.hitBox = new RectF();

		width = NpcManager.npcImages[20].width;
		height = NpcManager.npcImages[20].height;
		damage = 10;
		health = 15;
	}

	@Override
	public void draw(Canvas c) {
		if (!destroyed) {
			super.draw(c);
			NpcManager.npcImages[20].draw(c, x, y, rotation, null);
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
			// The body box is inset 5 on the left and spans 43 by 194, so x 100, y 200 gives
			// 105,200 to 148,394.
			bodyBox.set(x + 5, y, x + 48, y + 194);
			hitBox.set(x, y - 50, x + width, y);
		}
		if (y > 830) {
			destroyed = true;
			NpcManager.slotOccupied[lane]--;
		}
	}

	@Override
	public void reset() {
	}
}
