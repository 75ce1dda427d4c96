/*
 * A road sign obstacle that starts far above the screen at -800, plays a warning sound when
 * created and falls at the road speed, with one of three looks chosen at random. While it is still
 * above the top edge, an alert icon is drawn at a fixed y of 60 over its x to warn the player.
 */
package app.road.props;

import android.graphics.Canvas;
import android.graphics.RectF;

import app.car.render.GameView;
import sr.car.util.GameUtil;

public class RoadSign extends Collectible {
	private int variant;
	
	public RoadSign() {
		finished = false;
		x = GameUtil.randomInt(30, 345);
		variant = GameUtil.randomInt(1, 3);
		y = -800;
		bounds = new RectF();
		kind = 2;
		
		GameView.soundManager.play(20);
	}
	
	@Override
	public void update(float speed) {
		if (finished) return;
		
		y += speed;
		
		if(y > 900) finished = true;
		
		// Each variant's hit box matches its sprite slot, 6, 7 or 8.
		switch(variant)	{
			case 1 : bounds.set(x + 3, y + 10, x + 98, y + 40); break;
			case 2 : bounds.set(x + 16, y + 16, x + 49, y + 53); break;
			case 3 : bounds.set(x + 14, y + 9, x + 70, y + 45); break;
		}		
	}
	
	@Override
	public void draw(Canvas canvas) {
		if (finished) return;
		
		switch (variant) {
			case 1: ItemManager.roadImages[6].draw(canvas, x, y, 0, null); break;
			case 2: ItemManager.roadImages[7].draw(canvas, x, y, 0, null); break;
			case 3: ItemManager.roadImages[8].draw(canvas, x, y, 0, null); break;
		}
		
		if(y < 0) ItemManager.alertImage.draw(canvas, x + 10, 60, GameUtil.paint);
	}
}
