/*
 * A road obstacle drawn with sprite 19, dealing 6 damage with 10 health, moving with the road and
 * leaving its lane's occupied count after it passes below y 830.
 */
package sr.car.npc;

import android.graphics.Canvas;
import android.graphics.RectF;
import sr.car.game.GameScreen;

public class Obstacle19 extends Vehicle {

	public Obstacle19(float x, float y, int speed, int lane) {
		super(x, y, speed, lane);
	}

	@Override
	public void init() {
		this.bodyBox = new RectF();
		this.hitBox = new RectF();

		damage = 6;
		width = NpcManager.npcImages[19].width;
		height = NpcManager.npcImages[19].height;
		health = 10;
	}

	@Override
	public void draw(Canvas c) {
		if (!destroyed) {
			super.draw(c);
			NpcManager.npcImages[19].draw(c, x, y, rotation, null);
		}
	}

	@Override
	public void update() {
		if (destroyed) {
			// Park the boxes off-screen so a destroyed obstacle no longer collides
			bodyBox.set(-100, -100, -100, -100);
			hitBox.set(-200, -200, -200, -200);
		} else {
			// Game speed 12 and own speed 5 move it down 7 each update.
			y += GameScreen.state.speed - speed;
			updateBounds();
		}
	}
	
	private void updateBounds() {
		if (!inView || !destroyed) {
			// Inset 7 and 2, the body box spans 31 by 90.
			bodyBox.set(x + 7, y + 2, x + 38, y + 92);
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
