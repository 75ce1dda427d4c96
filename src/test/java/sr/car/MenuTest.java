/*
 * Drives the main menu by tapping points of the 480x800 layout through Host, then checks
 * MenuScreen.state right after each tap and, through shows, that the matching image reaches a
 * posted frame. Frames come from GameView's own loop, so image checks are awaited while state
 * checks are not. Each test starts from a fresh activity that GameTest builds.
 */
package sr.car;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import app.car.render.HelpScreen;
import app.car.render.MenuScreen;
import sr.car.data.GameState;

public class MenuTest extends GameTest {

	@Test
	public void startsOnTheMainMenu() {
		assertEquals(1, MenuScreen.state);
		// shows compares only the centre pixel of c.png as drawn at 276, 640, so this waits until
		// the loop has posted a menu frame.
		await("menu drawn", () -> shows("imgs/menu/c.png", 276, 640));
	}

	@Test
	public void soundButtonTurnsSoundOffAndOn() {
		// The same spot is tapped twice, and the test expects each tap to flip MenuScreen.soundOn.
		host.tap(440, 40);
		assertFalse(MenuScreen.soundOn);
		await("sound off icon", () -> shows("imgs/menu/sy2.png", 410, 20));
		host.tap(440, 40);
		assertTrue(MenuScreen.soundOn);
	}

	@Test
	public void helpOpensAndCloses() {
		host.tap(50, 745);
		assertEquals(7, MenuScreen.state);
		await("help text", () -> shows("imgs/menu/helptext.png", 46, 181));
		host.tap(400, 120);
		assertEquals(1, MenuScreen.state);
	}

	@Test
	public void thanksOpensAndCloses() {
		host.tap(175, 745);
		assertEquals(9, MenuScreen.state);
		await("thanks text", () -> shows("imgs/menu/thanks.png", 46, 181));
		host.tap(200, 400);
		// A tap inside the panel but away from the close button at 400, 120 must leave state 9 as
		// it is.
		assertEquals("only the close button closes", 9, MenuScreen.state);
		host.tap(400, 120);
		assertEquals(1, MenuScreen.state);
	}

	@Test
	public void moreShowsTheAdServiceNotice() {
		// This button changes no state; its only sign is the toast text that ShadowToast records.
		host.tap(175, 640);
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("More games"));
	}

	@Test
	public void shopOpensFromTheMenu() {
		host.tap(60, 640);
		assertEquals(10, MenuScreen.state);
		// awaitLoaded needs state 2 and a full loading bar, then waits 100 ms more, so the shop
		// image is checked only after loading has ended.
		awaitLoaded("shop", 2);
		await("shop drawn with the equip button for the owned car", () -> shows("imgs/shop/zhuangbei.png", 255, 729));
	}

	@Test
	public void levelSelectIgnoresLockedTilesSelectsStartsAndExits() {
		host.tap(350, 690);
		assertEquals(5, MenuScreen.state);
		host.tap(360, 100);
		// On a first run the saved level is 1, so the level 2 tile at 360, 100 is ignored and
		// nothing is selected.
		assertEquals("level 2 is locked", 0, HelpScreen.mainScreen.selectedLevel);
		host.tap(100, 100);
		assertEquals(1, HelpScreen.mainScreen.selectedLevel);
		await("selected tile drawn", () -> shows("imgs/menu/map1_.png", 22, 10));
		host.tap(100, 760);
		assertEquals(1, MenuScreen.state);

		// Raising GameState.level by hand unlocks level 2 without a race; its tile then selects on
		// the first tap and starts the level on the second.
		GameState.level = 2;
		host.tap(350, 690);
		host.tap(360, 100);
		assertEquals(2, HelpScreen.mainScreen.selectedLevel);
		host.tap(360, 100);
		assertEquals("a second tap starts the level", 6, MenuScreen.state);
		await("level 2 loaded", () -> HelpScreen.mode == 5);
	}
}
