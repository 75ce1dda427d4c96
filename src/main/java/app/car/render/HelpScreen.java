/*
 * Routes drawing and touch input to one of several screens chosen by the shared static mode: the
 * menu, the game scene, a lock image or a timed help sequence. In help mode each draw call
 * advances a frame counter, and drawHelp picks the help page and arrow from the counter's range.
 * Once the counter reaches 1600 it switches to scene mode. Touches are first scaled into a 480x800
 * layout, then sent to the menu or scene screen, or used to skip help stages or leave the lock
 * screen.
 */
package app.car.render;

import android.graphics.Canvas;
import sr.car.util.GameUtil;
import sr.car.util.Sprite;
import sr.car.game.GameScreen;

public class HelpScreen {
	private static final byte FLAG_INTRO = 1;
	public static final byte FLAG_MAIN = 2;
	private static final byte FLAG_SCENE = 3;
	private static final byte FLAG_LOCK = 4;
	private static final byte FLAG_HELP = 5;

	private static final byte TOUCH_UP = 1;

	/**
	 * Static, so every instance shares it; draw and onTouch both switch on it, and the
	 * constructor, showScene, showHelp and returnToMain set it.
	 */
	public static byte mode;

	/**
	 * In scene mode draw calls sceneScreen.update, so sceneScreen must already be set, as
	 * openScene does, before this mode is drawn.
	 */
	public static void showScene() {
		mode = FLAG_SCENE;
		GameView.soundManager.play(2);
	}

	// Creates the scene screen on first use, otherwise resets it
	public static void openScene() {
		if (sceneScreen == null) {
			sceneScreen = new GameScreen();
		} else {
			sceneScreen.init();
		}
	}

	/**
	 * frameCounter is not reset here, only in the constructor, so the help sequence carries on
	 * from wherever the counter stands.
	 */
	public static void showHelp() {
		mode = FLAG_HELP;
	}

	public static MenuScreen mainScreen;

	public static GameScreen sceneScreen;
	private Sprite lockImage;

	private static int startValue = 1;
	private Sprite arrowRight;
	private Sprite arrowLeft;

	private void loadImages() {
		lockImage = new Sprite(GameUtil.loadBitmap("imgs/menu/lock.jpg"));
		helpImages[0] = new Sprite(GameUtil.loadBitmap("imgs/help/bangzhu1.png"));
		helpImages[1] = new Sprite(GameUtil.loadBitmap("imgs/help/bangzhu2.png"));
		helpImages[2] = new Sprite(GameUtil.loadBitmap("imgs/help/bangzhu3.png"));
		helpImages[3] = new Sprite(GameUtil.loadBitmap("imgs/help/bangzhu4.png"));
		helpImages[4] = new Sprite(GameUtil.loadBitmap("imgs/help/bangzhu5.png"));
		helpImages[5] = new Sprite(GameUtil.loadBitmap("imgs/help/bangzhu6.png"));
		helpImages[6] = new Sprite(GameUtil.loadBitmap("imgs/help/bangzhu7.png"));
		helpImages[7] = new Sprite(GameUtil.loadBitmap("imgs/help/bangzhu8.png"));
		arrowRight = new Sprite(GameUtil.loadBitmap("imgs/help/jiantou.png"));
		arrowLeft = new Sprite(GameUtil.loadBitmap("imgs/help/jiantoul.png"));
		deviceImage = new Sprite(GameUtil.loadBitmap("imgs/help/device.jpg"));
	}

	/**
	 * Assigns the static mainScreen, so each new instance replaces the menu screen the others
	 * share.
	 */
	public HelpScreen() {
		mainScreen = new MenuScreen();
		mode = FLAG_MAIN;
		frameCounter = 0;
		prepare();
		loadImages();
	}

	private void prepare() {
	}

	private Sprite deviceImage;
	private int frameCounter;
	/**
	 * Shown in reverse order: index 7 in the first stage, index 0 in the last.
	 */
	private Sprite[] helpImages = new Sprite[8];
	/**
	 * FRAME_BOUND2 to FRAME_BOUND9 split frames 0 to 1599 into eight 200-frame stages;
	 * FRAME_BOUND1 only sets how long touches are ignored at the start.
	 */
	private static final int FRAME_BOUND1 = 50;
	private static final int FRAME_BOUND2 = 200;
	private static final int FRAME_BOUND3 = 400;
	private static final int FRAME_BOUND4 = 600;
	private static final int FRAME_BOUND5 = 800;
	private static final int FRAME_BOUND6 = 1000;
	private static final int FRAME_BOUND7 = 1200;
	private static final int FRAME_BOUND8 = 1400;
	private static final int FRAME_BOUND9 = 1600;

	public void draw(Canvas canvas) {
		switch (mode) {
		case FLAG_HELP:
			nextFrame();
			drawHelp(canvas);
			break;
		case FLAG_SCENE:
			sceneScreen.update();
			sceneScreen.draw(canvas);
			break;
		case FLAG_LOCK:
			drawLock(canvas);
			break;
		case FLAG_MAIN:
			mainScreen.update();
			mainScreen.draw(canvas);
			break;
		}
	}

	/**
	 * Synchronized like advanceStage, so a skip cannot interleave with an increment on the same
	 * instance.
	 */
	private synchronized void nextFrame() {
		++frameCounter;
	}

	// Each stage of 200 frames shows one help page with a blinking arrow
	private void drawHelp(Canvas canvas) {
		// The device backdrop is drawn under every page until the sequence ends.
		if (frameCounter < FRAME_BOUND9) {
			deviceImage.draw(canvas, 0F, 0F, null);
		}
		if (frameCounter < FRAME_BOUND2) {
			helpImages[7].draw(canvas, 160F, 60F, null);
			// The arrow is skipped only on multiples of 40, e.g. frames 40, 80 and 120, so it
			// flickers off for one frame in forty.
			if (frameCounter % 40 != 0)
				arrowLeft.draw(canvas, 170F, -40F, null);
		} else if (frameCounter < FRAME_BOUND3) {
			helpImages[6].draw(canvas, 153F, 621F, null);
			if (frameCounter % 40 != 0)
				arrowLeft.draw(canvas, 233F, 490F, null);
		} else if (frameCounter < FRAME_BOUND4) {
			helpImages[5].draw(canvas, 5F, 582F, null);
			if (frameCounter % 40 != 0)
				arrowRight.draw(canvas, 55F, 446F, null);
        } else if (frameCounter < FRAME_BOUND5) {
            helpImages[4].draw(canvas, 33F, 82F, null);
            if (frameCounter % 40 != 0)
                arrowLeft.draw(canvas, 65F, -20F, null);
        } else if (frameCounter < FRAME_BOUND6) {
            helpImages[3].draw(canvas, 33F, 82F, null);
            if (frameCounter % 40 != 0) {
                arrowRight.draw(canvas, 65F, -40F, null);
            }
        } else if (frameCounter < FRAME_BOUND7) {
            helpImages[2].draw(canvas, 67F, 450F, null);
            if (frameCounter % 40 != 0) {
                arrowLeft.draw(canvas, 23F, 352F, null);
            }
        } else if (frameCounter < FRAME_BOUND8) {
            helpImages[1].draw(canvas, 107F, 266F, null);
            if (frameCounter % 40 != 0) {
                arrowRight.draw(canvas, 100F, 157F, null);
            }
        } else if (frameCounter < FRAME_BOUND9) {
            helpImages[0].draw(canvas, 69F, 677F, null);
            // The last stage swaps direction at the same spot: left arrow for frames 1400 to 1499,
            // right arrow from 1500.
            if (frameCounter < 1500)
                arrowLeft.draw(canvas, 113F, 703F, null);
            else
                arrowRight.draw(canvas, 113F, 703F, null);
        } else {
			// Reached from frame 1600 on; from then only the scene is drawn, since mode no longer
			// selects help.
			showScene();
		}
	}

	private void drawLock(Canvas canvas) {
		lockImage.draw(canvas, 0F, 0F, null);
	}

	// Maps a touch coordinate onto the 480x800 layout
	private int toScreenX(float x) {
		// E.g. on a 720-pixel-wide screen a touch at x=360 gives 480*360/720 = 240; the cast
		// truncates toward zero.
		return (int) (480 * x / GameView.screenWidth);
	}

	private int toScreenY(float y) {
		return (int) (800 * y / GameView.screenHeight);
	}

	/**
	 * FLAG_INTRO appears only here; draw has no case for it, so nothing is drawn in that mode.
	 */
	public void onTouch(int x, int y, int pointer, byte action) {
		x = toScreenX(x);
		y = toScreenY(y);

		switch (mode) {
		case FLAG_SCENE:
			forwardToScene(x, y, pointer, action);
			break;
		case FLAG_MAIN:
			forwardToMain(x, y, pointer, action);
			break;
		case FLAG_LOCK:
			returnToMain(x, y, pointer, action);
			break;
		case FLAG_INTRO:
			onIntroTouch(x, y, pointer, action);
			break;
		case FLAG_HELP:
			advanceStage(x, y, pointer, action);
			break;
		}
	}

	// Skips to the start of the next help stage
	private synchronized void advanceStage(int x, int y, int pointer, byte action) {
		// Only TOUCH_UP skips; the counter jumps to the next bound, e.g. 250 becomes 400, and the
		// next draw makes it 401 and shows helpImages[5].
		switch (action) {
		case TOUCH_UP:
			// Touch-ups in the first 50 frames are ignored. At 1600 or more no branch matches and
			// the counter is left alone.
			if (frameCounter > FRAME_BOUND1) {
				if (frameCounter < FRAME_BOUND2) {
					frameCounter = FRAME_BOUND2;
				} else if (frameCounter < FRAME_BOUND3) {
					frameCounter = FRAME_BOUND3;
				} else if (frameCounter < FRAME_BOUND4) {
					frameCounter = FRAME_BOUND4;
                } else if (frameCounter < FRAME_BOUND5) {
                    frameCounter = FRAME_BOUND5;
                } else if (frameCounter < FRAME_BOUND6) {
                    frameCounter = FRAME_BOUND6;
                } else if (frameCounter < FRAME_BOUND7) {
                    frameCounter = FRAME_BOUND7;
                } else if (frameCounter < FRAME_BOUND8) {
                    frameCounter = FRAME_BOUND8;
                } else if (frameCounter < FRAME_BOUND9) {
                    frameCounter = FRAME_BOUND9;
                }
			}
			break;
		}
	}

	private void onIntroTouch(int x, int y, int pointer, byte action) {
	}

	/**
	 * Any touch-up anywhere on the lock screen returns to the menu and plays sound 1.
	 */
	private void returnToMain(int x, int y, int pointer, byte action) {
		switch (action) {
		case TOUCH_UP:
			mode = FLAG_MAIN;
			GameView.soundManager.play(1);
			break;
		}
	}

	private void forwardToMain(int x, int y, int pointer, byte action) {
		mainScreen.dispatchTouch(x, y, pointer, action);
	}

	/**
	 * The scene gets coordinates already scaled to the 480x800 layout.
	 */
	private void forwardToScene(int x, int y, int pointer, byte action) {

		sceneScreen.dispatchTouch(x, y, pointer, action);
	}
}
