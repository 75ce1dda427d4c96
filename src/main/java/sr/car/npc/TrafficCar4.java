/*
 * Moves, boxes and draws a traffic car using image 4, with a 29 by 68 body box at its top-left
 * corner, damage 2 and health 5.
 */
package sr.car.npc;

import android.graphics.Canvas;
import android.graphics.RectF;
import sr.car.game.GameScreen;

public class TrafficCar4 extends Vehicle {

	public TrafficCar4(float px, float py, int run_speed, int lane) {
		super(px, py, run_speed, lane);
		
	}
	
	private void updateBoxes(){
		if (!inView || !destroyed) {
			bodyBox.set(x, y, x + 29, y + 68);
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
		width = NpcManager.npcImages[4].width;
		height = NpcManager.npcImages[4].height;
		bodyBox = new RectF();
		hitBox = new RectF();
	}

	@Override
	public void draw(Canvas canvas){
		if (!destroyed){
			super.draw(canvas);
			NpcManager.npcImages[4].draw(canvas, x, y, rotation, null);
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
			// Position changes before the boxes are refitted, so the boxes always match this
			// tick's place when draw checks collisions.
			y += GameScreen.state.speed - speed;
			updateBoxes();
		}
	}
}
