/*
 * A road obstacle drawn with sprite 13 whose init sizes it from that sprite and counts it in its
 * lane; update then scrolls it, refreshes both collision boxes and retires it beyond the screen
 * limits.
 */
package sr.car.npc;

import android.graphics.Canvas;
import android.graphics.RectF;
import sr.car.game.GameScreen;

public class Obstacle13 extends Vehicle {

	public Obstacle13(float x, float y, int speed, int lane) {
		super(x, y, speed, lane);
	}

	@Override
	public void init() {
		this.bodyBox = new RectF();
		this.hitBox = new RectF();
		NpcManager.slotCounts[lane]++;

		width = NpcManager.npcImages[13].width;
		height = NpcManager.npcImages[13].height;
		damage = 5;
		health = 5;
	}

	@Override
	public void draw(Canvas c) {
		if (!destroyed) {
			super.draw(c);
			NpcManager.npcImages[13].draw(c, x, y, rotation, null);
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
			// Inset 3 units from the left, the body box covers a 29 by 69 area.
			bodyBox.set(x + 3, y, x + 32, y + 69);
			// The hit box is a strip 50 tall sitting right above the top edge, as wide as the
			// sprite.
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
