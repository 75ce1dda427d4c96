/*
 * Checks that GameState and SaveStore round-trip progress through SharedPreferences, without
 * starting the game. A bare Activity stands in as GameView.activity, which is all prefs() needs to
 * reach the preferences. firstRun expects nothing to be saved yet, so every value there comes from
 * the defaults in GameState's constructor.
 */
package sr.car.data;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.app.Activity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.car.render.GameView;

@RunWith(RobolectricTestRunner.class)
public class SaveStoreTest {

	@Before
	public void activity() {
		// The activity is only built, not set up; getSharedPreferences works on it as it is.
		GameView.activity = Robolectric.buildActivity(Activity.class).get();
	}

	@Test
	public void firstRunOwnsCarOneWithLevelOneUnlocked() {
		// With no keys saved, each get returns its default: level 1, car 1 with colour 1, levels
		// {1, 0, 0, 0, 0}, and six zero points.
		new GameState();
		assertEquals(0, GameState.money);
		assertEquals(1, GameState.level);
		assertEquals(1, GameState.present);
		assertEquals(1, GameState.presentColor);
		assertArrayEquals(new int[] { 1, 0, 0, 0, 0 }, GameState.levels);
		assertArrayEquals(new int[6], GameState.points);
	}

	@Test
	public void eachSetterSavesAtOnce() {
		// Each setter commits at once, so the new GameState reads them without save(); points are
		// kept as the text "5,0,70,0,0,600".
		SaveStore.setLevel(4);
		SaveStore.setMoney(1234);
		SaveStore.setPoints(new int[] { 5, 0, 70, 0, 0, 600 });
		new GameState();
		assertEquals(4, GameState.level);
		assertEquals(1234, GameState.money);
		assertArrayEquals(new int[] { 5, 0, 70, 0, 0, 600 }, GameState.points);
	}

	@Test
	public void saveKeepsEverything() {
		new GameState();
		GameState.present = 3;
		GameState.presentColor = 2;
		GameState.presentLt = 4;
		GameState.presentFh = 5;
		GameState.allPoints = 1;
		GameState.levels = new int[] { 1, 0, 2, 0, 0 };
		GameState.ltStats = new int[] { 1, 0, 0, 1, 0 };
		GameState.fhStats = new int[] { 0, 0, 0, 0, 1 };
		GameState.save();
		// The statics are zeroed after save(), so every asserted value has to come back from the
		// stored ints and the comma text parsed into new arrays.
		GameState.present = GameState.presentColor = GameState.presentLt = GameState.presentFh = 0;
		GameState.allPoints = 0;
		new GameState();
		assertEquals(3, GameState.present);
		assertEquals(2, GameState.presentColor);
		assertEquals(4, GameState.presentLt);
		assertEquals(5, GameState.presentFh);
		assertEquals(1, GameState.allPoints);
		assertArrayEquals(new int[] { 1, 0, 2, 0, 0 }, GameState.levels);
		assertArrayEquals(new int[] { 1, 0, 0, 1, 0 }, GameState.ltStats);
		assertArrayEquals(new int[] { 0, 0, 0, 0, 1 }, GameState.fhStats);
	}
}
