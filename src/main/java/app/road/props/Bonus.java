/*
 * A ring pickup that falls from above the screen and spins 10 degrees per update. Touching the
 * hero adds 30 seconds, sets a bonus display of 30, plays a sound and sparks, then finishes.
 */
package app.road.props;

import android.graphics.Canvas;
import android.graphics.RectF;

import app.car.render.GameView;
import sr.car.effect.Effect;
import sr.car.effect.EffectManager;
import sr.car.util.GameUtil;
import sr.car.game.GameScreen;

public class Bonus extends Collectible {
	private int angle;

	public Bonus()	{
		finished = false;
		x = GameUtil.randomInt(70, 367);
		kind = 3;
		y = -170;
		angle = 0;
		bounds = new RectF();
	}
	
	@Override
	public void update(float speed) {
		if (finished) return;
		
		if(y > 900) finished = true;
		
		// The box is set before y moves, so the test below uses the previous position: a 35 by 35
		// square inset 35 into the sprite.
		bounds.set(x + 35, y + 35, x + 70, y + 70);
		
		y += speed;
				
		// The angle climbs 0, 10 ... 360 and then goes back to 0.
		if(angle < 360) {
			angle += 10;
		} else {
			angle = 0;
		}
				
		// Colision con el player
		if(GameUtil.intersects(bounds, GameScreen.hero.hitBox))	{
			GameView.soundManager.play(16);
			GameView.secondsLeft += 30;	
			
			GameScreen.state.bonusTimer = 50;
			GameScreen.state.bonusValue = 30;
			
			finished = true;
			
			GameScreen.effects.effects.add(new Effect(EffectManager.sparkFrames, x - 30, y - 60, false));
		}
	}
	
	@Override
	public void draw(Canvas canvas)	{
		if (finished) return;
		
		ItemManager.dustImage.draw(canvas, x + 40, y + 35, 0.0f, null);
		// Icono del anillo
		ItemManager.ringImage.draw(canvas, x, y, angle, null);
	}
}
