package sr.car.npc;

import android.graphics.Canvas;
import android.graphics.RectF;
import sr.car.effect.Effect;
import sr.car.effect.EffectManager;
import sr.car.game.GameScreen;
import app.car.render.GameView;
import app.car.render.HelpScreen;
import sr.car.util.GameUtil;

/**
 * Base for traffic cars. The constructor runs reset, then place, then init. Subclasses create
 * bodyBox and hitBox in init, so both are still null while place runs.
 */
public class Vehicle {
	
	public float x;
	public float y;
	public float speed;
	public int lane;
	public float width;
	public float height;
	public RectF bodyBox;
	public RectF hitBox;
	public int health;
	public boolean destroyed;
	public boolean inView;
	public float rotation;
	public int damage;
	
	public Vehicle(float px, float py, int run_speed, int lane){
		this.reset();
		place(px, py, run_speed, lane);
		this.init();
	}
	
	public void reset(){
		
	}
	
	public void init(){
		
	}
	
	// A zero speed or position picks a random speed or a default spot for the lane
	public void place(float px, float py, int run_speed, int laneIndex){
		if (run_speed == 0) speed = GameUtil.randomInt(3, 6);
		else speed = run_speed;
		lane = laneIndex;
		// Each placed car counts into its lane slot. Subclasses take it back off once the car
		// passes y 830.
		NpcManager.slotOccupied[lane]++;
		NpcManager.cooldowns[lane] = 100;
		
		// The default x is lane * 60 + 32. For example, lane 2 gives 152.
		if (px == 0) x = lane * 60 + 32;
		else x = px;
		
		if (py == 0) y = -250 - GameUtil.randomInt(0, 10);
		else y = py;
		
		inView = false;
		destroyed = false;
	}
	
	/**
	 * Besides its own checks, each draw handles collisions. A kind 2 item touching the hit box
	 * stops the car, and one touching the body zeroes health.
	 */
	public void draw(Canvas canvas){
		
		for (int i = 0; i < GameScreen.collectibles.entities.size(); i++){
			if (GameScreen.collectibles.entities.get(i).bounds != null && GameScreen.collectibles.entities.get(i).kind == 2){

				if (GameUtil.intersects(hitBox, GameScreen.collectibles.entities.get(i).bounds)) speed = 0;
				if (GameUtil.intersects(bodyBox, GameScreen.collectibles.entities.get(i).bounds)) health = 0;
			}
		}
		
		// Match the speed of the vehicle ahead
		for (int i = 0; i < NpcManager.sprites.size(); i++){
			if (GameUtil.intersects(hitBox, NpcManager.sprites.get(i).bodyBox)) speed = NpcManager.sprites.get(i).speed;
		}
		
		for (int i = 0; i < NpcManager.sprites.size(); i++){
			// Comparing box references skips the car itself.
			if (bodyBox != NpcManager.sprites.get(i).bodyBox) if (GameUtil.intersects(bodyBox, NpcManager.sprites.get(i).bodyBox)) destroyed = true;
			
		}
		
		if (health <= 0){
			
			// If the image is taller than 90, the other explosion frames are used,
			// shifted 50 pixels left.
			if (height > 90)	GameScreen.effects.effects.add(new Effect(EffectManager.explosionBFrames, x - 50, y, false));
			else		GameScreen.effects.effects.add(new Effect(EffectManager.explosionFrames, x, y, false));
			GameView.soundManager.play(7);
			// Only on level 7 does a kill add 10 points and show the bonus.
			if (HelpScreen.mainScreen.selectedLevel == 7) {
				GameScreen.state.score += 10;
				GameScreen.state.bonusTimer = 20;
				GameScreen.state.bonusValue = 10;
			}
			destroyed = true;
		}
	}

	public void update() {
		
	}
}
