/*
 * Moves, boxes and draws a traffic car using image 3; its hit box spans the 50 pixels right above
 * its top edge, and its body box is 27 by 67.
 */
package sr.car.npc;

import android.graphics.Canvas;
import android.graphics.RectF;
import sr.car.game.GameScreen;

public class TrafficCar3 extends Vehicle {

	public TrafficCar3(float px, float py, int run_speed, int lane) {
		super(px, py, run_speed, lane);
		
	}
	
	private void updateBoxes(){
		if (!inView || !destroyed) {
			bodyBox.set(x + 3, y, x + 30, y + 67);
			hitBox.set(x, y - 50, x + width, y);
		}
		if (y > 830){
			destroyed = true;
			NpcManager.slotOccupied[lane]--;
		}
	}
	
	@Override
	public void init() {
		damage = 2;
		health = 5;
		width = NpcManager.npcImages[3].width;
		height = NpcManager.npcImages[3].height;
		bodyBox = new RectF();
		hitBox = new RectF();
	}

	@Override
	public void draw(Canvas canvas){
		if (!destroyed){
			super.draw(canvas);
			NpcManager.npcImages[3].draw(canvas, x, y, rotation, null);
		}
	}
	
	@Override
	public void reset() {
		
	}

	@Override
	public void update() {
		// A destroyed car's boxes become zero-size points off screen, so other cars' collision
		// checks no longer meet them.
		if (destroyed){
			bodyBox.set(-100, -100, -100, -100);
			hitBox.set(-200, -200, -200, -200);
		} else {
			y += GameScreen.state.speed - speed;
			updateBoxes();
		}
	}
}
