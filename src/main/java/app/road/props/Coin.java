/*
 * A coin that falls at the road speed while cycling its animation frames. Touching the hero's hit
 * box adds 10 to the score, shows a bonus of 10, plays a sound and sparks, then finishes.
 */
package app.road.props;

import android.graphics.Canvas;
import android.graphics.RectF;

import app.car.render.GameView;
import sr.car.effect.Effect;
import sr.car.effect.EffectManager;
import sr.car.util.GameUtil;
import sr.car.game.GameScreen;

public class Coin extends Collectible {
	private int frame;

	public Coin() {
		finished = false;
		x = GameUtil.randomInt(71, 367);
		kind = 3;
		y = -170;
		frame = 0;
		bounds = new RectF();
	}
	
	@Override
	public void update(float speed)	{
		if (finished) return;
		
		if(y > 900) finished = true;
		
		// The box is set before moving, a 30 by 30 square inset 10 into the sprite.
		bounds.set(x + 10, y + 10, x + 40, y + 40);
				
		y += speed;
				
		// With 12 slots holding each of the four pictures three times, the frame wraps from 11 to
		// 0 and each picture shows for three updates.
		if(frame < ItemManager.coinImages.length - 1) {
			frame++;
		} else {
			frame = 0;
		}
				
		// Colision con el player
		if(GameUtil.intersects(bounds, GameScreen.hero.hitBox))	{			
			GameView.soundManager.play(19);
			GameScreen.state.score += 10;
			GameScreen.state.bonusTimer = 20;
			GameScreen.state.bonusValue = 10;
			
			finished = true;
			
			GameScreen.effects.effects.add(new Effect(EffectManager.sparkFrames, x - 68, y - 70, false));
		}
	}
	
	@Override
	public void draw(Canvas canvas) {
		if (finished) return;
		       
        ItemManager.coinImages[frame].draw(canvas, x, y, null);		
	}
}
