/*
 * Opens the shop from the menu and buys or equips cars, wheels and gold packs by tapping tabs, the
 * slide arrow at 360, 300 and the buy button at 360, 760. GameState.money is set before the shop
 * opens. press waits 600 ms after each tap, because the buy button acts for the item the last
 * drawn frame showed.
 */
package sr.car;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import app.car.render.MenuScreen;
import pay.Billing;
import sr.car.data.GameState;

public class ShopTest extends GameTest {

	private void openShop() {
		host.tap(60, 640);
		awaitLoaded("shop", 2);
	}

	/** Taps and lets the shop draw, which decides what the buy button does for the item in view. */
	private void press(int x, int y) {
		host.tap(x, y);
		host.waitMs(600);
	}

	@Test
	public void tabsAndSlidesChangeTheItemInView() {
		GameState.money = 10000;
		openShop();
		press(176, 106);
		await("first wheel", () -> shows("imgs/shop/lun1.png", 120, 200));
		press(360, 300);
		await("second wheel", () -> shows("imgs/shop/lun2.png", 120, 200));
		press(360, 760);
		// Buying the second wheel sets ltStats[1] and leaves [0] alone; its price of 3000 takes
		// 10000 down to 7000.
		assertEquals(1, GameState.ltStats[1]);
		assertEquals(0, GameState.ltStats[0]);
		assertEquals(10000 - 3000, GameState.money);
	}

	@Test
	public void buyingTakesThePriceOrShowsNotEnough() {
		// 25000 buys the second car at 20000 and leaves 5000. The next car costs more than that,
		// so the notice shows and nothing changes.
		GameState.money = 25000;
		openShop();
		press(360, 300);
		press(360, 760);
		assertEquals(1, GameState.levels[1]);
		assertEquals(2, GameState.present);
		assertEquals(5000, GameState.money);

		press(360, 300);
		press(360, 760);
		await("not enough notice", () -> shows("imgs/shop/buzu.png", 39, 344));
		assertEquals(0, GameState.levels[2]);
		assertEquals(5000, GameState.money);
	}

	@Test
	public void equipsAnOwnedItem() {
		// With the third car already owned before the shop opens, the buy button only equips it
		// and money stays at 0.
		GameState.levels[2] = 1;
		openShop();
		press(360, 300);
		press(360, 300);
		press(360, 760);
		assertEquals(3, GameState.present);
		assertEquals(0, GameState.money);
	}

	@Test
	public void realMoneyItemAsksBillingAndNeedsPayment() {
		openShop();
		// Four slides reach the fifth car, which is sold for real money. Billing.setPaid decides
		// what Billing.pay answers, and GameTest resets it after each test.
		for (int i = 0; i < 4; i++) {
			press(360, 300);
		}
		press(360, 760);
		assertEquals("unpaid", 0, GameState.levels[4]);
		assertEquals(1, GameState.present);

		Billing.setPaid(true);
		press(360, 760);
		assertEquals(1, GameState.levels[4]);
		assertEquals(5, GameState.present);

		press(424, 606);
		press(360, 300);
		press(360, 760);
		// In MainActivity.buy, what 17 grants (17 - 15) * 10000 = 20000, starting from money 0.
		assertEquals("gold pack 2", 20000, GameState.money);
	}

	@Test
	public void leavingTheShopReturnsToTheMenu() {
		openShop();
		host.tap(100, 760);
		assertEquals(11, MenuScreen.state);
		awaitLoaded("menu", 1);
		await("menu images loaded again", () -> shows("imgs/menu/c.png", 276, 640));
	}
}
