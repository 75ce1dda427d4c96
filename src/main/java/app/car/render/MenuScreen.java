/*
 * Runs the game's front end as a state machine on the static byte state: 1 main menu, 2 shop, 5
 * level select, 7 help, 9 thanks, and loading screens for 6 and 10. draw and update switch on
 * state each frame, and dispatchTouch sends presses to handleTap or, in the shop, to subScreen. A
 * move that needs loading sets a state and starts a thread. That thread advances the shared
 * loadProgress, which drawLoading uses to clip the bar, and changes state when it is done.
 */
package app.car.render;

import android.graphics.Canvas;
import android.graphics.RectF;

import sr.car.activity.MainActivity;
import sr.car.data.GameState;
import sr.car.util.GameUtil;
import sr.car.util.Sprite;

public class MenuScreen {
	// States
	public static byte state;
	/**
	 * Static, so shared by every MenuScreen; resetGame sets it true, the sound area toggles it and
	 * drawMenu picks the icon from it.
	 */
	public static boolean soundOn;

	// Menu components
	private Sprite bgImage;
	private Sprite selectRing;
	private Sprite startIcon;
	private Sprite shopButton;
	private Sprite thanksButton;
	private Sprite helpButton;
	private Sprite moreButton;
	private Sprite soundOnIcon;
	private Sprite soundOffIcon;

	// Select zone
	private Sprite levelSelectBg;
	private Sprite lockIcon;
	private Sprite selectShopButton;
	private Sprite map1Tile;
	private Sprite map1SelTile;
	private Sprite map2Tile;
	private Sprite map2SelTile;
	private Sprite map3Tile;
	private Sprite map3SelTile;
	private Sprite map4Tile;
	private Sprite map4SelTile;
	private Sprite map5Tile;
	private Sprite map5SelTile;
	private Sprite map6Tile;
	private Sprite map6SelTile;

	// Loading zone
	private Sprite loadingBg;
	private Sprite progressBar;
	/**
	 * Percent 0 to 100, stepped by a loader thread while draw reads it. The loader loops stop at
	 * 100, so it must go back to 0 before a new thread starts; handleTap and startGame reset it,
	 * startLoadingThread and startEndThread do not.
	 */
	public int loadProgress;

	// Help
	private Sprite helpBg;
	private Sprite helpText;
	public static Sprite backButton;
	private Sprite thanksImage;
	private String imageDir = "imgs/menu/";

	// Level select
	public int selectedLevel;

	/**
	 * Hit areas share the sprites' pixel space, with x up to 480 and y up to 800; only exitRect is
	 * public and static.
	 */
	public static RectF exitRect = new RectF(0, 730, 234, 800);
	// ------------------------------------
	private RectF shopRect = new RectF(21, 600, 104, 681);
	private RectF soundRect = new RectF(392, 0, 480, 80);
	private RectF thanksRect = new RectF(132, 706, 218, 786);
	private RectF levelRect = new RectF(276, 616, 428, 765);
	private RectF helpRect = new RectF(0, 700, 104, 786);

	/**
	 * One close area serves both help and thanks, since handleTap treats states 7 and 9 alike.
	 */
	private RectF closeRect = new RectF(336, 57, 480, 181);
	private RectF selectShopRect = new RectF(240, 702, 480, 800);
	private RectF moreRect = new RectF(132, 600, 218, 681);

	/**
	 * Two columns by three rows, each 5 px inside its tile in drawLevelSelect: tile 1 is drawn at
	 * (22, 10) and its rect starts at (27, 15).
	 */
	private RectF level1Rect = new RectF(27, 15, 236, 219);
	private RectF level2Rect = new RectF(261, 15, 468, 219);
	private RectF level3Rect = new RectF(27, 245, 236, 450);
	private RectF level4Rect = new RectF(261, 245, 468, 450);
	private RectF level5Rect = new RectF(27, 475, 236, 679);
	private RectF level6Rect = new RectF(261, 475, 468, 679);

	/**
	 * Counts menu updates; drawMenu passes it to selectRing.draw and resetGame sets it back to 0.
	 */
	private int tick;

	/**
	 * resetGame replaces it with a new ShopScreen, and LoadingThread reloads it at 60 or creates
	 * one if it is null; draw, update and dispatchTouch skip it when null.
	 */
	public ShopScreen subScreen;

	public MenuScreen() {
		loadImages();
		resetGame();
		state = 1;
	}

	/**
	 * Within a state the else-if order decides, so the first rect holding the point wins. States
	 * other than 1, 5, 7 and 9, such as loading, ignore taps.
	 */
	private void handleTap(int x, int y) {
		if (state == 1) {
			if (levelRect.contains(x, y)) {
				state = 5;
				GameView.soundManager.play(5);
			} else if (shopRect.contains(x, y)) {
				// Reset so LoadingThread sweeps up from 1; left at 100, its loop would end at once
				// and state would stay 10.
				loadProgress = 0;
				startLoading();
				GameView.soundManager.play(4);
			} else if (thanksRect.contains(x, y)) {
				state = 9;
			} else if (helpRect.contains(x, y)) {
				state = 7;
			} else if (soundRect.contains(x, y)) {
				if (soundOn) {
					GameView.soundManager.play(3);
					soundOn = false;
				} else {
					soundOn = true;
					GameView.soundManager.play(1);
				}
			} else if (moreRect.contains(x, y)) {
				// runOnUiThread makes CheckTool.more run on the Android UI thread, whichever
				// thread got the touch.
				MainActivity.activity.runOnUiThread(new MoreRunnable(this));
			}
		} else if (state == 5) { // handle level select
			if (exitRect.contains(x, y)) {
				state = 1;
				GameView.soundManager.play(4);
			} else if (selectShopRect.contains(x, y)) {
				loadProgress = 0;
				startLoading();
				GameView.soundManager.play(4);
			} else if (level1Rect.contains(x, y)) {
				// A tile works only when GameState.level is at least its number; the first tap
				// selects it and a second tap starts the game. With level 3, taps on tiles 4 to 6
				// do nothing, and tapping tile 2 twice sets selectedLevel to 2, then calls
				// startGame.
				if (GameState.level >= 1) {
					GameView.soundManager.play(4);
					if (selectedLevel != 1) {
						selectedLevel = 1;
					} else {
						startGame();
					}
				}
			} else if (level2Rect.contains(x, y)) {
				if (GameState.level >= 2) {
					GameView.soundManager.play(4);
					if (selectedLevel != 2) {
						selectedLevel = 2;
					} else {
						startGame();
					}
				}
			} else if (level3Rect.contains(x, y)) {
				if (GameState.level >= 3) {
					GameView.soundManager.play(4);
					if (selectedLevel != 3) {
						selectedLevel = 3;
					} else {
						startGame();
					}
				}
			} else if (level4Rect.contains(x, y)) {
				if (GameState.level >= 4) {
					GameView.soundManager.play(4);
					if (selectedLevel != 4) {
						selectedLevel = 4;
					} else {
						startGame();
					}
				}
			} else if (level5Rect.contains(x, y)) {
				if (GameState.level >= 5) {
					GameView.soundManager.play(4);
					if (selectedLevel != 5) {
						selectedLevel = 5;
					} else {
						startGame();
					}
				}
			} else if (level6Rect.contains(x, y)) {
				if (GameState.level >= 6) {
					GameView.soundManager.play(4);
					if (selectedLevel != 6) {
						selectedLevel = 6;
					} else {
						startGame();
					}
				}
			}
		} else if (state == 7 || state == 9) {// 7 means help zone, 9 means
		// thanks zone
			if (closeRect.contains(x, y)) {
				GameView.soundManager.play(4);
				state = 1;
			}
		}
	}

	private void drawThanks(Canvas c) {
		helpBg.draw(c, 0, 0, null);
		thanksImage.draw(c, 46, 181, null);
	}

	private void drawHelp(Canvas c) {
		helpBg.draw(c, 0, 0, null);
		helpText.draw(c, 46, 181, null);
	}

	private void drawLoading(Canvas c) {
		loadingBg.draw(c, 0, 0, null);
		c.save();
		// Integer math: progress 50 gives 50*426/100 = 213, and 100 gives 426. Below 8 the edge
		// falls under the left edge 30 (7 gives 29), so nothing shows. save and restore keep the
		// clip off later draws.
		c.clipRect(30, 715, (loadProgress * 426) / 100, 747);
		progressBar.draw(c, 32, 720, null);
		c.restore();
	}

	private void updateIdle() {

	}

	private void startLoading() {
		// State 10 comes first so the bar shows at once; LoadingThread sets 2 at 99.
		state = 10;
		new LoadingThread(this).start();
	}

	/**
	 * Every sprite here except loadingBg, progressBar, selectShopButton and thanksImage is
	 * released by recycleImages.
	 */
	public void loadImages() {
		// Builds new sprites on each call, so after recycleImages it must run before the menu,
		// level select or help draws again; MenuLoadThread and ResultThread call it at 90, before
		// changing state.
		bgImage = new Sprite(GameUtil.loadBitmap(imageDir + "jiemian.jpg"));
		selectRing = new Sprite(GameUtil.loadBitmap(imageDir + "quan.png"));
		startIcon = new Sprite(GameUtil.loadBitmap(imageDir + "c.png"));
		shopButton = new Sprite(GameUtil.loadBitmap(imageDir + "shop.png"));
		soundOffIcon = new Sprite(GameUtil.loadBitmap(imageDir + "sy2.png"));
		soundOnIcon = new Sprite(GameUtil.loadBitmap(imageDir + "sy1.png"));
		thanksButton = new Sprite(GameUtil.loadBitmap(imageDir + "with.png"));
		backButton = new Sprite(GameUtil.loadBitmap(imageDir + "fanhui.png"));
		helpButton = new Sprite(GameUtil.loadBitmap(imageDir + "wenhao.png"));
		moreButton = new Sprite(GameUtil.loadBitmap(imageDir + "more.png"));
		selectShopButton = new Sprite(GameUtil.loadBitmap(imageDir + "sd.png"));

		levelSelectBg = new Sprite(GameUtil.loadBitmap(imageDir + "xuanguan.jpg"));
		map1Tile = new Sprite(GameUtil.loadBitmap(imageDir + "map1.png"));
		map1SelTile = new Sprite(GameUtil.loadBitmap(imageDir + "map1_.png"));
		map2Tile = new Sprite(GameUtil.loadBitmap(imageDir + "map2.png"));
		map2SelTile = new Sprite(GameUtil.loadBitmap(imageDir + "map2_.png"));
		map3Tile = new Sprite(GameUtil.loadBitmap(imageDir + "map3.png"));
		map3SelTile = new Sprite(GameUtil.loadBitmap(imageDir + "map3_.png"));
		map4Tile = new Sprite(GameUtil.loadBitmap(imageDir + "map4.png"));
		map4SelTile = new Sprite(GameUtil.loadBitmap(imageDir + "map4_.png"));
		map5Tile = new Sprite(GameUtil.loadBitmap(imageDir + "map5.png"));
		map5SelTile = new Sprite(GameUtil.loadBitmap(imageDir + "map5_.png"));
		map6Tile = new Sprite(GameUtil.loadBitmap(imageDir + "map6.png"));
		map6SelTile = new Sprite(GameUtil.loadBitmap(imageDir + "map6_.png"));
		lockIcon = new Sprite(GameUtil.loadBitmap(imageDir + "locklv.png"));

		loadingBg = new Sprite(GameUtil.loadBitmap(imageDir + "jiazaiz.jpg"));
		progressBar = new Sprite(GameUtil.loadBitmap(imageDir + "jdt.png"));
		helpBg = new Sprite(GameUtil.loadBitmap(imageDir + "helpback.jpg"));
		thanksImage = new Sprite(GameUtil.loadBitmap(imageDir + "thanks.png"));
		helpText = new Sprite(GameUtil.loadBitmap(imageDir + "helptext.png"));
	}

	/**
	 * Only a press (action 0) of pointer 0 is handled. In the shop, taps go straight to subScreen
	 * and are not tested against menu areas.
	 */
	public void dispatchTouch(int x, int y, int pointer, byte action) {
		if (pointer == 0) {
			switch (action) {
			case 0:
				// A press during loading reaches handleTap, which has no branch for those states
				// and drops it.
				if (state != 2) {
					handleTap(x, y);
					break;
				} else {
					if (subScreen != null) {
						subScreen.onTouch(x, y); // directly pass touch event
					}
					break;
				}
			default:
				break;
			}
		}
	}

	public void draw(Canvas canvas) {
		switch (state) {
		case 1: // Menu screen
			drawMenu(canvas);
			break;
		case 2: // Shop
			if (subScreen != null) {
				subScreen.draw(canvas);
			}
			break;
		case 3:
			drawPause(canvas);
			break;
		case 4:
			drawTransition(canvas);
			break;
		case 5: // Level select
			drawLevelSelect(canvas);
			break;
		case 6: // Loading before a level starts
			drawLoading(canvas);
			break;
		case 7: // Help
			drawHelp(canvas);
			break;
		case 9: // Thanks
			drawThanks(canvas);
			break;
		case 10: // Loading the shop
			drawLoading(canvas);
			break;
		// States 11 and 12 also show the bar; neither this class nor its loader threads set them.
		case 11:
			drawLoading(canvas);
			break;
		case 12:
			drawLoading(canvas);
			break;
		}
	}

	public void resetGame() {
		// Creates a fresh ShopScreen, clears tick and the level selection and turns sound on.
		// MenuLoadThread calls this at 60, so no level is highlighted after returning.
		subScreen = new ShopScreen();
		tick = 0;
		selectedLevel = 0;

		soundOn = true;
	}

	public void drawMenu(Canvas panel) {
		bgImage.draw(panel, 0, 0, null);
		shopButton.draw(panel, 10, 594, null);
		if (!soundOn) {
			soundOffIcon.draw(panel, 410, 20, null);
		} else {
			soundOnIcon.draw(panel, 410, 20, null);
		}
		helpButton.draw(panel, 0, 700, null);
		moreButton.draw(panel, 125, 594, null);
		thanksButton.draw(panel, 125, 700, null);
		selectRing.draw(panel, 270, 606, tick, null);
		startIcon.draw(panel, 276, 640, null);
	}

	public void update() {
		// Loading states have no case here because the loader threads advance loadProgress
		// themselves; cases 3, 4 and 6 run empty methods.
		switch (state) {
		case 1: // Menu
			tick();
			break;
		case 2: // Shop
			if (subScreen != null) {
				subScreen.update();
			}
			break;
		case 3:
			updatePause();
			break;
		case 4:
			updateTransition();
			break;
		case 5:
			updateLevelSelect();
			break;
		case 6:
			updateIdle();
			break;
		}
	}

	public void drawPause(Canvas c) {

	}

	public void tick() {
		tick++;
	}

	public void drawTransition(Canvas c) {

	}

	public void updatePause() {

	}

	public void drawLevelSelect(Canvas c) {
		levelSelectBg.draw(c, 0, 0, null);
		backButton.draw(c, 0, 710, null);
		selectShopButton.draw(c, 253, 729, null);
		// Only the tile equal to selectedLevel uses its highlighted image; 0 highlights none, and
		// any other value draws no tiles.
		switch (selectedLevel) {
		case 0: // none selected
			map1Tile.draw(c, 22, 10, null);
			map2Tile.draw(c, 256, 10, null);
			map3Tile.draw(c, 22, 240, null);
			map4Tile.draw(c, 256, 240, null);
			map5Tile.draw(c, 22, 470, null);
			map6Tile.draw(c, 256, 470, null);
			break;
		case 1:
			map1SelTile.draw(c, 22, 10, null);
			map2Tile.draw(c, 256, 10, null);
			map3Tile.draw(c, 22, 240, null);
			map4Tile.draw(c, 256, 240, null);
			map5Tile.draw(c, 22, 470, null);
			map6Tile.draw(c, 256, 470, null);
			break;
		case 2:
			map1Tile.draw(c, 22, 10, null);
			map2SelTile.draw(c, 256, 10, null);
			map3Tile.draw(c, 22, 240, null);
			map4Tile.draw(c, 256, 240, null);
			map5Tile.draw(c, 22, 470, null);
			map6Tile.draw(c, 256, 470, null);
			break;
		case 3:
			map1Tile.draw(c, 22, 10, null);
			map2Tile.draw(c, 256, 10, null);
			map3SelTile.draw(c, 22, 240, null);
			map4Tile.draw(c, 256, 240, null);
			map5Tile.draw(c, 22, 470, null);
			map6Tile.draw(c, 256, 470, null);
			break;
		case 4:
			map1Tile.draw(c, 22, 10, null);
			map2Tile.draw(c, 256, 10, null);
			map3Tile.draw(c, 22, 240, null);
			map4SelTile.draw(c, 256, 240, null);
			map5Tile.draw(c, 22, 470, null);
			map6Tile.draw(c, 256, 470, null);
			break;
		case 5:
			map1Tile.draw(c, 22, 10, null);
			map2Tile.draw(c, 256, 10, null);
			map3Tile.draw(c, 22, 240, null);
			map4Tile.draw(c, 256, 240, null);
			map5SelTile.draw(c, 22, 470, null);
			map6Tile.draw(c, 256, 470, null);
			break;
		case 6:
			map1Tile.draw(c, 22, 10, null);
			map2Tile.draw(c, 256, 10, null);
			map3Tile.draw(c, 22, 240, null);
			map4Tile.draw(c, 256, 240, null);
			map5Tile.draw(c, 22, 470, null);
			map6SelTile.draw(c, 256, 470, null);
			break;
		}
		// Level n locks tiles n+1 to 6; level 4, for example, locks 5 and 6. Level 6 or more, or
		// below 1, draws no lock.
		switch (GameState.level) { // lock every level above the unlocked one
		case 1:
			lockIcon.draw(c, 335, 96, null);
			lockIcon.draw(c, 105, 324, null);
			lockIcon.draw(c, 335, 324, null);
			lockIcon.draw(c, 105, 570, null);
			lockIcon.draw(c, 335, 570, null);
			break;
		case 2:
			lockIcon.draw(c, 105, 324, null);
			lockIcon.draw(c, 335, 324, null);
			lockIcon.draw(c, 105, 570, null);
			lockIcon.draw(c, 335, 570, null);
			break;
		case 3:
			lockIcon.draw(c, 335, 324, null);
			lockIcon.draw(c, 105, 570, null);
			lockIcon.draw(c, 335, 570, null);
			break;
		case 4:
			lockIcon.draw(c, 105, 570, null);
			lockIcon.draw(c, 335, 570, null);
			break;
		case 5:
			lockIcon.draw(c, 335, 570, null);
			break;
		}
	}

	public void updateTransition() {

	}

	public void updateLevelSelect() {

	}

	public void startGame() {
		// GameStartThread counts up from 0 and runs its setup steps as it passes 10, 20, 40, 60,
		// 70 and 99.
		state = 6;
		loadProgress = 0;
		new GameStartThread(this).start();
	}

	/**
	 * loadingBg and progressBar are kept because the loading screen draws them while the loader
	 * thread calls this; drawMenu, drawLevelSelect and drawHelp then need loadImages first.
	 */
	protected void recycleImages() {
		bgImage.recycle();
		selectRing.recycle();
		startIcon.recycle();
		shopButton.recycle();
		thanksButton.recycle();
		helpButton.recycle();
		moreButton.recycle();
		soundOnIcon.recycle();
		soundOffIcon.recycle();
		helpBg.recycle();
		helpText.recycle();

		levelSelectBg.recycle();
		lockIcon.recycle();
		backButton.recycle();
		map1Tile.recycle();
		map1SelTile.recycle();
		map2Tile.recycle();
		map2SelTile.recycle();
		map3Tile.recycle();
		map3SelTile.recycle();
		map4Tile.recycle();
		map4SelTile.recycle();
		map5Tile.recycle();
		map5SelTile.recycle();
		map6Tile.recycle();
		map6SelTile.recycle();
	}

	public void collectGarbage() {
		// System.gc only asks the VM to collect; the loader threads call it at the end.
		System.gc();
	}

	public void startLoadingThread() {
		// Leaves loadProgress and state untouched; if loadProgress is already 100,
		// MenuLoadThread's loop does nothing.
		new MenuLoadThread(this).start();
	}

	public void startEndThread() {
		// Likewise needs loadProgress below 100; ResultThread ends in state 5.
		new ResultThread(this).start();
	}
}
