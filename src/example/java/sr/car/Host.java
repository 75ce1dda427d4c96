package sr.car;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowSurfaceView;

import app.car.render.GameView;
import sr.car.activity.MainActivity;

/**
 * The host's part of a run: MainActivity on a 480x800 display, its GameView given a surface
 * whose canvas is backed by a bitmap, so that GameView's own loop draws into it.
 */
public class Host {
	public final MainActivity activity;
	public final GameView view;
	private final Bitmap back = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
	private final Bitmap screen = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);

	public Host() {
		GameView.drawEnabled = true;
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		view = (GameView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		Canvas canvas = new Canvas(back);
		GameView.holder = new ShadowSurfaceView.FakeSurfaceHolder() {
			@Override
			public Canvas lockCanvas() {
				return canvas;
			}

			@Override
			public void unlockCanvasAndPost(Canvas c) {
				synchronized (screen) {
					new Canvas(screen).drawBitmap(back, 0, 0, null);
				}
			}
		};
		view.surfaceCreated(GameView.holder);
	}

	public void touch(int action, int x, int y) {
		long now = SystemClock.uptimeMillis();
		MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
		view.dispatchTouchEvent(event);
		event.recycle();
		idle();
	}

	public void tap(int x, int y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
	}

	/** Lets the game run for ms while the main looper handles what it is sent. */
	public void waitMs(long ms) {
		long end = System.currentTimeMillis() + ms;
		while (System.currentTimeMillis() < end) {
			pause(10);
			idle();
		}
	}

	/** Waits up to ms for condition; returns whether it came true. */
	public boolean waitFor(BooleanSupplier condition, long ms) {
		long end = System.currentTimeMillis() + ms;
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > end) {
				return false;
			}
			pause(10);
			idle();
		}
		return true;
	}

	/** A real sleep: Robolectric's SystemClock.sleep only moves its clock. */
	private static void pause(long ms) {
		try {
			Thread.sleep(ms);
		} catch (InterruptedException e) {
			throw new IllegalStateException(e);
		}
	}

	public void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The last frame the game posted. */
	public Bitmap frame() {
		synchronized (screen) {
			return screen.copy(Bitmap.Config.ARGB_8888, false);
		}
	}

	public void shot(File file) throws IOException {
		file.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(file)) {
			frame().compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}

	/** Ends GameView's loop, so that the next run starts alone. */
	public void stop() {
		GameView.running = false;
		pause(300);
	}
}
