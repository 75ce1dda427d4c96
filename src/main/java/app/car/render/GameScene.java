/*
 * Holds the state of one race and draws the road and HUD for it. The constructor loads the sprites
 * for HelpScreen.mainScreen.selectedLevel and then resets the state. scrollRoad moves speed and
 * the needle, scrolls three copies of the map, draws the oil slicks and raises the score. update
 * spawns and moves slicks, checks the level goal and distance bonuses, and plays timed sounds.
 * drawHud draws the dashboard, sets timedOut when GameView.secondsLeft runs out, and slides in the
 * game-over or timeout panels. The static score, timedOut, gameOver and distance are shared with
 * GameView, whose loop raises distance once per counted second and stops the countdown while
 * either flag is set.
 */
package app.car.render;

import android.graphics.Canvas;
import android.graphics.RectF;

import java.util.ArrayList;

import app.road.props.OilSlick;
import sr.car.data.GameState;
import sr.car.data.SaveStore;
import sr.car.util.GameUtil;
import sr.car.util.Sprite;
import sr.car.game.GameScreen;
import sr.car.game.Hero;

public class GameScene {
	/**
	 * On moving frames scrollRoad adds one each 21 - speed calls; at speed 5 that is one point
	 * every 16 calls.
	 */
	public static int score;    //分数
	/**
	 * drawHud sets this once secondsLeft is zero, and GameView's loop then stops counting down.
	 */
	public static boolean timedOut; //是否超时
	public static boolean gameOver; //游戏结束
	/**
	 * GameView's loop adds one for each counted second. checkBonus pays on multiples of 10 from 20
	 * on, and checkGoal acts on multiples of 100.
	 */
	public static int distance;    //计算时间

	private Sprite dashboardBg, healthBar, rightArrow, gauge, 
	needle,pauseOverlay , gameOverImage,timeoutImage,menuButton,continueButton,
	slash,plusIcon,levelIcon,goldIcon,timeIcon,unlockText,backButton; //场景所需要使用到的图片
	
	private Sprite pauseButton,leftButton,leftArrow; 	
	/**
	 * Both arrays hold digit sprites in value order 0 to 9: scoreDigits draws the "+n" flashes and
	 * digits draws the other HUD numbers.
	 */
	private Sprite[] scoreDigits = new Sprite[10];
	private Sprite[] digits = new Sprite[10];
	/**
	 * Starts at -70 and moves by angleStep per scrollRoad call, staying between -70 and 70.
	 */
	public float needleAngle;
	public float angleStep = 0.5f;
	/**
	 * scrollRoad raises speed by one every speedInterval calls, up to maxSpeed, and lowers it the
	 * same way while braking.
	 */
	public int speed;
	public int frameSkip = 0;
	public int maxSpeed;
	public int speedInterval;
	/**
	 * These are the y offsets of three map copies, set 700 apart by resetState.
	 */
	private float roadOffsets[] = new float[3];
	private int scrollStep;
	private boolean timeWarned;
	private boolean introPlayed;
	public int points;
	/**
	 * The timeout buttons slide down from 465 to 567, one unit per drawHud call.
	 */
	private int panelY;
	public boolean paused;
	public boolean braking;
	public int ticks;
	private int gameOverTimer;
	private int stateTicks;
	/**
	 * This latch makes checkBonus pay only once per multiple of 10 of distance.
	 */
	private boolean bonusReady;
	private int bonusDelay;
	public int bonusTimer;
	/**
	 * This is the number of drawHud calls left to show "+scoreFlashValue".
	 */
	public int scoreFlashTimer;
	public int scoreFlashValue;
	public boolean goalReached;
	private int scoreGoal;
	private int unlockTimer;
	public int bonusValue;	
	private int revealStep;                      //超时面板显示步骤
	/**
	 * Index 0 is set for the back or menu button and index 1 for continue. Each is set only once
	 * its panel is shown.
	 */
	public RectF touchAreas[] = new RectF[2];    //两个触摸区域
		
	private String imageDir = "imgs/map/"; //地图图片资源
	private Sprite mapBg ;  //地图背景
	private ArrayList<OilSlick> entities; //地图上道具
	
	/**
	 * Both steps read selectedLevel, so it must be set before the scene is built. resetState also
	 * creates the entity list that the update and draw paths use.
	 */
	public GameScene() { // Creates the game instance with the Main object.
		loadImages();
		resetState();
	}
	
	/**
	 * The list is walked from the end, so removing a finished slick does not skip the next one.
	 * Null entries are left in place.
	 */
	private void drawEntities(Canvas canvas) {
		for (int i = entities.size() - 1; i >= 0; i--) {
			if (entities.get(i) == null) {
			}
			else if (entities.get(i).finished) {
				entities.remove(i);
			} else {
				entities.get(i).draw(canvas);
			}
		}
	}
	/**
	 * 按帧计数播放提示音
	 */
	private void updateProgress() {
		// ticks counts calls. Sound 9 plays once on the third call, and sound 10 plays once at
		// call 120.
		ticks++;
		if (ticks < 120) {
			if (ticks > 2 && !introPlayed) {
				GameView.soundManager.play(9);
				introPlayed = true;
			}
		} else if (ticks >= 120 && !timeWarned) {
			timeWarned = true;
			GameView.soundManager.play(10);
		}
		// stateTicks counts only while a flag is set, so the end sound plays 20 calls after a
		// timeout or 50 after game over. A timeout takes precedence.
		if (timedOut) {
			stateTicks++;
			if (stateTicks == 20)
				GameView.soundManager.play(15);
		} else if (gameOver) {
			stateTicks++;
			if (stateTicks == 50)
				GameView.soundManager.play(14);
		}
	}
	
	
	/**
	 * For example, at distance 20 with the latch armed, level 3 adds 30 points and disarms. Any
	 * distance not ending in 0 re-arms it. Level 6 has no case, so points stay unchanged while the
	 * sound and flash still run.
	 */
	private void checkBonus() {
		if (distance > 19 && bonusReady && distance % 10 == 0) {
			switch (HelpScreen.mainScreen.selectedLevel) {
			case 1: points += 10; scoreFlashValue =10; break;
			case 2: points += 20; scoreFlashValue =20; break;
			case 3: points += 30; scoreFlashValue =30; break;
			case 4: points += 40; scoreFlashValue =40; break;
			case 5: points += 50; scoreFlashValue =50; break;
			}
			GameView.soundManager.play(18);
			scoreFlashTimer = 40;
			bonusReady = false;
		}
		if (distance % 10 != 0) {
			bonusReady = true;
		}
	}
	
	private void checkGoal() {
		// Every 100 units of distance from 100 on, if the tutor allows it; canSpawn is cleared
		// here, so each allowance spawns once.
		if (distance > 99 && distance % 100 == 0 && GameScreen.tutor.canSpawn) {
			GameView.soundManager.play(12);
			GameScreen.tutor.spawn();
			GameScreen.tutor.canSpawn = false;
			System.out.println("刷飞机一次");
		}
		// This runs once per run, when the score first exceeds scoreGoal on levels other than 6.
		// For example, clearing level 2 with a saved level of 2 saves level 3, while a saved level
		// of 4 is kept.
		if (HelpScreen.mainScreen.selectedLevel != 6 && score > scoreGoal && !goalReached) {
			goalReached = true;
			unlockTimer = 100;
			if (GameState.level <= HelpScreen.mainScreen.selectedLevel) {
				GameState.level = HelpScreen.mainScreen.selectedLevel + 1;
				SaveStore.setLevel(GameState.level);
			}
		}
	}
	
	/**
	 * Levels 1, 4 and 5 may add a slick only above speed 4, when the random draw hits its lower
	 * bound. Levels 4 and 5 use the wider range, so slicks are rarer there. Every slick is then
	 * moved by the scene speed, and finished ones are removed later in drawEntities.
	 */
	private void updateSpawns() {
		switch (HelpScreen.mainScreen.selectedLevel) {
		
		case 2:
			break;
		case 3: 
			break;
		case 4:
			if (GameScreen.state.speed > 4 && GameUtil.randomInt(100, 200) == 100)
				entities.add(new OilSlick());	
			break;
		case 5:
			if (GameScreen.state.speed > 4 && GameUtil.randomInt(300, 1000) == 300)
				entities.add(new OilSlick());			
			break;
		case 1:
			if (GameScreen.state.speed > 4 && GameUtil.randomInt(300, 1000) == 300)
				entities.add(new OilSlick());		
			break;
		}
		for (int i = 0; i < entities.size(); i++) {
			entities.get(i).update(speed);
		}
	}

	
	/**
	 * The map image depends on selectedLevel 1 to 6, while the HUD sprites are the same for every
	 * level. releaseImages recycles the same set.
	 */
	public void loadImages() {
		//选择地图
		switch(HelpScreen.mainScreen.selectedLevel){
			case 1:mapBg = new Sprite(GameUtil.loadBitmap(imageDir+"lu1.jpg"));break;
			case 2:mapBg = new Sprite(GameUtil.loadBitmap(imageDir+"lu2.jpg"));break;
			case 3:mapBg = new Sprite(GameUtil.loadBitmap(imageDir+"lu3.jpg"));break;
			case 4:mapBg = new Sprite(GameUtil.loadBitmap(imageDir+"lu4.jpg"));break;
			case 5:mapBg = new Sprite(GameUtil.loadBitmap(imageDir+"lu5.jpg"));break;
			case 6:mapBg = new Sprite(GameUtil.loadBitmap(imageDir+"lu6.jpg"));break;
		}
		//仪表盘
		dashboardBg = new Sprite(GameUtil.loadBitmap(imageDir+"tubiao.png"));
		//汽车生命值
		healthBar = new Sprite(GameUtil.loadBitmap(imageDir+"hp.png"));
		//暂停按钮
		pauseButton = new Sprite(GameUtil.loadBitmap(imageDir+"pause.png")); 
		//左侧按钮与箭头图标
		leftButton = new Sprite(GameUtil.loadBitmap(imageDir+"zuo.png"));
		leftArrow = new Sprite(GameUtil.loadBitmap(imageDir+"leftv.png"));
		rightArrow = new Sprite(GameUtil.loadBitmap(imageDir+"rightv.png"));
		gauge = new Sprite(GameUtil.loadBitmap(imageDir+"biao.png"));
		needle = new Sprite(GameUtil.loadBitmap(imageDir+"zhizhen.png"));
		// The needle turns around its own center in draw.
		needle.setCentered(true);
		pauseOverlay = new Sprite(GameUtil.loadBitmap(imageDir+"zanting.png"));
		
		
		gameOverImage = new Sprite(GameUtil.loadBitmap(imageDir+"gameover.jpg"));
		timeoutImage = new Sprite(GameUtil.loadBitmap(imageDir+"timeout.png"));
		
		scoreDigits[0] = new Sprite(GameUtil.loadBitmap(imageDir + "defen0.png")); 
		scoreDigits[1] = new Sprite(GameUtil.loadBitmap(imageDir + "defen1.png")); 
		scoreDigits[2] = new Sprite(GameUtil.loadBitmap(imageDir + "defen2.png")); 
		scoreDigits[3] = new Sprite(GameUtil.loadBitmap(imageDir + "defen3.png")); 
		scoreDigits[4] = new Sprite(GameUtil.loadBitmap(imageDir + "defen4.png")); 
		scoreDigits[5] = new Sprite(GameUtil.loadBitmap(imageDir + "defen5.png")); 
		scoreDigits[6] = new Sprite(GameUtil.loadBitmap(imageDir + "defen6.png")); 
		scoreDigits[7] = new Sprite(GameUtil.loadBitmap(imageDir + "defen7.png")); 
		scoreDigits[8] = new Sprite(GameUtil.loadBitmap(imageDir + "defen8.png")); 
		scoreDigits[9] = new Sprite(GameUtil.loadBitmap(imageDir + "defen9.png")); 
		
		digits[0] = new Sprite(GameUtil.loadBitmap(imageDir+"hsuzi_01.png"));
		digits[1] = new Sprite(GameUtil.loadBitmap(imageDir+"hsuzi_02.png"));
		digits[2] = new Sprite(GameUtil.loadBitmap(imageDir+"hsuzi_03.png"));
		digits[3] = new Sprite(GameUtil.loadBitmap(imageDir+"hsuzi_04.png"));
		digits[4] = new Sprite(GameUtil.loadBitmap(imageDir+"hsuzi_05.png"));
		digits[5] = new Sprite(GameUtil.loadBitmap(imageDir+"hsuzi_06.png"));
		digits[6] = new Sprite(GameUtil.loadBitmap(imageDir+"hsuzi_07.png"));
		digits[7] = new Sprite(GameUtil.loadBitmap(imageDir+"hsuzi_08.png"));
		digits[8] = new Sprite(GameUtil.loadBitmap(imageDir+"hsuzi_09.png"));
		digits[9] = new Sprite(GameUtil.loadBitmap(imageDir+"hsuzi_10.png"));
		slash = new Sprite(GameUtil.loadBitmap(imageDir+"xiegang.png"));
		
		//菜单
		menuButton = new Sprite(GameUtil.loadBitmap(imageDir+"anniu2.png"));
		//继续
		continueButton = new Sprite(GameUtil.loadBitmap(imageDir+"aniu1.png"));
		plusIcon = new Sprite(GameUtil.loadBitmap(imageDir+"jiahao.png"));
		
		levelIcon = new Sprite(GameUtil.loadBitmap(imageDir+"luc.png"));
		timeIcon = new Sprite(GameUtil.loadBitmap(imageDir+"time.png"));
		goldIcon = new Sprite(GameUtil.loadBitmap(imageDir+"jinb.png"));
		unlockText = new Sprite(GameUtil.loadBitmap(imageDir+"unlocktext.png"));
		backButton = new Sprite(GameUtil.loadBitmap(imageDir+"fanhuiover.png"));
		System.out.println("地图图片初始化完成----");
	}
	
	/**
	 * Speed rises only after GameScreen.transition reaches 200. frameSkip is shared by the
	 * speed-up and slow-down paths, so a partial count carries over when braking toggles. For
	 * example, with speedInterval 26 the speed changes once every 26 calls.
	 */
	public void scrollRoad(Canvas canvas) {
		if (!braking) {
			if (GameScreen.transition >= 200) {
				if (speed < maxSpeed) {
					frameSkip++;
					if (frameSkip == speedInterval) {
						speed++;
						frameSkip = 0;
					}
				}
				if (needleAngle < 70.0F)
					needleAngle += angleStep;
			}
		} else {
			if (speed > 0) {
				frameSkip++;
				if (frameSkip == speedInterval) {
					speed--;
					frameSkip = 0;
				}
			} else
				speed = 0;
			if (needleAngle > -70F)
				needleAngle -= angleStep;
		}
		// A copy moves down by speed until it would pass 800 - speed, then jumps up 2100, the
		// height of three 700 spacings, so the copies stay 700 apart. For example, 795 at speed 6
		// becomes -1305 that frame.
		for (int i = 0; i < roadOffsets.length; i++)
			if (roadOffsets[i] < 800 - speed)
				roadOffsets[i] += speed;
			else
				roadOffsets[i] -= 2100;

		canvas.save();
		// Clearing the draw filter drops GameView's anti-alias and bitmap-filter flags for the
		// full-screen map draws.
		canvas.setDrawFilter(null);
		mapBg.draw(canvas, 0.0F, roadOffsets[0] , null);
		mapBg.draw(canvas, 0.0F, roadOffsets[1] ,  null);
		mapBg.draw(canvas, 0.0F, roadOffsets[2],  null);
		canvas.restore();
		// The slicks are drawn after the map so they appear on top of the road.
		drawEntities(canvas);
		if (!GameScene.gameOver && !timedOut && speed != 0)
			if (scrollStep < 20 - speed)
				scrollStep++;
			else {
				scrollStep = 0;
				score++;
			}
		// bonusDelay is set only in resetState, so this bonus is held off for the first 10 calls
		// of a run. It is paid only on moving frames, as the score stands still otherwise.
		bonusDelay--;
		if (score > 99 && bonusDelay <= 0 && score % 100 == 0 && !GameScene.gameOver && !timedOut && speed != 0) {
			// Since speed is nonzero, 20 is not below 20 - speed, so the next moving call scores
			// at once. That moves the score past the multiple of 100, so the bonus is paid once.
			scrollStep = 20;
			points = points + 50;
			scoreFlashTimer = 50;
			scoreFlashValue = 50;
			GameView.soundManager.play(18);
		}
	}
	
	/**
	 * This must run before scrollRoad, drawHud or update, because it creates touchAreas and
	 * entities. A level outside 1 to 6 keeps the previous scoreGoal.
	 */
	public void resetState() {
		touchAreas[0] = new RectF();
		touchAreas[1] = new RectF();
		needleAngle = -70F;
		speed = 0;
		roadOffsets[0] = -700F;
		roadOffsets[1] = 0.0F;
		roadOffsets[2] = 700F;
		score = 0;
		frameSkip = 0;
		ticks = 0;
		stateTicks = 0;
		unlockTimer = 0;
		paused = false;
		introPlayed = false;
		timeWarned = false;
		braking = false;
		GameScene.timedOut = false;
		GameScene.gameOver = false;
		bonusReady = false;
		goalReached = false;
		entities = new ArrayList<OilSlick>();
		if (HelpScreen.mainScreen.selectedLevel == 6) {
			maxSpeed = 17;
			speedInterval = 19;
		} else {
			// For example, tools[1] = 3 gives maxSpeed 9 and a speed step every 24 calls. Level 6
			// is fixed at 17 and 19.
			maxSpeed = GameState.tools[1] + 6;
			speedInterval = 30 - GameState.tools[1] * 2;
			System.out.println("速度 是:" + GameState.tools[1]);
		}
		switch (HelpScreen.mainScreen.selectedLevel) {
		case 1:
			scoreGoal = 300;
			break;
		case 2: 
			scoreGoal = 500;
			break;
		case 3: 
			scoreGoal = 700;
			break;
		case 4: 
			scoreGoal = 900;
			break;
		case 5:
			scoreGoal = 1100;
			break;
		case 6:
			scoreGoal = 3000;
			break;
		}
		revealStep = 0;
		panelY = 465;
		points = 0;
		scrollStep = 0;
		distance = 0;
		gameOverTimer = 0;
		bonusDelay = 10;
		bonusTimer = 0;
		scoreFlashTimer = 0;
		scoreFlashValue = 0;
		bonusValue = 0;
	}
	
	public void drawHud(Canvas canvas) {
		//仪表盘
		dashboardBg.draw(canvas, 0, 0, null);
		//关卡标签
		levelIcon.draw(canvas, 0, 0+28, null);
		timeIcon.draw(canvas, 0+190+14, 0, null);
		goldIcon.draw(canvas, 0+190+14, 0+32, null);
		//血条
		canvas.save();
		// The bar is clipped to health * 186 / maxHealth pixels using integer division, so 50 of
		// 100 shows 93.
		canvas.clipRect(0, 5, GameScreen.hero.health * 186	/ GameScreen.hero.maxHealth, 20);
		healthBar.draw(canvas, 0, 0+5, null);
		canvas.restore();
		// Once secondsLeft is zero it stays zero, because GameView keeps resetting its tick count
		// while timedOut is set. The three sounds therefore play on every call from then on.
		if (GameView.secondsLeft > 0)
			GameUtil.drawNumber(canvas, digits,GameView.secondsLeft, 0 + 190 + 90, 0, 17);
		else {
			GameUtil.drawNumber(canvas, digits,0, 0 + 190 + 90, 0, 17);
			timedOut = true;
			GameView.soundManager.play(11);
			GameView.soundManager.play(3);
			GameView.soundManager.play(13);
		}
		GameUtil.drawNumber(canvas, digits,points, 0 + 190 + 90, 0 + 32, 17);
		// 积分
		GameUtil.drawNumber(canvas, digits,score, 0+82 + 53, 0 + 30, 17);
		//目标分数
		GameUtil.drawNumber(canvas, digits,scoreGoal, 0 + 32 + 23, 0 + 30, 17);
		slash.draw(canvas, 0+82+38, 0 + 29, null);
		
		pauseButton.draw(canvas,480-60, 0, null);
		leftButton.draw(canvas, 0, 800-77, null);
		// moveState 1 shows the left arrow and 2 the right.
		if (Hero.moveState == 1)
			leftArrow.draw(canvas,0+75, 770-23,null);
		else if (Hero.moveState == 2)
			rightArrow.draw(canvas, 800/2-56, 770-23, null);
		gauge.draw(canvas, 177, 770-43, null);
		needle.draw(canvas, 187, 770-26, needleAngle, null);
		if (gameOver) {
			// The game-over screen and back button appear after 50 calls, and then the back area
			// is made active.
			gameOverTimer++;
			if (gameOverTimer > 50 ) {
				gameOverImage.draw(canvas, 0, 0, null);
				backButton.draw(canvas, 0, 718, null);
				touchAreas[0].set(0, 714, 237, 800);
				GameView.soundManager.play(11);
			}
		}
		
		if (timedOut) {
			// Speed drops by one per call here, and speedInterval 10000 keeps scrollRoad from
			// raising it again before it reaches zero.
			GameScreen.hero.dead = true;
			GameView.soundManager.play(11);
			if (speed > 0) {
				speed--;
				speedInterval = 10000;
			}
			// The panel takes 102 calls to reach 567, and only then do the buttons get touch
			// areas. revealStep rises at 490, 515, 540 and 565, so it ends at 4.
			if (panelY < 567)
				panelY++;
			else {
				touchAreas[0].set(290, 570, 411, 682);
				touchAreas[1].set(68, 567, 197, 682);
			}
			if (panelY == 490)
				revealStep++;
			if (panelY == 515)
				revealStep++;
			if (panelY == 540)
				revealStep++;
			if (panelY == 565)
				revealStep++;
			continueButton.draw(canvas, 30, panelY, null);
			menuButton.draw(canvas, 290, panelY, null);
			timeoutImage.draw(canvas, 25, 255, null);
			// Each step shows one more row: score, distance, the best of score and the saved
			// points for this level, and then points.
			switch (revealStep) {
			case 0: 
				break;
			case 1:
				GameUtil.drawNumber(canvas, digits,score, 197, 307, 17);
				break;
			case 2: 
				GameUtil.drawNumber(canvas, digits,score, 197, 307, 17);
				GameUtil.drawNumber(canvas, digits,distance, 197, 381, 17);
				break;
			case 3: 
				GameUtil.drawNumber(canvas, digits,score,197, 307, 17);
				GameUtil.drawNumber(canvas, digits,distance, 197, 381, 17);
				if (score < GameState.points[HelpScreen.mainScreen.selectedLevel - 1])
					GameUtil.drawNumber(canvas, digits,GameState.points[HelpScreen.mainScreen.selectedLevel - 1],197, 460, 17);
				else
					GameUtil.drawNumber(canvas, digits,score,197, 460, 17);
				break;
			case 4: 
				GameUtil.drawNumber(canvas, digits,score, 197, 307, 17);
				GameUtil.drawNumber(canvas, digits,distance, 197, 381, 17);
				if (score < GameState.points[HelpScreen.mainScreen.selectedLevel - 1])
					GameUtil.drawNumber(canvas, digits,GameState.points[HelpScreen.mainScreen.selectedLevel - 1],197, 460, 17);
				else
					GameUtil.drawNumber(canvas, digits,score, 197, 460, 17);
				GameUtil.drawNumber(canvas, digits,points, 197, 528, 17);
				break;
			}
		}
		// GameView's loop draws only while drawEnabled is true, so the overlay stays as the last
		// frame until something else sets drawEnabled again.
		if (paused) {
			pauseOverlay.draw(canvas, 0, 0, null);
			GameView.drawEnabled = false;
		}
		 // Both flashes count down one per call: the score flash on the row at y 31 and the bonus
		 // flash on the row at y 0.
		 if (scoreFlashTimer > 0)
         {
             scoreFlashTimer--;
             plusIcon.draw(canvas, 358, 31, null);
             GameUtil.drawNumber(canvas, scoreDigits,scoreFlashValue, 382, 31, 17);
         }
         if (bonusTimer > 0)
         {
             bonusTimer--;
             plusIcon.draw(canvas, 358, 0, null);
             GameUtil.drawNumber(canvas, scoreDigits,bonusValue, 382, 0, 17);
         }
         
         // The unlock text stays for the 100 calls set by checkGoal.
         if (unlockTimer > 0)
         {
        	 unlockTimer--;
        	 unlockText.draw(canvas, 149, 167, null);
         }
	}

	/**
	 * Slicks spawn and move first, then the goal and bonus checks read score and distance, and the
	 * sound timers run last.
	 */
	public void update() {
		updateInput();
		updateCollisions();
		updateSpawns();
		checkGoal();
		checkBonus();
		updateProgress();
	}
	
	public void updateInput() {
		
	}
	
	public void updateCollisions() {
		
	}
	
	/**
	 * This recycles every sprite loaded by loadImages, including the map, so drawing again
	 * requires calling loadImages first.
	 */
	public void releaseImages() {
		dashboardBg.recycle();
		healthBar.recycle();
		pauseButton.recycle();
		leftButton.recycle();
		leftArrow.recycle();
		rightArrow.recycle();
		gauge.recycle();
		needle.recycle();
		pauseOverlay.recycle();
		gameOverImage.recycle();
		timeoutImage.recycle();
		menuButton.recycle();
		continueButton.recycle();
		slash.recycle();
		plusIcon.recycle();
		levelIcon.recycle();
		goldIcon.recycle();
		timeIcon.recycle();
		unlockText.recycle();
		backButton.recycle();
		for (int i = 0; i < scoreDigits.length; i++) {
			scoreDigits[i].recycle();
		}
		for (int i = 0; i < digits.length; i++) {
			digits[i].recycle();
		}
		mapBg.recycle();
	}
}
