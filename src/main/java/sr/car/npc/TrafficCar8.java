/*
 * Moves, boxes and draws a traffic car using image 8, its body box inset 4 and 6 pixels and sized
 * 30 by 75.
 */
package sr.car.npc;

import android.graphics.Canvas;
import android.graphics.RectF;
import sr.car.game.GameScreen;

public class TrafficCar8 extends Vehicle {

	public TrafficCar8(float px, float py, int run_speed, int lane) {
		super(px, py, run_speed, lane);
		
	}
	
	private void updateBoxes(){
		if (!inView || !destroyed){
			bodyBox.set(x + 4, y + 6, x + 34, y + 81);
			hitBox.set(x, y - 50, x + width, y);
		}
		if(y > 830){
			destroyed = true;
			NpcManager.slotOccupied[lane]--;
		}
	}
	
	@Override
	public void init() {
		// init runs from Vehicle's constructor after place, so width, height and both boxes are
		// ready before the first update or draw.
		damage = 2;
		health = 5;
		width = NpcManager.npcImages[8].width;
		height = NpcManager.npcImages[8].height;
		
		bodyBox = new RectF();			
		hitBox = new RectF();
		}

	@Override
	public void draw(Canvas canvas){
		if (!destroyed){
			super.draw(canvas);
			NpcManager.npcImages[8].draw(canvas, x, y, rotation, null);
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
