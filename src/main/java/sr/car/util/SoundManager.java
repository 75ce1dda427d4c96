package sr.car.util;

import android.content.res.AssetFileDescriptor;
import android.media.SoundPool;

import java.io.IOException;

import app.car.render.GameView;
import app.car.render.MenuScreen;

/**
 * Plays sounds 1 to 20 from assets/sounds. 1 (menu) and 2 (race) are music and loop until 3;
 * 10 (engine) loops until 11 and 12 (plane) until 13; every other id plays once. Nothing sounds
 * while MenuScreen.soundOn is false.
 */
public class SoundManager {
	private final SoundPool pool = new SoundPool.Builder().setMaxStreams(8).build();
	private final int[] sounds = new int[21];
	// Streams of the looping sounds, 0 while silent.
	int music, engine, plane;

	public SoundManager() {
		for (int id = 1; id < sounds.length; id++) {
			try (AssetFileDescriptor file = GameView.activity.getAssets().openFd("sounds/" + id + ".wav")) {
				sounds[id] = pool.load(file, 1);
			} catch (IOException e) {
				throw new IllegalStateException("missing sound " + id, e);
			}
		}
	}

	public void play(int id) {
		if (!MenuScreen.soundOn) {
			return;
		}
		switch (id) {
		case 1:
		case 2:
			pool.stop(music);
			music = loop(id);
			break;
		case 3:
			pool.stop(music);
			music = 0;
			break;
		case 10:
			pool.stop(engine);
			engine = loop(id);
			break;
		case 11:
			pool.stop(engine);
			engine = 0;
			break;
		case 12:
			pool.stop(plane);
			plane = loop(id);
			break;
		case 13:
			pool.stop(plane);
			plane = 0;
			break;
		default:
			pool.play(sounds[id], 1, 1, 1, 0, 1);
		}
	}

	private int loop(int id) {
		return pool.play(sounds[id], 1, 1, 1, -1, 1);
	}
}
