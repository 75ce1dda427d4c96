/*
 * Moves, boxes and draws a larger traffic car using image 5: its body box is 28 by 98, and it
 * starts with health 8 and damage 5.
 */
package sr.car.npc;

import android.graphics.Canvas;
import android.graphics.RectF;
import sr.car.game.GameScreen;

public class TrafficCar5 extends Vehicle {

	public TrafficCar5(float px, float py, int run_speed, int lane) {
		super(px, py, run_speed, lane);
		
	}

	private void updateBoxes(){
		if (!inView || !destroyed) {
			bodyBox.set(x + 2, y, x + 30, y + 98);
			hitBox.set(x, y - 50, x + width, y);
		}
		if(y > 830){
			destroyed = true;
			NpcManager.slotOccupied[lane]--;
		}
	}
	
	@Override
	public void init() {
		damage = 5;
		health = 8;
		width = NpcManager.npcImages[5].width;
		// The height taken from image 5 decides in Vehicle.draw which explosion frames play, the
		// other set being used above 90.
		height = NpcManager.npcImages[5].height;
		
		bodyBox = new RectF();		
		hitBox = new RectF();
	}
	

	@Override
	public void draw(Canvas canvas){
		if (!destroyed){
			super.draw(canvas);
			NpcManager.npcImages[5].draw(canvas, x, y, rotation, null);
		}
	}
	
	@Override
	public void reset() {
		
	}

	@Override
	public void update() {
		if(destroyed){
			bodyBox.set(-100, -100, -100, -100);
			hitBox.set(-200, -200, -200, -200);
		} else {
			y += GameScreen.state.speed - speed;
			updateBoxes();
		}
	}
}
