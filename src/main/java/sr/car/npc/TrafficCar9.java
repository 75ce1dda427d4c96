/*
 * Moves, boxes and draws the small traffic car using image 9, with a 20 by 52 body box, damage 1
 * and health 2; unlike the other cars it also matches the speed of cars ahead while updating.
 */
package sr.car.npc;

import android.graphics.Canvas;
import android.graphics.RectF;
import sr.car.game.GameScreen;
import sr.car.util.GameUtil;

public class TrafficCar9 extends Vehicle {

	public TrafficCar9(float px, float py, int run_speed, int lane) {
		super(px, py, run_speed, lane);
		
	}

	private void updateBoxes(){
		if (!inView || !destroyed) {
			bodyBox.set(x + 3, y + 11, x + 23, y + 63);
			hitBox.set(x, y - 50, x + width, y);
		}
		if (y > 830){
			destroyed = true;
			NpcManager.slotOccupied[lane]--;
		}
		
		// The hit box is refitted just above, so this check uses this tick's position; when
		// several car bodies overlap the strip, the last one in the list sets the speed.
		for (int i = 0; i < NpcManager.sprites.size(); i++){
			if (GameUtil.intersects(hitBox, NpcManager.sprites.get(i).bodyBox)) speed = NpcManager.sprites.get(i).speed;
		}
	}
	
	@Override
	public void init() {
		damage = 1;
		health = 2;
		width = NpcManager.npcImages[9].width;
		height = NpcManager.npcImages[9].height;
		bodyBox = new RectF();
		hitBox = new RectF();
	}

	@Override
	public void draw(Canvas canvas){
		if (!destroyed){
			super.draw(canvas);
			NpcManager.npcImages[9].draw(canvas, x, y, rotation, null);
		}
	}
	
	@Override
	public void reset() {
		
	}

	@Override
	public void update() {
		// Only live cars move. A destroyed car parks its boxes off screen, apart from each other.
		if (destroyed){
			bodyBox.set(-100, -100, -100, -100);
			hitBox.set(-200, -200, -200, -200);
		} else {
			y += GameScreen.state.speed - speed;
			updateBoxes();
		}
	}
}
