/*
 * Models the player car. Each tick, update moves it from the shared moveState, rebuilds its hit
 * box and resolves NPC and item contacts, then adds damage smoke or triggers death. Side blocking
 * found by collisions gates the next tick's movement, because move runs first. Sprites depend on
 * the selected level and GameState.present, so the constructor loads them before reset reads the
 * body size.
 */
package sr.car.game;

import android.graphics.Canvas;
import android.graphics.RectF;

import app.car.render.GameScene;
import app.car.render.GameView;
import app.car.render.HelpScreen;
import sr.car.data.GameState;
import sr.car.effect.Effect;
import sr.car.effect.EffectManager;
import sr.car.util.GameUtil;
import sr.car.util.Sprite;
import sr.car.npc.NpcManager;

public class Hero{
	
	public static byte moveState;//汽车移动动作状态
	public RectF hitBox;//主角碰撞矩形
	private Sprite bodySprite;//主角身体精灵
	private Sprite signSprite;//主角指示精灵
	private Sprite hoodSprite;//提示界面图片精灵
	private Sprite nameSprite;//文字精灵
	private Sprite levelSprite;//关卡提示精灵
	public float x, y, width, height, rotation;//主角x y坐标 宽度 高度 旋转角度
	public boolean dead;//是否死亡
	public int health, maxHealth;//主角血量 最大血量
	/**
	 * Ticks until another NPC contact can deal damage; it falls by one every tick, so it can go
	 * negative.
	 */
	private int hitCooldown;//碰撞冷却
	/**
	 * Set back to true each tick in handleCollisions and cleared by side contact; move reads the
	 * previous tick's values.
	 */
	private boolean canMoveLeft, canMoveRight;//是否可向左移动 是否可向右移动
	private String imageDir = "imgs/hero/";//主角图片路径
	public int moveTimer;//移动计时器
	/**
	 * Counts down from 80 after reset; while it is positive the indicator sprite is drawn above
	 * the car.
	 */
	private int tipTimer;//提示计时器
	private int effectTimer;//效果计时器
	
	public Hero(){
		loadSprites();
		reset();
	}
	
	private void updateDamageEffects() {//更新扣血效果
		if (tipTimer > 0) {
			tipTimer--;//计时器减为0 隐藏主角头顶指示标志精灵
		}
		if (x < 10 || x > 457) {
			GameScreen.state.braking = true;
		} else {
			GameScreen.state.braking = false;
		}
		// This branch runs once: dead stops update, and the hit box moved to -1000 meets nothing.
		// The run ends as timedOut if the goal was reached, otherwise as gameOver.
		if(health <= 0){//主角死亡
			GameScreen.state.speed = 0;
			GameScreen.state.speedInterval = 100000;
			GameScreen.effects.effects.add(new Effect(
					EffectManager.explosionBFrames, x - 53, y - 38, false));
			if (GameScreen.state.goalReached) {
				GameScene.timedOut = true;
			} else {
				GameScene.gameOver = true;
			}
			GameView.soundManager.play(7);
			GameView.soundManager.play(11);
			GameView.soundManager.play(3);
			GameView.soundManager.play(13);
			hitBox.set(-1000, -1000, -1000, -1000);
			dead = true;
		}else if(health < maxHealth){
			// The smoke interval shortens with damage: above 70% health a puff every 11 ticks,
			// above 40% every 7, above 10% every 5, and none at 10% or less. Example: 5 of 10
			// health is 0.5, giving smoke2 every 7 ticks.
			if((float)health/maxHealth > 0.7f){//扣血大于30%
				effectTimer ++;
				if(effectTimer > 10){
					effectTimer = 0;
					GameScreen.effects.effects.add(new Effect(EffectManager.smokeFrames,x,y,false));
				}
			}else if((float)health/maxHealth > 0.4f){//扣血大于60%
				effectTimer ++;
				if(effectTimer > 6){
					effectTimer = 0;
					GameScreen.effects.effects.add(new Effect(EffectManager.smoke2Frames,x,y,false));
				}
			}else if((float)health/maxHealth > 0.1f){//扣血大于90%
				effectTimer ++;
				if(effectTimer > 4){
					effectTimer = 0;
					GameScreen.effects.effects.add(new Effect(EffectManager.smoke3Frames,x,y,false));
				}
			}
		}
	}
	
	private void handleCollisions(){//碰撞检测
		// The box starts at the car position and is 10 pixels shorter than the sprite on the right
		// and bottom.
		hitBox.set(x, y, x -10 + width, y - 10 + height);
		hitCooldown--;
		canMoveRight = true;
		canMoveLeft = true;
		for(int i=0; i<NpcManager.sprites.size(); i++){//主角与NPC 碰撞
			if(GameUtil.intersects(hitBox,NpcManager.sprites.get(i).bodyBox)){
				// On level 7 a contact costs no health and sets only a 4-tick cooldown; other
				// levels slow the road to 4 and wait 20 ticks. Each counted hit takes 5 from the
				// NPC.
				if(hitCooldown <= 0){
					GameView.soundManager.play(8);
					if(HelpScreen.mainScreen.selectedLevel != 7){
						// Health drops by the vehicle's damage value.
						health -= NpcManager.sprites.get(i).damage;
						GameScreen.state.speed = 4;
						GameScreen.state.needleAngle = 0;
						NpcManager.sprites.get(i).health -=5;
						hitCooldown = 20;						
					}else {
						GameScreen.state.needleAngle = 70;
						NpcManager.sprites.get(i).health -=5;
						hitCooldown = 4;
					}	
				}
				// A gap under 15 means a rear contact, so the NPC is nudged up 10 and steering
				// stays free; otherwise the side the NPC is on gets blocked.
				if(NpcManager.sprites.get(i).bodyBox.bottom - hitBox.top < 15){//与NPC车尾碰撞
					NpcManager.sprites.get(i).y -= 10;
					canMoveRight = true;
					canMoveLeft = true;
					System.out.println("true");
				}else if(hitBox.left < NpcManager.sprites.get(i).bodyBox.left){
					canMoveRight = false;
					System.out.println("false rig");
				}else if(hitBox.right > NpcManager.sprites.get(i).bodyBox.right){
					canMoveLeft = false;
					System.out.println("false lft");
				}
			}
		}
		for(int i=0; i<GameScreen.collectibles.entities.size(); i++){
			// Kind 2 items that have bounds set health to zero here; updateDamageEffects, run next
			// in the same update, turns that into death.
			if(GameScreen.collectibles.entities.get(i).bounds != null && GameScreen.collectibles.entities.get(i).kind == 2){//与类型2道具碰撞时主角死亡
				if(GameUtil.intersects(hitBox,GameScreen.collectibles.entities.get(i).bounds)){
					health = 0;
				}
			}
		}
	}

	public void loadSprites(){
		// Level 6 uses a fixed truck and no name sprite; other levels need present from 1 to 5,
		// since bodySprite is used after this switch.
		if(HelpScreen.mainScreen.selectedLevel == 6){//第6关使用卡车
			bodySprite = new Sprite(GameUtil.loadBitmap(imageDir + "kache.png"));
			hoodSprite = new Sprite(GameUtil.loadBitmap(imageDir + "chuer.png"));
		}else{
			switch(GameState.present){
				case 1:
					bodySprite = new Sprite(GameUtil.loadBitmap(imageDir + "maz_"+GameState.presentColor+".png"));
					hoodSprite = new Sprite(GameUtil.loadBitmap(imageDir + "chuer.png"));
					nameSprite = new Sprite(GameUtil.loadBitmap(imageDir + "chuerwenzi.png"));
					break;
				case 2:
					bodySprite = new Sprite(GameUtil.loadBitmap(imageDir + "bmw_"+GameState.presentColor+".png"));
					hoodSprite = new Sprite(GameUtil.loadBitmap(imageDir + "qianwen.png"));
					nameSprite = new Sprite(GameUtil.loadBitmap(imageDir + "qianwenzi.png"));
					break;
				case 3:
					bodySprite = new Sprite(GameUtil.loadBitmap(imageDir + "audi_"+GameState.presentColor+".png"));
					hoodSprite = new Sprite(GameUtil.loadBitmap(imageDir + "anna.png"));
					nameSprite = new Sprite(GameUtil.loadBitmap(imageDir + "annawenzi.png"));
					break;
				case 4:
					bodySprite = new Sprite(GameUtil.loadBitmap(imageDir + "pors_"+GameState.presentColor+".png"));
					hoodSprite = new Sprite(GameUtil.loadBitmap(imageDir + "peipei.png"));
					nameSprite = new Sprite(GameUtil.loadBitmap(imageDir + "peipeiwenzi.png"));
					break;
				case 5:
					bodySprite = new Sprite(GameUtil.loadBitmap(imageDir + "lamb_"+GameState.presentColor+".png"));
					hoodSprite = new Sprite(GameUtil.loadBitmap(imageDir + "cang.png"));
					nameSprite = new Sprite(GameUtil.loadBitmap(imageDir + "cangwenzi.png"));
					break;
			}
		}
		// Levels 1 to 6 get a level text sprite; any other level leaves it null.
		switch(HelpScreen.mainScreen.selectedLevel){
		case 1:
			levelSprite = new Sprite(GameUtil.loadBitmap(imageDir + "lv1wenzi.png"));
			break;
		case 2:
			levelSprite = new Sprite(GameUtil.loadBitmap(imageDir + "lv2wenzi.png"));
			break;
		case 3:
			levelSprite = new Sprite(GameUtil.loadBitmap(imageDir + "lv3wenzi.png"));
			break;
		case 4:
			levelSprite = new Sprite(GameUtil.loadBitmap(imageDir + "lv4wenzi.png"));
			break;
		case 5:
			levelSprite = new Sprite(GameUtil.loadBitmap(imageDir + "lv5wenzi.png"));
			break;
		case 6:
			levelSprite = new Sprite(GameUtil.loadBitmap(imageDir + "lv6wenzi.png"));
			break;
		}
		bodySprite.setCentered(true);
        signSprite = new Sprite(GameUtil.loadBitmap(imageDir + "zhishi.png"));
	}
	
	public void draw(Canvas g){
		if(!dead){
			bodySprite.draw(g, x, y, rotation, null);
			if(tipTimer > 0){
				// The indicator hops between 40 and 55 above the car every 10 ticks: tipTimer 80
				// to 71 draws at y-40, 70 to 61 at y-55, and so on down to 1.
				if (tipTimer > 70) {
					signSprite.draw(g, x - 6, y - 40, null);
				} else if (tipTimer > 60) {
					signSprite.draw(g, x - 6, y - 55, null);
				} else if (tipTimer > 50) {
					signSprite.draw(g, x - 6, y - 40, null);
				} else if (tipTimer > 40) {
					signSprite.draw(g, x - 6, y - 55, null);
				} else if (tipTimer > 30) {
					signSprite.draw(g, x - 6, y - 40, null);
				} else if (tipTimer > 20) {
					signSprite.draw(g, x - 6, y - 55, null);
				} else if (tipTimer > 10) {
					signSprite.draw(g, x - 6, y - 40, null);
				} else if (tipTimer > 0) {
					signSprite.draw(g, x - 6, y - 55, null);
				}
			}	
		}
	}
	
	public void reset(){
		x = 400;
		y = 480;
		width = bodySprite.width;
		height = bodySprite.height;
		rotation = 0;
		hitBox = new RectF();
		hitCooldown = 0;
		dead = false;
		canMoveRight = true;
		canMoveLeft = true;
		if(HelpScreen.mainScreen.selectedLevel == 6){
			health = 20;
			maxHealth = 20;
		}else{
			health = GameState.tools[2];
			maxHealth = GameState.tools[2];
		}
		effectTimer = 0;
		GameView.secondsLeft = 60;
		moveTimer = 0;
		tipTimer = 80;
	}
	
	public void drawHud(Canvas g){
		hoodSprite.draw(g, 15, 98, null);
		if(HelpScreen.mainScreen.selectedLevel != 6){
			// Before transition 50 the name text shows, and after it the level text; level 6 shows
			// its level text first, then jumps transition to 199, which stops GameScreen calling
			// drawHud.
			if (GameScreen.transition < 50){
				nameSprite.draw(g, 181, 166, null);
			}else if(levelSprite != null){
				levelSprite.draw(g, 181, 300, null);
			}
		}else{
			if (GameScreen.transition < 50){
				levelSprite.draw(g, 181, 300, null);
			}else{
				GameScreen.transition = 199;
			}
		}
	}

	public void update(){
		if(!dead){
			move();
			handleCollisions();
			updateDamageEffects();	
		}
	}
	
	public void move(){
		if(moveTimer > 0){
			moveTimer --;
			// Timed steering: after the decrement, values above 8 steer left, 2 to 8 steer right,
			// and 1 or 0 stops. A timer of 12 gives 3 left ticks, then 7 right ticks, then a stop.
			if(moveTimer > 8){
				moveState = 1;
			}else if(moveTimer > 1){
				moveState = 2;
			}else{
				moveState = 0;
			}
		}
		switch(moveState){
		case 1:
			if(canMoveLeft){
				if(x > 35){
					if(HelpScreen.mainScreen.selectedLevel == 6){
						x -= 4;
					}else{
						// The step grows with tools[0]: at 4 it is 1 + 0.4*5 = 3 pixels a tick.
						x -= 1 + (GameState.tools[0]/10.0f)*5f;
					}
				}else{
					// x can pass 35 by part of a step and is snapped back on the next left tick;
					// the right edge is clamped at 407 the same way.
					x = 35;
				}
			}
			break;
		case 2:
			if(canMoveRight){
				if(x < 407){
					if(HelpScreen.mainScreen.selectedLevel == 6){
						x += 4;
					}else{
						x += 1 + (GameState.tools[0]/10.0f)*5f;
					}
				}else{
					x = 407;
				}
			}
			break;
		}
	}
	
	/**
	 * nameSprite is null on level 6 and levelSprite on level 7, hence the checks.
	 */
	public void release(){
		bodySprite.recycle();
		signSprite.recycle();
		hoodSprite.recycle();
		if(nameSprite != null){
			nameSprite.recycle();
		}
		if(levelSprite != null){
			levelSprite.recycle();
		}
	}
}
