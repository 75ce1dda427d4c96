package sr.car.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * One bitmap drawn at a point of the 480x800 layout. A rotated draw turns about the image centre
 * when set centred, else about the given point.
 */
public class Sprite {
	public int width;
	public int height;
	private Bitmap bitmap;
	private boolean centered;

	public Sprite(Bitmap bitmap) {
		this.bitmap = bitmap;
		width = bitmap.getWidth();
		height = bitmap.getHeight();
	}

	public void setCentered(boolean centered) {
		this.centered = centered;
	}

	public void draw(Canvas c, float x, float y, Paint paint) {
		c.drawBitmap(bitmap, x, y, paint);
	}

	/** angle is in degrees, clockwise. */
	public void draw(Canvas c, float x, float y, float angle, Paint paint) {
		c.save();
		if (centered) {
			c.rotate(angle, x + width / 2f, y + height / 2f);
		} else {
			c.rotate(angle, x, y);
		}
		c.drawBitmap(bitmap, x, y, paint);
		c.restore();
	}

	public void drawScaled(Canvas c, float x, float y, float scale, Paint paint) {
		c.save();
		c.scale(scale, scale, x, y);
		c.drawBitmap(bitmap, x, y, paint);
		c.restore();
	}

	public void recycle() {
		bitmap.recycle();
	}
}
