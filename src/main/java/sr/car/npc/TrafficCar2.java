/*
 * Runs the same move, box and draw cycle for a traffic car using image 2, with a 31 by 68 body box
 * starting 3 pixels in.
 */
package sr.car.npc;

import android.graphics.Canvas;
import android.graphics.RectF;
import sr.car.game.GameScreen;

public class TrafficCar2 extends Vehicle {

	public TrafficCar2(float px, float py, int run_speed, int lane) {
		super(px, py, run_speed, lane);
		
	}

	private void updateBoxes(){
		if (!inView || !destroyed){
			bodyBox.set(x + 3, y, x + 34, y + 68);
			// The hit box is a strip from 50 to 10 pixels above the car's top; Vehicle.draw copies
			// the speed of any car whose body it touches.
			hitBox.set(x, y - 50, x + width, y- 10);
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
		width = NpcManager.npcImages[2].width;
		height = NpcManager.npcImages[2].height;
		
		bodyBox = new RectF();
		hitBox = new RectF();
	}

	@Override
	public void draw(Canvas canvas){
		if (!destroyed){
			super.draw(canvas);
			NpcManager.npcImages[2].draw(canvas, x, y, rotation, null);
		}
	}
	
	@Override
	public void reset() {
		
	}

	@Override
	public void update() {
		if (destroyed){
			bodyBox.set(-100, -100, -100, -100);
			hitBox.set(-200, -200, -200, -200);
		} else {
		y += GameScreen.state.speed - speed;
		updateBoxes();
		}
	}
}
