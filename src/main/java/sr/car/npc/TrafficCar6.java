/*
 * Moves, boxes and draws traffic car image 6, whose body box is inset 10 and 12 pixels and runs 40
 * by 127; it deals damage 8 with health 5.
 */
package sr.car.npc;

import android.graphics.Canvas;
import android.graphics.RectF;
import sr.car.game.GameScreen;

public class TrafficCar6 extends Vehicle {

	public TrafficCar6(float px, float py, int run_speed, int lane) {
		super(px, py, run_speed, lane);
		
	}
	
	private void updateBoxes(){
		if (!inView || !destroyed){
			bodyBox.set(x + 10, y + 12, x + 50, y + 139);
			hitBox.set(x, y - 50, x + width, y);
		}
		// Below y 830 the car is marked destroyed and gives back the lane slot it took in
		// Vehicle.place.
		if(y > 830){
			destroyed = true;
			NpcManager.slotOccupied[lane]--;
		}
	}
	
	@Override
	public void init() {
		damage = 8;
		health = 5;
		width = NpcManager.npcImages[6].width;
		height = NpcManager.npcImages[6].height;
		
		bodyBox = new RectF();		
		hitBox = new RectF();
	}

	@Override
	public void draw(Canvas canvas){
		if (!destroyed){
			super.draw(canvas);
			NpcManager.npcImages[6].draw(canvas, x, y, rotation, null);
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
