/*
 * Checks GameUtil's number drawing and random range and Sprite's rotation. It draws on a 100x100
 * bitmap and reads single pixels, where 0 is a transparent pixel that nothing covered.
 */
package sr.car.util;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GameUtilTest {
	private final Bitmap screen = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
	private final Canvas canvas = new Canvas(screen);

	private static Sprite block(int color, int width, int height) {
		Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		bitmap.eraseColor(color);
		return new Sprite(bitmap);
	}

	@Test
	public void drawNumberDrawsEachDigitStepApart() {
		Sprite[] digits = new Sprite[10];
		for (int d = 0; d < 10; d++) {
			// Digit d is a 5x5 block of red 20d + 10, so a pixel tells which digit lies there. For
			// 305 at x 10 with step 17, 3 covers 10 to 14 (red 70), 0 covers 27 to 31 (10) and 5
			// covers 44 to 48 (110); 63 lies past the third digit.
			digits[d] = block(Color.rgb(20 * d + 10, 0, 0), 5, 5);
		}
		GameUtil.drawNumber(canvas, digits, 305, 10, 5, 17);
		assertEquals(Color.rgb(70, 0, 0), screen.getPixel(12, 7));
		assertEquals(Color.rgb(10, 0, 0), screen.getPixel(29, 7));
		assertEquals(Color.rgb(110, 0, 0), screen.getPixel(46, 7));
		assertEquals(0, screen.getPixel(63, 7));
		// A value of 0 draws the single digit 0.
		GameUtil.drawNumber(canvas, digits, 0, 10, 50, 17);
		assertEquals(Color.rgb(10, 0, 0), screen.getPixel(12, 52));
	}

	@Test
	public void randomIntReachesBothEndsAndNoFurther() {
		Set<Integer> seen = new HashSet<>();
		for (int i = 0; i < 2000; i++) {
			// 2000 draws over seven values should reach each one; randomInt(5, 5) calls
			// nextInt(1), which can only give 0, so it returns 5.
			seen.add(GameUtil.randomInt(0, 6));
		}
		assertEquals(Set.of(0, 1, 2, 3, 4, 5, 6), seen);
		assertEquals(5, GameUtil.randomInt(5, 5));
	}

	@Test
	public void spriteRotatesAboutItsCentreOnlyWhenCentred() {
		Sprite bar = block(Color.RED, 20, 4);
		// Turning 90 degrees about (10, 10) moves the bar from x 10 to 30, y 10 to 14 to x 6 to
		// 10, y 10 to 30. That covers (8, 25) and no longer (20, 12).
		bar.draw(canvas, 10, 10, 90, null);
		assertEquals("about (x, y): hangs down left of x", Color.RED, screen.getPixel(8, 25));
		assertEquals(0, screen.getPixel(20, 12));

		bar.setCentered(true);
		// The centre here is (60, 52), so the bar turns to x 58 to 62, y 42 to 62. That covers
		// (60, 44) and (60, 60) but not (52, 52).
		bar.draw(canvas, 50, 50, 90, null);
		assertEquals("about the centre (60, 52)", Color.RED, screen.getPixel(60, 44));
		assertEquals(Color.RED, screen.getPixel(60, 60));
		assertEquals(0, screen.getPixel(52, 52));
	}

}
