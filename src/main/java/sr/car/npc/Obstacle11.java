/*
 * A road obstacle drawn with sprite 11 that may pick its own starting height, then scrolls with
 * the road each update, keeping its collision boxes aligned until it leaves the -100 to 850 band
 * and releases its lane counters.
 */
package sr.car.npc;

import android.graphics.Canvas;
import android.graphics.RectF;
import sr.car.game.GameScreen;
import sr.car.util.GameUtil;

public class Obstacle11 extends Vehicle {

	public Obstacle11(float x, float y, int speed, int lane) {
		super(x, y, speed, lane);
	}

	@Override
	public void init() {
		// A y of exactly 0 is replaced by a start roughly 21 to 48 units above the 850 removal
		// limit.
		if (this.y == 0)
			this.y = GameUtil.randomInt(802, 829);
		this.bodyBox = new RectF();
		this.hitBox = new RectF();
		NpcManager.slotCounts[lane]++;

		width = NpcManager.npcImages[11].width;
		height = NpcManager.npcImages[11].height;
		damage = 5;
		health = 5;
	}

	@Override
	public void draw(Canvas c) {
		if (!destroyed) {
			super.draw(c);
			NpcManager.npcImages[11].draw(c, x, y, rotation, null);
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
			bodyBox.set(x, y, x + 31, y + 74);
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
