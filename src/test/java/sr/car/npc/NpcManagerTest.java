/*
 * Drives NpcManager and Tutor directly, with no taps, inside a game that GameTest has started. It
 * checks that a traffic car holds its lane slot and cooldown, that timed traffic waits for lanes
 * off cooldown at speeds 6 and 4, and that the helper plane can come again only after it has left.
 * The static lists and arrays are rebuilt by new NpcManager and createState before use.
 */
package sr.car.npc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import app.car.render.HelpScreen;
import sr.car.GameTest;
import sr.car.game.GameScreen;

public class NpcManagerTest extends GameTest {

	@Test
	public void aCarTakesItsLaneSlotAndGivesItBackOnce() {
		new NpcManager();
		GameScreen.createState();
		// The car lands at x 152, marks slot 2 taken and sets that slot's cooldown to 100.
		NpcManager.addTrafficCar9(0, 0, 0, 2);
		Vehicle car = NpcManager.sprites.get(0);
		assertEquals(152, car.x, 0);
		assertEquals(1, NpcManager.slotOccupied[2]);
		assertEquals(100, NpcManager.cooldowns[2]);
		// At y 900 the car is below the 800-high display. The second update checks that the slot
		// is given back only once: it must stay at 0, not drop below.
		car.y = 900;
		car.update();
		car.update();
		assertTrue(car.destroyed);
		assertEquals(0, NpcManager.slotOccupied[2]);
		assertTrue("its boxes leave the road", car.bodyBox.bottom < 0 && car.hitBox.bottom < 0);
	}

	@Test
	public void timedTrafficComesOnlyInLanesOffCooldown() {
		HelpScreen.mainScreen.selectedLevel = 2;
		NpcManager manager = new NpcManager();
		GameScreen.createState();
		NpcManager.sprites.clear();
		GameScreen.state.speed = 6;
		// While every lane's cooldown is 200, 40 updates bring no car. Once they are zeroed a car
		// appears within 200 updates, and its own lane's cooldown becomes 100.
		java.util.Arrays.fill(NpcManager.cooldowns, 200);
		for (int i = 0; i < 40; i++) {
			manager.update();
		}
		assertTrue("all lanes cooling down", NpcManager.sprites.isEmpty());
		java.util.Arrays.fill(NpcManager.cooldowns, 0);
		for (int i = 0; i < 200 && NpcManager.sprites.isEmpty(); i++) {
			manager.update();
		}
		assertFalse(NpcManager.sprites.isEmpty());
		assertEquals(100, NpcManager.cooldowns[NpcManager.sprites.get(0).lane]);

		NpcManager.sprites.clear();
		GameScreen.state.speed = 4;
		for (int i = 0; i < 300 && NpcManager.sprites.isEmpty(); i++) {
			manager.update();
		}
		assertFalse("traffic at speed 4", NpcManager.sprites.isEmpty());
	}

	@Test
	public void helperPlaneMayComeAgainOnlyAfterItLeft() {
		GameScreen.createHero();
		Tutor helper = new Tutor();
		assertTrue(helper.canSpawn);
		helper.spawn();
		// canSpawn is cleared by hand; the plane's leaving has to set it true again.
		helper.canSpawn = false;
		int ticks = 0;
		while (!helper.hidden && ticks++ < 2000) {
			helper.update();
		}
		assertTrue("it left", helper.hidden);
		assertTrue(helper.canSpawn);
		helper.spawn();
		ticks = 0;
		while (!helper.hidden && ticks++ < 2000) {
			helper.update();
		}
		// The second flight must also last more than 600 updates.
		assertTrue("the second flight hovers as long", ticks > 600);
	}
}
