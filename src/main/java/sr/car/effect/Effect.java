/*
 * Plays a sprite animation at a spot that drifts with the road: update moves y, draw steps a frame
 * and renders it, and a one-shot run raises finished so its owner can drop it.
 */
package sr.car.effect;

import android.graphics.Canvas;

import sr.car.util.Sprite;
import sr.car.game.GameScreen;

	public class Effect {
	
		private Sprite[] frames;
		private float x, y;
		private int frameIndex;
		private boolean loop;
		public boolean finished;
		
		public Effect(Sprite[] frames, float x, float y, boolean loop){
			this.frames = frames;
			this.x = x;
			this.y = y;
			frameIndex = 0;
			this.loop = loop;
			finished = false;
		}
		
		/**
		 * GameScreen passes -1, so y grows by the road speed + 1 each tick.
		 */
		public void update(float speed){
				if(!finished){
					y += GameScreen.state.speed - speed;
				}
		}
		
		/**
		 * The frame advances before drawing, so with 12 frames a one-shot run renders 1 to 11,
		 * then 11 again on the call that sets finished.
		 */
		public void draw(Canvas g){
			if(!finished){
				if(!loop){
					if(frameIndex < frames.length -1){
						frameIndex++;
					}else{
						finished = true;
					}
				}else{
					if(frameIndex < frames.length -1){
						frameIndex++;
					}else{
						frameIndex = 0;
					}
				}
				frames[frameIndex].draw(g, x, y, 0,null);
			}
		}
}
