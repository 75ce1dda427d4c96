/*
 * Roadside decoration that appears on a random side, left at -60 or right at 400, falls at the
 * road speed and draws one of the tree sprites.
 */
package app.road.props;

import android.graphics.Canvas;

import sr.car.util.GameUtil;

public class Tree extends Collectible {
	private int variant;
	
	public Tree() {
		finished = false;
		int availableSide = GameUtil.randomInt(0, 1);
		// variant is also the roadImages slot drawn, where slots 0 to 3 are trees.
		variant = GameUtil.randomInt(0, 3);
		
		if (variant < 4) {
			if(availableSide == 0) {
				x = -60;
			} else {
				x = 400;
			}
		} else if (variant == 5) {
			x = -2;
		} else if (variant == 4) {
			x = 442;
		}
		
		y = -170;
	}
	
	@Override
	public void update(float speed) {
		if (finished) return;
		
		y += speed;
		
		if(y > 900) finished = true;
	}
	
	@Override
	public void draw(Canvas canvas) {
		if (finished) return;
	    
		ItemManager.roadImages[variant].draw(canvas, x, y, 0.0f, null);
    }
}
