/*
 * Runs one race: it holds the scene, hero, NPC, item, helper and effect objects in static fields,
 * steps them each tick, draws them in layers and maps taps to pause, menu, replay and steering. A
 * transition counter climbs from -100 through an intro; until it reaches 201, update only advances
 * it, and presses can only skip ahead. state, hero and enemies come from the static create
 * methods, which must run before draw or update, while the constructor builds the other three.
 */
package sr.car.game;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import app.car.render.GameScene;
import app.car.render.GameView;
import app.car.render.HelpScreen;
import app.car.render.MenuScreen;
import app.road.props.ItemManager;
import sr.car.data.GameState;
import sr.car.data.SaveStore;
import sr.car.effect.EffectManager;
import sr.car.util.GameUtil;
import sr.car.npc.NpcManager;
import sr.car.npc.Tutor;

public class GameScreen{
	
	public static GameScene state;//游戏场景引用
	public static Hero hero;//游戏主角引用
	public static NpcManager enemies;//游戏NPC汽车管理器
	public static EffectManager effects;//游戏特效管理器
	public static ItemManager collectibles;//游戏道具管理器
	public static Tutor tutor;//游戏帮手飞机
	/**
	 * Intro counter: -100 after init, +1 per update until 201; from 200 presses reach onTouch, at
	 * 201 game logic starts, and below 199 the hero HUD is drawn.
	 */
	public static int transition;
	
	private RectF pauseRect = new RectF(414,0,480,55);//游戏暂停按钮矩形
	private RectF resumeRect = new RectF(119,176,389,266);//游戏暂停继续按钮矩形
	private RectF menuRect = new RectF(119,266,389,368);//游戏暂停主菜单按钮矩形
	private RectF replayRect = new RectF(119,368,389,476);//游戏暂停重新开始按钮矩形
	/**
	 * The steering halves start at y 50 and overlap pauseRect by five pixels; onTouch tests
	 * pauseRect first, so a tap in that strip pauses.
	 */
	private RectF leftTouchRect = new RectF(0,50,240,800);//游戏向左移动按钮矩形
	private RectF rightTouchRect = new RectF(240,50,480,800);;//游戏向右移动按钮矩形
	
	public GameScreen(){
		init();
	}
	
	public static void createState(){
		state = new GameScene();
	}
	
	public static void createHero(){
		hero = new Hero();
	}
	
	public static void createEnemies(){
		enemies = new NpcManager();
	}
	
	public void init(){
		transition = -100;
		collectibles = new ItemManager();
		tutor = new Tutor();
		effects = new EffectManager();
	}
	
	public void onTouch(int x, int y){
		if(state.paused){//游戏暂停时按钮
			if(resumeRect.contains(x,y)){//点击继续按钮
				GameView.drawEnabled = true;
				state.paused = false;
				GameView.soundManager.play(2);
				// Sound 10 restarts only once ticks exceed 120, and sound 12 only while the tutor
				// is showing.
				if(state.ticks > 120){
					GameView.soundManager.play(10);
				}
				if(!tutor.hidden){
					GameView.soundManager.play(12);
				}
			}else if(menuRect.contains(x,y)){//点击返回主菜单按钮
				GameView.drawEnabled = true;
				GameView.soundManager.play(4);
				HelpScreen.mode = HelpScreen.FLAG_MAIN;
				MenuScreen.state = 12;
				state.paused = false;
				HelpScreen.mainScreen.loadProgress = 0;
				HelpScreen.mainScreen.startEndThread();
				System.out.println("按下返回主菜单");
				GameView.soundManager.play(1);
				GameView.soundManager.play(11);
			}else if(replayRect.contains(x, y)){//点击重新开始按钮
				GameView.drawEnabled = true;
                // Every game object returns to its start state, but transition is left at 200 or
                // more, so play resumes with no intro.
                state.resetState();
                hero.reset();
                enemies.reset();
                collectibles.reset();
                tutor.reset();
                HelpScreen.showScene();
                state.paused = false;
                GameView.soundManager.play(4);
			}
		}else {//非暂停时的按钮
			// Outside touchAreas[0] only the two sounds play; a hit banks the run's points into
			// saved money but, unlike the timed-out branch, records no best score.
			if(GameScene.gameOver){
				GameView.soundManager.play(11);
                GameView.soundManager.play(13);
                if(state.touchAreas[0].contains(x,y)){
                	GameView.soundManager.play(4);
                	HelpScreen.mode = HelpScreen.FLAG_MAIN;
                    MenuScreen.state = 12;
                    HelpScreen.mainScreen.loadProgress = 0;
                    HelpScreen.mainScreen.startEndThread();
                    GameView.drawEnabled = true;
                    state.paused = false;
                    GameState.money += state.points;
                    SaveStore.setMoney(GameState.money);
                    GameView.soundManager.play(1);
                }
			}else if(GameScene.timedOut){
				GameView.soundManager.play(11);
                GameView.soundManager.play(13);
                if(state.touchAreas[0].contains(x,y)){//成功返回主菜单
                	GameView.soundManager.play(1);
                    HelpScreen.mode = HelpScreen.FLAG_MAIN;
                    MenuScreen.state = 12;
                    HelpScreen.mainScreen.loadProgress = 0;
                    HelpScreen.mainScreen.startEndThread();
                    GameView.drawEnabled = true;
                    state.paused = false;
                    // Best scores are stored per level at index selectedLevel-1, so level 1 uses
                    // slot 0, and a slot is only overwritten by a higher GameScene.score.
                    if(GameState.points[HelpScreen.mainScreen.selectedLevel-1] < GameScene.score){
                        GameState.points[HelpScreen.mainScreen.selectedLevel-1]  = GameScene.score;
                        SaveStore.setPoints(GameState.points);
                    }
                    GameState.money += state.points;
                    SaveStore.setMoney(GameState.money);
                    GameView.soundManager.play(4);
                }else if(state.touchAreas[1].contains(x,y)){//成功后点击第二个按钮
                	GameView.drawEnabled = true;
                    // The run's best score and points are banked before resetState clears them.
                    if(GameState.points[HelpScreen.mainScreen.selectedLevel-1] < GameScene.score){
                        GameState.points[HelpScreen.mainScreen.selectedLevel-1] = GameScene.score;
                        SaveStore.setPoints(GameState.points);
                    }
                    GameState.money += state.points;
                    SaveStore.setMoney(GameState.money);
                	state.resetState();
                    state.speed = 0;
                    hero.reset();
                    enemies.reset();
                    collectibles.reset();
                    tutor.reset();
                    HelpScreen.showScene();
                    state.paused = false;
                    GameView.soundManager.play(4);
                }
			}else{
				 if(pauseRect.contains(x,y)){//是否点击暂停按钮
	                    state.paused = true;
	                    GameView.soundManager.play(4);
	                    GameView.soundManager.play(3);
	                    GameView.soundManager.play(11);
	                    GameView.soundManager.play(13);
	             }else if(leftTouchRect.contains(x,y)){//游戏向左移动
	                    // The press sets the static moveState read by Hero.move and tilts the car
	                    // 10 degrees; both hold until onTouchRelease clears them.
	                    Hero.moveState = 1;
	                    hero.rotation = -10;
	             }else if(rightTouchRect.contains(x,y)){//游戏向右移动
	                    Hero.moveState = 2;
	                    hero.rotation = 10;
	             }
			}
		 }
	}
	
	/**
	 * Only pointer 0 reaches the handlers. Action 0 is a press and action 1 a release.
	 */
	public void dispatchTouch(int x, int y, int pointer, byte action){
		// Presses at transition -90 or lower are ignored; at 30 a press jumps to 50, switching the
		// HUD from name to level text, and another press jumps to 199, after which two updates
		// reach 201.
		if (pointer == 0 && transition >= 200) {
			switch (action) {
				case 0:
						onTouch(x, y);
					break;
				case 1:
						onTouchRelease(x, y);
					break;
			}
		}else if(action == 0 && transition > -90 && transition < 200){
			if(transition < 50){
				transition = 50;
			}else{
				transition = 199;
			}
		}
	}
	
	public void draw(Canvas g){
		// Each later call paints over the earlier ones, so effects sit above cars and items, and
		// the HUD is on top.
		state.scrollRoad(g);
		enemies.draw(g);
        hero.draw(g);
        collectibles.draw(g);
        effects.draw(g);
        tutor.draw(g);
        if (transition < 199) {
			hero.drawHud(g);
        }
        state.drawHud(g);
        GameUtil.paint.setStyle(Paint.Style.STROKE);
	}
	
	public void update(){
		// Once transition reaches 201 it stops there and each tick runs the game; state updates
		// first, so the others read this tick's speed.
		if(transition < 201){
			transition++;
		}else{
			state.update();
 			enemies.update();
			hero.update();
			effects.update(-1.0f);
			collectibles.update(state.speed);
			tutor.update();	
		}
	}
	
	public void onTouchRelease(int x, int y){
		// Any release of pointer 0 stops steering, wherever it lands.
		Hero.moveState = 0;
        hero.rotation = 0;
	}
	
	/**
	 * Images are recycled and the static references nulled, so draw and update must not run again
	 * until new objects are created.
	 */
	public void release(){
		hero.release();
		state.releaseImages();
		collectibles.release();
		tutor.release();
		effects.release();
		hero = null;
		state = null;
		collectibles = null;
		tutor = null;
		effects = null;
		System.gc();
	}

}
