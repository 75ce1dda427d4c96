package sr.car;

import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.car.render.HelpScreen;
import app.car.render.MenuScreen;
import pay.Billing;
import sr.car.game.GameScreen;
import sr.car.util.GameUtil;

/** Each test plays a fresh MainActivity in its host, as a player would. */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTest {
	protected Host host;

	@Before
	public void startGame() {
		host = new Host();
	}

	@After
	public void stopGame() {
		host.stop();
		Billing.setPaid(false);
	}

	protected void await(String what, BooleanSupplier condition) {
		assertTrue(what, host.waitFor(condition, 15000));
	}

	/** Waits until a loading bar has ended in the menu state given; its thread ends 10 ms later. */
	protected void awaitLoaded(String what, int state) {
		await(what, () -> MenuScreen.state == state && HelpScreen.mainScreen.loadProgress == 100);
		host.waitMs(100);
	}

	/** Whether the last frame shows the image's centre where the game draws it at x, y. */
	protected boolean shows(String image, int x, int y) {
		Bitmap art = GameUtil.loadBitmap(image);
		int w = art.getWidth() / 2, h = art.getHeight() / 2;
		return host.frame().getPixel(x + w, y + h) == art.getPixel(w, h);
	}

	/** From the menu through the level select and the tutorial pages into level 1's race. */
	protected void startRace() {
		startLevelOne();
		skipTutorial();
	}

	/** From the menu through the level select to level 1's tutorial pages. */
	protected void startLevelOne() {
		host.tap(350, 690);
		host.tap(100, 100);
		host.tap(100, 100);
		await("tutorial pages", () -> HelpScreen.mode == 5);
	}

	/** Taps through the tutorial pages and the race's intro. */
	protected void skipTutorial() {
		await("taps skip the pages", () -> {
			host.tap(200, 20);
			return HelpScreen.mode == 3;
		});
		await("taps skip the intro", () -> {
			host.tap(200, 20);
			return GameScreen.transition > 200;
		});
	}
}
