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
	// Stream of each looping sound (1, 2, 10, 12) while it plays, else 0.
	final int[] streams = new int[21];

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
		case 3:
			stop(1);
			stop(2);
			if (id != 3) {
				streams[id] = pool.play(sounds[id], 1, 1, 1, -1, 1);
			}
			break;
		case 10:
		case 12:
			stop(id);
			streams[id] = pool.play(sounds[id], 1, 1, 1, -1, 1);
			break;
		case 11:
		case 13:
			stop(id - 1);
			break;
		default:
			pool.play(sounds[id], 1, 1, 1, 0, 1);
		}
	}

	private void stop(int id) {
		pool.stop(streams[id]);
		streams[id] = 0;
	}
}
