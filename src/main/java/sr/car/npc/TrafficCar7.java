/*
 * Moves, boxes and draws a traffic car using image 7, with a 28 by 69 body box, damage 2 and
 * health 5.
 */
package sr.car.npc;

import android.graphics.Canvas;
import android.graphics.RectF;
import sr.car.game.GameScreen;

public class TrafficCar7 extends Vehicle {

	public TrafficCar7(float px, float py, int run_speed, int lane) {
		super(px, py, run_speed, lane);
		
	}
	
	private void updateBoxes(){
		if (!inView || !destroyed) {
			bodyBox.set(x + 2, y, x + 30, y + 69);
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
		width = NpcManager.npcImages[7].width;
		height = NpcManager.npcImages[7].height;
		
		bodyBox = new RectF();
		hitBox = new RectF();
	}

	@Override
	public void draw(Canvas canvas){
		if (!destroyed){
			super.draw(canvas);
			NpcManager.npcImages[7].draw(canvas, x, y, rotation, null);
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
		// A car faster than the state speed gets a negative step and climbs the screen: state
		// speed 3 and own speed 5 move it up 2 pixels a tick.
		y += GameScreen.state.speed - speed;
		updateBoxes();
		}
	}
}
