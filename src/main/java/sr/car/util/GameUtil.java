package sr.car.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import java.io.IOException;
import java.io.InputStream;
import java.util.Random;

import app.car.render.GameView;

public class GameUtil {
	public static Paint paint = new Paint();
	private static Random random = new Random();

	/** Decodes an image from the app's assets, e.g. "imgs/menu/quan.png". */
	public static Bitmap loadBitmap(String path) {
		try (InputStream in = GameView.activity.getAssets().open(path)) {
			return BitmapFactory.decodeStream(in);
		} catch (IOException e) {
			throw new IllegalStateException("missing image " + path, e);
		}
	}

	/** Inclusive at both ends: randomInt(0, 6) gives 0 to 6. */
	public static int randomInt(int min, int max) {
		return min + random.nextInt(max - min + 1);
	}

	public static boolean intersects(RectF a, RectF b) {
		return RectF.intersects(a, b);
	}

	/** Draws value's decimal digits left to right from x, step apart; digits[d] shows d. */
	public static void drawNumber(Canvas c, Sprite[] digits, int value, float x, float y, int step) {
		String text = Integer.toString(value);
		for (int i = 0; i < text.length(); i++) {
			digits[text.charAt(i) - '0'].draw(c, x + i * step, y, null);
		}
	}
}
