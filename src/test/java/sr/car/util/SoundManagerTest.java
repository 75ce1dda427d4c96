/*
 * Checks the sound manager's stream table, where a nonzero entry at a sound's index means that
 * sound is playing and zero means it is stopped. Sounds are driven by direct play calls or by taps
 * through the host, and each test expects menu music (index 1) to be playing when the game starts.
 */
package sr.car.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;

import app.car.render.GameScene;
import app.car.render.GameView;
import sr.car.GameTest;
import sr.car.game.GameScreen;

public class SoundManagerTest extends GameTest {

	@Test
	public void musicEngineAndPlaneLoopUntilTheirStops() {
		int[] streams = GameView.soundManager.streams;
		assertNotEquals("menu music from the start", 0, streams[1]);
		GameView.soundManager.play(2);
		// Starting race music 2 clears the menu music entry.
		assertEquals("one music at a time", 0, streams[1]);
		assertNotEquals(0, streams[2]);
		GameView.soundManager.play(10);
		GameView.soundManager.play(12);
		GameView.soundManager.play(7);
		// Sound 7 plays once, so its entry is already zero right after play.
		assertEquals("a blast plays once", 0, streams[7]);
		GameView.soundManager.play(3);
		assertEquals(0, streams[2]);
		// Sounds 11 and 13 stop the engine and plane loops.
		assertNotEquals("3 stops only the music", 0, streams[10]);
		GameView.soundManager.play(11);
		assertEquals(0, streams[10]);
		assertNotEquals(0, streams[12]);
		GameView.soundManager.play(13);
		assertEquals(0, streams[12]);
	}

	@Test
	public void nothingPlaysWhileTheMenuTurnedSoundOff() {
		int[] streams = GameView.soundManager.streams;
		// This menu tap turns sound off and clears the menu music; the second tap turns it back
		// on.
		host.tap(440, 40);
		assertEquals(0, streams[1]);
		GameView.soundManager.play(2);
		GameView.soundManager.play(10);
		assertEquals(0, streams[2]);
		assertEquals(0, streams[10]);
		host.tap(440, 40);
		assertNotEquals(0, streams[1]);
	}

	@Test
	public void pauseStopsMusicEngineAndPlaneAndContinueStartsThem() {
		int[] streams = GameView.soundManager.streams;
		startRace();
		GameScreen.hero.health = 10;
		assertNotEquals("race music", 0, streams[2]);
		await("engine after 120 ticks", () -> streams[10] != 0);
		// Raising the distance to 100 lets the helper plane, with loop 12, appear.
		GameScene.distance = 100;
		await("the helper plane comes", () -> !GameScreen.tutor.hidden && streams[12] != 0);
		// The pause tap clears all three loops; the continue tap at (250, 220) restarts them.
		host.tap(440, 20);
		assertEquals(0, streams[2]);
		assertEquals(0, streams[10]);
		assertEquals(0, streams[12]);
		host.tap(250, 220);
		assertNotEquals(0, streams[2]);
		assertNotEquals(0, streams[10]);
		assertNotEquals(0, streams[12]);
	}
}
