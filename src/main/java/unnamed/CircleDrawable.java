/*
 * Draws a circle centred in its bounds with an anti-aliased paint set to the platform's
 * transparent colour, its radius fixed at 15 dp converted to pixels on construction. The
 * constructor must store context before dpToPx and initPaint run, since both read it; intrinsic
 * width and height are twice the radius.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

import androidx.core.content.ContextCompat;

public class CircleDrawable extends Drawable {
	public Paint paint;
	public Bitmap bitmap;
	public Context context;
	public float radius;

	public CircleDrawable(final Context context, final int resource_image_id) {
		super();
		this.context = context;
		// At a display density of 1.5, 15 dp gives 22.5 px, so getIntrinsicWidth reports 45.
		radius = dpToPx(15);
		initPaint(resource_image_id);
		context.getResources();
	}

	public float getRadius() {
		return radius;
	}

	public void initPaint(final int resource_image_id) {
		paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setColor(ContextCompat.getColor(context, android.R.color.transparent));

		invalidateSelf();
	}

	/**
	 * Convert dp to px
	 * @param dp to converted
	 * @return value in px
	 */
	public float dpToPx(int dp) {
		Resources r = context.getResources();
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, r.getDisplayMetrics());
	}

	@Override
	public final void draw(Canvas canvas) {
		int centerY = getBounds().centerY();
        
        // The radius ignores the bounds, so the circle reaches past bounds narrower than twice the
        // radius.
        canvas.drawCircle(getBounds().centerX(), centerY, radius, paint);
	}

	@Override
	public void setAlpha(int alpha) {
	}

	@Override
	public void setColorFilter(ColorFilter cf) {
	}

	@Override
	public final int getOpacity() {
		return PixelFormat.TRANSLUCENT;
	}

	@Override
	public final boolean isStateful() {
		return true;
	}

	@Override
	public final boolean onStateChange(final int[] state) {
		// Redraws on each state change but returns false, reporting no change in appearance.
		invalidateSelf();
		return false;
	}

	@Override
	public int getIntrinsicWidth() {
		return (int) (radius * 2);
	}

	@Override
	public int getIntrinsicHeight() {
		return (int) (radius * 2);
	}
}
