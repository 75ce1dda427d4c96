/*
 * Plays level 1 races through Host and checks steering, scoring, coins, crashes, the pause menu,
 * game over, the time-up results, the clock, level unlocking and saved progress. Instead of
 * playing outcomes out, the tests write static fields of GameScreen, GameScene, GameView, Hero and
 * GameState (health, score, points, secondsLeft). They then wait for the game's loop to react.
 * startRace leaves each test in a running race past its intro.
 */
package sr.car;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import org.junit.Test;
import org.robolectric.shadows.ShadowSurfaceView;

import app.car.render.GameScene;
import app.car.render.GameView;
import app.car.render.HelpScreen;
import app.car.render.MenuScreen;
import app.road.props.Coin;
import sr.car.data.GameState;
import sr.car.game.GameScreen;
import sr.car.game.Hero;
import sr.car.npc.NpcManager;

public class RaceTest extends GameTest {

	/** Lets time run out and waits until the results panel's buttons answer. */
	private void timeUp() {
		GameView.secondsLeft = 0;
		await("results panel", () -> shows("imgs/map/timeout.png", 25, 255));
		// Taps sent before the panel's second touch area has a width would miss, so the buttons
		// are used only after this.
		await("its buttons answer once it stops", () -> GameScreen.state.touchAreas[1].right > 0);
		assertTrue(shows("imgs/map/anniu2.png", 290, 567));
	}

	@Test
	public void levelStartsWithTutorialPagesThatTapsSkip() {
		startLevelOne();
		await("first tutorial page", () -> shows("imgs/help/bangzhu8.png", 160, 60));
		await("a tap turns the page", () -> {
			host.tap(200, 20);
			host.waitMs(300);
			return shows("imgs/help/bangzhu7.png", 153, 621);
		});
		skipTutorial();
		await("the car speeds up", () -> GameScreen.state.speed > 0);
		await("road of level 1", () -> shows("imgs/map/pause.png", 420, 0));
	}

	@Test
	public void steeringScoringCoinsAndCrashes() {
		startRace();
		Hero hero = GameScreen.hero;
		// With health 10 the crash at the end costs health but leaves gameOver false.
		// gameOverReturnsToLevelSelectAndBanksPoints keeps the starting health, and the same crash
		// ends its race.
		hero.health = 10;
		hero.maxHealth = 10;
		float x = hero.x;
		host.touch(MotionEvent.ACTION_DOWN, 100, 400);
		await("steers left", () -> hero.x < x - 20);
		host.touch(MotionEvent.ACTION_UP, 100, 400);
		assertEquals(0, Hero.moveState);
		// A touch sent straight to sceneScreen, not through the view, stands for a second finger;
		// the race must stay past its intro (transition above 200, as in skipTutorial).
		HelpScreen.sceneScreen.dispatchTouch(300, 400, 1, (byte) 0);
		assertTrue("a second finger leaves the race running", GameScreen.transition > 200);
		await("driving scores", () -> GameScene.score > 0);

		// A coin placed on the hero overlaps it at once. The score must rise by at least 10,
		// because driving adds to it too, while bonusValue must be exactly 10.
		Coin coin = new Coin();
		coin.x = hero.x;
		coin.y = hero.y;
		int score = GameScene.score;
		GameScreen.collectibles.entities.add(coin);
		await("coin collected", () -> coin.finished);
		assertTrue(GameScene.score >= score + 10);
		assertEquals(10, GameScreen.state.bonusValue);

		NpcManager.addTrafficCar4(hero.x, hero.y, 0, 3);
		await("a crash costs health", () -> hero.health < 10);
		assertFalse(GameScene.gameOver);
	}

	@Test
	public void pauseContinuesReplaysOrLeaves() {
		startRace();
		GameScreen.hero.health = 10;
		host.tap(440, 20);
		assertTrue(GameScreen.state.paused);
		// Pausing turns GameView.drawEnabled off. The frame taken 100 ms later is the pause menu,
		// and resuming is proved by a later frame that differs from it.
		await("drawing stops", () -> !GameView.drawEnabled);
		host.waitMs(100);
		Bitmap pauseMenu = host.frame();
		host.tap(250, 220);
		assertFalse(GameScreen.state.paused);
		await("drawing goes on", () -> !host.frame().sameAs(pauseMenu));

		await("score", () -> GameScene.score > 0);
		host.tap(440, 20);
		// 250, 420 replays the race: speed is back to 0 and mode stays 3. 250, 320 below leaves to
		// mode 2 and then the level select.
		host.tap(250, 420);
		assertFalse(GameScreen.state.paused);
		assertEquals(0, GameScreen.state.speed);
		assertEquals(3, HelpScreen.mode);

		host.tap(440, 20);
		host.tap(250, 320);
		assertEquals(2, HelpScreen.mode);
		awaitLoaded("level select", 5);
		await("level select drawn", () -> shows("imgs/menu/fanhui.png", 0, 710));
	}

	@Test
	public void gameOverReturnsToLevelSelectAndBanksPoints() {
		startRace();
		// Money starts at 0, so the 120 asserted after leaving can only be these points banked.
		GameScreen.state.points = 120;
		NpcManager.addTrafficCar4(GameScreen.hero.x, GameScreen.hero.y, 0, 3);
		await("game over", () -> GameScene.gameOver);
		await("game over panel", () -> shows("imgs/map/fanhuiover.png", 0, 718));
		host.tap(100, 760);
		assertEquals(2, HelpScreen.mode);
		assertEquals(120, GameState.money);
		awaitLoaded("level select", 5);
		await("level select drawn", () -> shows("imgs/menu/fanhui.png", 0, 710));
	}

	@Test
	public void timeUpShowsResultsThenReplaysOrLeaves() {
		startRace();
		GameScreen.hero.health = 10;
		GameScene.score = 42;
		timeUp();
		host.tap(130, 620);
		assertFalse(GameScene.timedOut);
		assertEquals(0, GameScene.score);
		assertEquals("replay banks the best score", 42, GameState.points[0]);

		GameScreen.hero.health = 10;
		GameScreen.state.points = 30;
		timeUp();
		// The score is raised only after the panel has stopped; leaving keeps 100 as the best
		// score, yet money gets only the 30 points set above.
		GameScene.score = 100;
		host.waitMs(200);
		host.tap(350, 620);
		assertEquals(100, GameState.points[0]);
		assertEquals("no 100 point bonus once stopped", 30, GameState.money);
		awaitLoaded("level select", 5);
	}

	@Test
	public void theClockCountsRealSeconds() {
		startRace();
		// A huge health keeps crashes during the four waited seconds from ending the race.
		GameScreen.hero.health = GameScreen.hero.maxHealth = 100000;
		SurfaceHolder screen = GameView.holder;
		// Wraps Host's holder so that each frame's lockCanvas sleeps 8 ms. The assertion allows at
		// most 5 counted seconds for 4000 ms waited, so a clock that ran ahead while frames were
		// slow would fail.
		GameView.holder = new ShadowSurfaceView.FakeSurfaceHolder() {
			@Override
			public Canvas lockCanvas() {
				try {
					Thread.sleep(8); // a draw that takes 8 ms
				} catch (InterruptedException e) {
					throw new IllegalStateException(e);
				}
				// Delegating keeps frames flowing into Host's bitmaps.
				return screen.lockCanvas();
			}

			@Override
			public void unlockCanvasAndPost(Canvas c) {
				screen.unlockCanvasAndPost(c);
			}
		};
		int seconds = GameView.secondsLeft;
		host.waitMs(4000);
		assertTrue(seconds - GameView.secondsLeft <= 5);
	}

	@Test
	public void beatingTheGoalUnlocksTheNextLevel() {
		startRace();
		GameScreen.hero.health = 10;
		// A score of 250 must leave the level at 1 after 300 ms, while 301 must unlock level 2.
		GameScene.score = 250;
		host.waitMs(300);
		assertEquals("not yet past the goal", 1, GameState.level);
		GameScene.score = 301;
		await("level 2 unlocked", () -> GameState.level == 2);
	}

	@Test
	public void progressSurvivesANewActivity() {
		startRace();
		GameScreen.hero.health = 10;
		GameScene.score = 301;
		await("level 2 unlocked", () -> GameState.level == 2);
		// After the second car's price (20000 in ShopTest), 20500 points leave the 500 asserted
		// after the reload.
		GameScreen.state.points = 20500;
		timeUp();
		host.tap(350, 620);
		awaitLoaded("level select", 5);
		host.tap(360, 760);
		awaitLoaded("shop", 2);
		host.tap(360, 300);
		host.waitMs(600);
		host.tap(360, 760);
		assertEquals(1, GameState.levels[1]);

		// The statics are stopped and zeroed before a new Host is built, so every value asserted
		// afterwards can only come from what SaveStore committed.
		host.stop();
		GameState.money = GameState.level = GameState.present = 0;
		GameState.points = new int[6];
		GameState.levels = new int[5];
		host = new Host();
		assertEquals(500, GameState.money);
		assertEquals(2, GameState.level);
		assertEquals(301, GameState.points[0]);
		assertEquals(1, GameState.levels[1]);
		assertEquals(2, GameState.present);
	}
}
