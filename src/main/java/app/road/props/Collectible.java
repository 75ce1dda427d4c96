package app.road.props;

import android.graphics.Canvas;
import android.graphics.RectF;

/**
 * Base of the road props. ItemManager moves them by the road speed and drops finished ones; kind
 * 2 is deadly to whatever touches bounds.
 */
public abstract class Collectible {
	public boolean finished;
	public float x, y;
	public int kind;
	public RectF bounds;

	public abstract void update(float speed);

	public abstract void draw(Canvas canvas);
}
