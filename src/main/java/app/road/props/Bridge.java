/*
 * A full-width road piece at x 0 that starts at y -120, moves down by the road speed each update
 * and stops drawing once past 900.
 */
package app.road.props;

import android.graphics.Canvas;

public class Bridge extends Collectible {
	public Bridge() {
		finished = false;
		x = 0;
		y = -120;
	}
	
	@Override
	public void update(float speed) {
		if (finished) return;
		
		if (y > 900) finished = true;
		
		y += speed;
	}
	
	@Override
	public void draw(Canvas canvas) {
		if (finished) return;
        
        ItemManager.roadImages[10].draw(canvas, x, y, 0.0f, null);
	}
}
