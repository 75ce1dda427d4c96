/*
 * Owns the shared prop sprites and the list of live props, and is driven once per frame by update
 * and then draw. update rolls random chances to add signs, trees, coins, a bridge and ring
 * bonuses, then moves each prop. draw removes finished props and paints the rest. Coin, Bonus,
 * OilSlick, RoadSign, Tree and Bridge read the static sprite arrays directly, so loadImages must
 * run before any prop is drawn. The bridge is kept outside the list and is updated and drawn on
 * its own.
 */
package app.road.props;

import android.graphics.Canvas;

import java.util.ArrayList;

import app.car.render.GameView;
import app.car.render.HelpScreen;
import sr.car.util.GameUtil;
import sr.car.util.Sprite;
import sr.car.game.GameScreen;

public class ItemManager {
	public static Sprite[] roadImages = new Sprite[11];
	public static Sprite[] coinImages = new Sprite[12];
	public static Sprite ringImage;
	public static Sprite dustImage;
	public static Sprite alertImage;
	
	public ArrayList<Collectible> entities;
	
	private Bridge bridge;
	
	/**
	 * timer counts frames since the last sign and spawnCooldown counts frames since the last coin.
	 * tick wraps from 100 to 0.
	 */
	private int timer, spawnCooldown, tick;
	/**
	 * Set when a timed bonus is added, so a secondsLeft value that holds over many frames adds
	 * only one bonus.
	 */
	private boolean bonusSpawned;
	
	public String imageDir = "imgs/prop/";
	
	public ItemManager() {		
		// reset builds the empty list and zeroes the counters; until it runs, entities is null.
		loadImages();
		reset();
	}
	
	/**
	 * Slots used by the props are 0-3 trees, 6-8 road signs, 9 oil slick and 10 bridge. Coins are
	 * not set centred because Coin steps its own frame.
	 */
	private void loadImages() {
		roadImages[0] = new Sprite(GameUtil.loadBitmap(imageDir + "shu1" + ".png"));
		roadImages[1] = new Sprite(GameUtil.loadBitmap(imageDir + "shu2" + ".png"));
		roadImages[2] = new Sprite(GameUtil.loadBitmap(imageDir + "shu3" + ".png"));
		roadImages[3] = new Sprite(GameUtil.loadBitmap(imageDir + "shu4" + ".png"));
		roadImages[4] = new Sprite(GameUtil.loadBitmap(imageDir + "ludeng1" + ".png"));
		roadImages[5] = new Sprite(GameUtil.loadBitmap(imageDir + "ludeng2" + ".png"));
		
		roadImages[6] = new Sprite(GameUtil.loadBitmap(imageDir + "luzhang" + ".png"));
		roadImages[7] = new Sprite(GameUtil.loadBitmap(imageDir + "luzhang2" + ".png"));
		roadImages[8] = new Sprite(GameUtil.loadBitmap(imageDir + "luzhang3" + ".png"));
		roadImages[9] = new Sprite(GameUtil.loadBitmap(imageDir + "youzhi" + ".png"));
		roadImages[10] = new Sprite(GameUtil.loadBitmap(imageDir + "qiao1" + ".png"));

		dustImage = new Sprite(GameUtil.loadBitmap(imageDir + "shalou" + ".png"));
		ringImage = new Sprite(GameUtil.loadBitmap(imageDir + "quan" + ".png"));
		
		// Each picture is shared by three consecutive slots, so stepping one slot per update shows
		// it for three updates.
		coinImages[0] = coinImages[1] = coinImages[2] = new Sprite(GameUtil.loadBitmap(imageDir + "coin1" + ".png"));
		coinImages[3] = coinImages[4] = coinImages[5] = new Sprite(GameUtil.loadBitmap(imageDir + "coin2" + ".png"));
		coinImages[6] = coinImages[7] = coinImages[8] = new Sprite(GameUtil.loadBitmap(imageDir + "coin3" + ".png"));
		coinImages[9] = coinImages[10] = coinImages[11] = new Sprite(GameUtil.loadBitmap(imageDir + "coin4" + ".png"));

		alertImage = new Sprite(GameUtil.loadBitmap(imageDir + "gantan" + ".png"));
		
		// Set animations
		ringImage.setCentered(true);
		
		for(int i = 0; i < roadImages.length; i++) {
			roadImages[i].setCentered(true);
		}
	}
	
	private void spawnSignsLevel6() {
		if (GameScreen.state.speed > 4) {
			// Once the 50-frame gap has passed, a sign is added only when the roll lands on 500,
			// and timer goes back to 0 to start a new gap.
			if(GameUtil.randomInt(300, 1000) == 500) {
				entities.add(new RoadSign());
				timer = 0;
			}
		}
	}
	
	// En esta etapa no se spawnea nada
	private void idleLevel5() {
	}
	
	private void spawnSignsLevel4() {
		if (GameScreen.state.speed > 4) {
			if(GameUtil.randomInt(300, 1000) == 500) {
				entities.add(new RoadSign());
				timer = 0;
			}
		}
	}
	
	private void spawnSignsLevel3() {
		if (GameScreen.state.speed > 4) {
			if(GameUtil.randomInt(300, 1000) == 500) {
				entities.add(new RoadSign());
				timer = 0;
			}
		}
	}
	
	private void spawnSignsLevel2() {
		if (GameScreen.state.speed > 4) {
			// Level 2 rolls over a narrower range, 200 to 500, so its signs come more often than
			// on levels 3, 4 and 6.
			if(GameUtil.randomInt(200, 500) == 200) {
				entities.add(new RoadSign());
				timer = 0;
			}
		}
	}
	
	// En esta etapa no se spawnea nada
	private void idleLevel1() {
	}
	
	/**
	 * Clears the props and the spawn counters; the bridge and tick are left as they are.
	 */
	public void reset() {
		entities = new ArrayList<Collectible>();
		bonusSpawned = false;
		
		timer = 0;
		spawnCooldown = 0;
	}
	
	public void update(float speed) {		
		// Spawning de objetos que el player debe esquivar o utilizar
		timer++;
		
		// timer keeps rising until a sign spawns, so after 50 frames every frame tries the level's
		// roll.
		if(timer > 50) {
			// Levels 1 and 5 spawn no signs. The others spawn signs only above speed 4.
			switch(HelpScreen.mainScreen.selectedLevel) {
				case 1 : idleLevel1(); break;
				case 2 : spawnSignsLevel2(); break;
				case 3 : spawnSignsLevel3(); break;
				case 4 : spawnSignsLevel4(); break;
				case 5 : idleLevel5(); break;
				case 6 : spawnSignsLevel6(); break;
			}
		}
		
		// Decoración
		if(GameUtil.randomInt(0, 250) == 10) {
			entities.add(new Tree());
		}
		
		// Cooldown de la entidad Coin para evitar spawnear monedas seguidas
		if(spawnCooldown > 10) {
			// Monedas spawnean con una frecuencia conforme se va incrementando la dificultad
			if(GameScreen.state.speed < 5) {
				if(GameUtil.randomInt(0, 80) == 0) {
					entities.add(new Coin());
					spawnCooldown = 0;
				}
			} else if(GameScreen.state.speed < 8) {
				if(GameUtil.randomInt(0, 60) == 0) {
					entities.add(new Coin());
					spawnCooldown = 0;
				}
			} else if(GameScreen.state.speed < 9) {
				if(GameUtil.randomInt(0, 50) == 0) {
					entities.add(new Coin());
					spawnCooldown = 0;
				}
			} else if(GameScreen.state.speed < 10) {
				if(GameUtil.randomInt(0, 40) == 11) {
					entities.add(new Coin());
					spawnCooldown = 0;
				}
			} else if(GameScreen.state.speed < 12) {
				if(GameUtil.randomInt(0, 35) == 0) {
					entities.add(new Coin());
					spawnCooldown = 0;
				}
			} else if(GameScreen.state.speed >= 12) {
				if(GameUtil.randomInt(0, 30) == 0) {
					entities.add(new Coin());
					spawnCooldown = 0;
				}
			}
			
		} else {
			// The cooldown only rises while it is 10 or less, so it rests at 11 until a coin
			// spawns and resets it.
			spawnCooldown++;
		}
		
		// Spawnear puentes
		if(GameUtil.randomInt(0, 700) == 300) {
			if(bridge != null) {
				if(bridge.y > 850) {
					bridge = new Bridge();
				}
			} else {
				bridge = new Bridge();
			}
		}
		
		// Actualizar items
		for(int i = 0; i < entities.size(); i++) {
			entities.get(i).update(speed);
		}
		
		if(tick < 100) {
			tick++;
		} else {
			tick = 0;
		}
		
		// Static background elements
		if(bridge != null) {
			bridge.update(speed);
		}
		
		// Bonus según los segundos restantes
		if(GameView.secondsLeft == 30 && !bonusSpawned)	{			
			bonusSpawned = true;
			entities.add(new Bonus());			
		}
		
		if(GameView.secondsLeft == 20 && !bonusSpawned)	{			
			bonusSpawned = true;
			entities.add(new Bonus());			
		}
		
		if(GameView.secondsLeft == 10 && !bonusSpawned)	{			
			bonusSpawned = true;
			entities.add(new Bonus());			
		}
		
		if(GameView.secondsLeft == 38 || GameView.secondsLeft == 28 || GameView.secondsLeft == 18 || GameView.secondsLeft == 8) {
			bonusSpawned = false; 
		}			
		
		// Below 40 seconds, each frame also has a small chance of an extra bonus, regardless of
		// the flag.
		if(GameView.secondsLeft < 40)	{
			if(GameUtil.randomInt(0, 1000) == 0) {
				entities.add(new Bonus());
			}
		}			
	}
	
	public void draw(Canvas canvas) {
		// Walks backward so removing index i does not shift the props still to visit.
		for(int i = entities.size() - 1; i >= 0; i--) {
			if (entities.get(i) != null) {
				if(entities.get(i).finished) {
				    entities.remove(i);
				} else entities.get(i).draw(canvas);
			}
		}
		
		// Static background elements
		if(bridge != null) bridge.draw(canvas);
	}
	
	/**
	 * Recycles every shared sprite. Props must not be drawn afterwards, since only the constructor
	 * runs loadImages again.
	 */
	public void release() {
		dustImage.recycle();
		ringImage.recycle();
				
		for(int i = 0; i < coinImages.length; i++) {
			coinImages[i].recycle();
		}
		
		for(int i = 0; i < roadImages.length; i++) {
			roadImages[i].recycle();
		}
		
		alertImage.recycle();
	}
}
