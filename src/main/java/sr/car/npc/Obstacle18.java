/*
 * A road obstacle drawn with sprite 18 with 8 damage and 10 health; each update moves it by game
 * speed minus its own speed and refits its collision boxes until it drops below y 830.
 */
package sr.car.npc;

import android.graphics.Canvas;
import android.graphics.RectF;
import sr.car.game.GameScreen;

public class Obstacle18 extends Vehicle {

	public Obstacle18(float x, float y, int speed, int lane) {
		super(x, y, speed, lane);
	}

	@Override
	public void init() {
		this.bodyBox = new RectF();
		this.hitBox = new RectF();

		damage = 8;
		width = NpcManager.npcImages[18].width;
		height = NpcManager.npcImages[18].height;
		health = 10;
	}

	@Override
	public void draw(Canvas c) {
		if (!destroyed) {
			super.draw(c);
			NpcManager.npcImages[18].draw(c, x, y, rotation, null);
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
			// Inset 8 and 3 from the corner, the body box spans 34 by 97.
			bodyBox.set(x + 8, y + 3, x + 42, y + 100);
			// The hit box is a 50-tall strip right above the sprite, at full sprite width.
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
