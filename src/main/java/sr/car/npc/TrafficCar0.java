/*
 * Runs one traffic car drawn with image 0: update moves it and refits its boxes, and draw applies
 * Vehicle's collision checks before painting. Vehicle's constructor calls init, so both boxes
 * exist before any update.
 */
package sr.car.npc;

import android.graphics.Canvas;
import android.graphics.RectF;
import sr.car.game.GameScreen;

public class TrafficCar0 extends Vehicle {

	public TrafficCar0(float px, float py, int run_speed, int lane) {
		super(px, py, run_speed, lane);
		
	}

	private void updateBoxes(){
		if (! inView || ! destroyed){
			bodyBox.set(x, y, x + 30, y + 60);
			hitBox.set(x, y - 50, x + width, y - 10);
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
		width = NpcManager.npcImages[0].width;
		height = NpcManager.npcImages[0].height;
		
		bodyBox = new RectF();
		hitBox = new RectF();
	}

	@Override
	public void draw(Canvas canvas){
		if (!destroyed){
			super.draw(canvas);
			NpcManager.npcImages[0].draw(canvas, x, y, rotation, null);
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
		// Moves down by the state speed minus its own: at 10 and 4 it drops 6 pixels a tick.
		y += GameScreen.state.speed - speed;
		updateBoxes();
		}	
	}

}
