/*
 * Keeps one traffic car using image 1 moving, boxed and drawn; its body box is inset 4 pixels from
 * the left and is 70 tall.
 */
package sr.car.npc;

import android.graphics.Canvas;
import android.graphics.RectF;
import sr.car.game.GameScreen;

public class TrafficCar1 extends Vehicle {

	public TrafficCar1(float px, float py, int run_speed, int lane) {
		super(px, py, run_speed, lane);
		
	}

	private void updateBoxes(){
		if (!inView || !destroyed){
			bodyBox.set(x + 4, y , x + 32, y + 70);
			hitBox.set(x, y - 50, x + width, y - 10);
		}
		// Past y 830 the car is retired and its lane count, raised in place, is lowered; update
		// then stops calling this, so it happens once per car.
		if (y > 830){
			destroyed = true;
			NpcManager.slotOccupied[lane]--;
		}
	}
	
	@Override
	public void init() {
		damage = 2;
		health = 5;
		width = NpcManager.npcImages[1].width;
		height = NpcManager.npcImages[1].height;
		
		bodyBox = new RectF();
		hitBox = new RectF();
	}

	@Override
	public void draw(Canvas canvas){
		if (!destroyed){
			super.draw(canvas);
			NpcManager.npcImages[1].draw(canvas, x, y, rotation, null);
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
