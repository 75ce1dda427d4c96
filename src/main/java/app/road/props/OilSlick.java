/*
 * An oil patch falling at the road speed. While its thin strip overlaps the hero's hit box, every
 * frame sets the hero's moveTimer to 10 and the game speed to 7. The sound plays only on the first
 * contact, and the slick does not finish on contact.
 */
package app.road.props;

import android.graphics.Canvas;
import android.graphics.RectF;

import app.car.render.GameView;
import sr.car.util.GameUtil;
import sr.car.game.GameScreen;

public class OilSlick extends Collectible {
	private boolean hit = false;

	public OilSlick() {
		finished = false;
		x = GameUtil.randomInt(30, 345);
		y = -170;
		bounds = new RectF();
	}
	
	@Override
	public void update(float speed) {
		if (finished) return;
		
		if(y > 900) finished = true;

		y += speed;
		
		// The box is set after moving, so it matches the drawn position: 42 wide and 5 tall.
		bounds.set(x, y, x + 42, y + 5);
		
		// Colision con el player
		if(GameUtil.intersects(bounds, GameScreen.hero.hitBox))	{
			GameScreen.hero.moveTimer = 10;
			GameScreen.state.speed = 7;
			
			if(!hit) {
				hit = true;
				GameView.soundManager.play(6);
			}
		}
	}
	
	@Override
	public void draw(Canvas canvas)	{
		if (finished) return;
       
        ItemManager.roadImages[9].draw(canvas, x, y, 0.0f, null);		
	}
}
