/*
 * Loads the shared explosion, spark and smoke animations and keeps the list of live effects.
 * Construction fills the static frame arrays and creates an empty list. Callers append Effect
 * objects to effects, update shifts each one with the road speed, and draw renders them and
 * removes any that have finished. The frame arrays are static, so every Effect holds references
 * into the same Sprite objects, and release recycles them for all of them.
 */
package sr.car.effect;

import android.graphics.Canvas;

import java.util.ArrayList;

import sr.car.util.GameUtil;
import sr.car.util.Sprite;

public class EffectManager{
	
	public static Sprite[] explosionFrames = new Sprite[12];//爆炸帧动画数组
	public static Sprite[] explosionBFrames = new Sprite[12];//爆炸大帧动画数组
	/**
	 * Ten slots filled from five images, two slots each, like the other arrays.
	 */
	public static Sprite[] sparkFrames = new Sprite[10];
	public static Sprite[] smokeFrames = new Sprite[8];//轻度受损烟雾帧动画数组
	public static Sprite[] smoke2Frames = new Sprite[8];//中度受损烟雾帧动画数组
	public static Sprite[] smoke3Frames = new Sprite[8];//重度受损烟雾帧动画数组
	/**
	 * Live effects in draw order; later entries are painted over earlier ones.
	 */
	public ArrayList<Effect> effects;//特效集合
	public String basePath = "imgs/eff/";
	
	public EffectManager(){
		// Frames load before the list exists; each new EffectManager reloads the static arrays,
		// replacing the Sprites that earlier instances put there.
		loadFrames();
		initEffects();
	}
	
	private void initEffects(){
		effects = new ArrayList<Effect>();
	}
	
	private void loadFrames(){
		// Each image is loaded once and stored in two neighbouring slots, so at one frame step per
		// draw call every picture stays on screen for two draws; six images fill the 12-slot
		// explosion.
		explosionFrames[0] = explosionFrames[1] = new Sprite(GameUtil.loadBitmap(
		        basePath + "bao1"+ ".png"));
		   explosionFrames[2] = explosionFrames[3] = new Sprite(GameUtil.loadBitmap(
		          basePath + "bao2"+ ".png"));
		    explosionFrames[4] = explosionFrames[5] = new Sprite(GameUtil.loadBitmap(
		          basePath + "bao3"+ ".png"));
		    explosionFrames[6] = explosionFrames[7] = new Sprite(GameUtil.loadBitmap(
		          basePath + "bao4"+ ".png"));
		    explosionFrames[8] = explosionFrames[9] = new Sprite(GameUtil.loadBitmap(
		          basePath + "bao5"+ ".png"));
		    explosionFrames[10] = explosionFrames[11] = new Sprite(GameUtil.loadBitmap(
		          basePath + "bao6"+ ".png"));
		    explosionBFrames[0] = explosionBFrames[1] = new Sprite(GameUtil.loadBitmap(
		            basePath + "baob1"+ ".png"));
		    explosionBFrames[2] = explosionBFrames[3] = new Sprite(GameUtil.loadBitmap(
		            basePath + "baob2"+ ".png"));
		    explosionBFrames[4] = explosionBFrames[5] = new Sprite(GameUtil.loadBitmap(
		            basePath + "baob3"+ ".png"));
		    explosionBFrames[6] = explosionBFrames[7] = new Sprite(GameUtil.loadBitmap(
		            basePath + "baob4"+ ".png"));
		    explosionBFrames[8] = explosionBFrames[9] = new Sprite(GameUtil.loadBitmap(
		            basePath + "baob5"+ ".png"));
		    explosionBFrames[10] = explosionBFrames[11] = new Sprite(GameUtil.loadBitmap(
		            basePath + "baob6"+ ".png"));
		    sparkFrames[0] = sparkFrames[1] = new Sprite(GameUtil.loadBitmap(
		            basePath + "jie2"+ ".png"));
		    sparkFrames[2] = sparkFrames[3] = new Sprite(GameUtil.loadBitmap(
		            basePath + "jie3"+ ".png"));
		    sparkFrames[4] = sparkFrames[5] = new Sprite(GameUtil.loadBitmap(
		            basePath + "jie4"+ ".png"));
		    sparkFrames[6] = sparkFrames[7] = new Sprite(GameUtil.loadBitmap(
		            basePath + "jie5"+ ".png"));
		    sparkFrames[8] = sparkFrames[9] = new Sprite(GameUtil.loadBitmap(
		            basePath + "jie6"+ ".png"));
		    smokeFrames[0] = smokeFrames[1] = new Sprite(GameUtil.loadBitmap(
		            basePath + "yan1"+ ".png"));
		    smokeFrames[2] = smokeFrames[3] = new Sprite(GameUtil.loadBitmap(
		            basePath + "yan2"+ ".png"));
		    smokeFrames[4] = smokeFrames[5] = new Sprite(GameUtil.loadBitmap(
		            basePath + "yan3"+ ".png"));
		    smokeFrames[6] = smokeFrames[7] = new Sprite(GameUtil.loadBitmap(
		            basePath + "yan4"+ ".png"));
		    smoke2Frames[0] = smoke2Frames[1] = new Sprite(GameUtil.loadBitmap(
		            basePath + "yan1_2"+ ".png"));
		    smoke2Frames[2] = smoke2Frames[3] = new Sprite(GameUtil.loadBitmap(
		            basePath + "yan2_2"+ ".png"));
		    smoke2Frames[4] = smoke2Frames[5] = new Sprite(GameUtil.loadBitmap(
		            basePath + "yan3_2"+ ".png"));
		    smoke2Frames[6] = smoke2Frames[7] = new Sprite(GameUtil.loadBitmap(
		            basePath + "yan4_2"+ ".png"));
		    smoke3Frames[0] = smoke3Frames[1] = new Sprite(GameUtil.loadBitmap(
		            basePath + "yan1_3"+ ".png"));
		    smoke3Frames[2] = smoke3Frames[3] = new Sprite(GameUtil.loadBitmap(
		            basePath + "yan2_3"+ ".png"));
		    smoke3Frames[4] = smoke3Frames[5] = new Sprite(GameUtil.loadBitmap(
		            basePath + "yan3_3"+ ".png"));
		    smoke3Frames[6] = smoke3Frames[7] = new Sprite(GameUtil.loadBitmap(
		            basePath + "yan4_3"+ ".png"));
	}
	
	
	public void release(){
		// Call this only once no Effect is still drawing from these arrays, since they hold the
		// Sprites every Effect renders.
		for(int i=0;i<explosionFrames.length; i++){
			explosionFrames[i].recycle();
		}
		for(int i=0;i<explosionBFrames.length; i++){
			explosionBFrames[i].recycle();
		}
		for(int i=0;i<sparkFrames.length; i++){
			sparkFrames[i].recycle();
		}
		for(int i=0;i<smokeFrames.length; i++){
			smokeFrames[i].recycle();
		}
		for(int i=0;i<smoke2Frames.length; i++){
			smoke2Frames[i].recycle();
		}
		for(int i=0;i<smoke3Frames.length; i++){
			smoke3Frames[i].recycle();
		}
	}

	public void update(float speed){
		// Finished effects are still passed the speed; Effect.update ignores them, and they stay
		// in the list until the next draw.
		for(int i=0; i<effects.size(); i++){
			effects.get(i).update(speed);
		}
	}
	
	public void draw(Canvas g){
		// Removing at i shifts the rest left, so i-- makes the loop revisit the same index; an
		// effect that sets finished inside its own draw is still rendered on that call and removed
		// on the following one.
		for(int i=0; i<effects.size(); i++){
			if(effects.get(i).finished){
				effects.remove(i--);
			}else{
				effects.get(i).draw(g);
			}
		}
	}	
}
