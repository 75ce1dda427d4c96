/*
 * A road obstacle drawn with sprite 16 that scrolls with the road, refreshing a 37 by 77 body box
 * and a strip-shaped hit box each update until it leaves the -100 to 850 band.
 */
package sr.car.npc;

import android.graphics.Canvas;
import android.graphics.RectF;
import sr.car.game.GameScreen;

public class Obstacle16 extends Vehicle {

	public Obstacle16(float x, float y, int speed, int lane) {
		super(x, y, speed, lane);
	}

	@Override
	public void init() {
		this.bodyBox = new RectF();
		this.hitBox = new RectF();
		NpcManager.slotCounts[lane]++;

		width = NpcManager.npcImages[16].width;
		height = NpcManager.npcImages[16].height;
		damage = 5;
		health = 5;
	}

	@Override
	public void draw(Canvas c) {
		if (!destroyed) {
			// The base Vehicle drawing runs first, so the sprite is painted over it; a destroyed
			// obstacle draws nothing.
			super.draw(c);
			NpcManager.npcImages[16].draw(c, x, y, rotation, null);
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
			bodyBox.set(x, y, x + 37, y + 77);
			hitBox.set(x, y - 50, x + width, y);
		}
		// The -100 test catches an obstacle whose own speed exceeds the game speed, since it moves
		// up off the screen.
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
