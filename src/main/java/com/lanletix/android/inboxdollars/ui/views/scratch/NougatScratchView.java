package com.lanletix.android.inboxdollars.ui.views.scratch;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.lanletix.android.inboxdollars.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.ProgressListener;
import unnamed.ScratchController;
import unnamed.ViewUtils;

/**
 * A scratch card view that erases its image along the touched path.<br>
 * Set a scratch drawable via {@link ScratchController#setScratchDrawable(Drawable)}.
 * Use {@link ScratchController#attachView(View)} to add the image that is under the card. Use {@link #getScratchProgress(int)}
 * to get the ratio being scratched off. You can set a callback that fires with the scratched percentage with {@link ScratchController#setOnScratchCallback(ProgressListener)}
 */
@SuppressWarnings("JavaDoc")
public class NougatScratchView extends AppCompatImageView implements ScratchController {

    public static final int STROKE_WIDTH_DP = 32;

    public Bitmap scratchBitmap;
    public Bitmap backgroundBitmap;
    public Canvas scratchCanvas;
    public Paint erasePaint;
    public Path currentPath;
    public List<Path> paths = new ArrayList<>();
    public ProgressListener scratchCallback;
    public float lastX = 0;
    public float lastY = 0;
    public boolean scratching = false;
    public int strokeWidth = 30;
    public boolean scratchAll = false;

    public NougatScratchView(Context context) {
        super(context);
        initPaint();
    }

    public NougatScratchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public NougatScratchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    @Override
    public void clear() {
        paths.clear();
        currentPath = null;
        // Also undoes setScratchAll(true), bringing the full card back.
        scratchAll = false;
        invalidate();
    }

    @Override
    public void attachView(View view) {
        // Takes a snapshot at attach time, so later changes to the attached view are not shown.
        backgroundBitmap = ViewUtils.createViewBitmap(view);
    }

    public void initPaint() {
        // Gives the view its own hardware layer so the CLEAR strokes erase only this view's pixels
        // and leave transparent holes over what lies beneath.
        setLayerType(LAYER_TYPE_HARDWARE, null);

        strokeWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, STROKE_WIDTH_DP, getContext().getResources().getDisplayMetrics());
        erasePaint = new Paint();
        erasePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        erasePaint.setStyle(Paint.Style.STROKE);
        erasePaint.setStrokeCap(Paint.Cap.ROUND);
        erasePaint.setStrokeJoin(Paint.Join.ROUND);
        erasePaint.setStrokeWidth(strokeWidth);
        setImageResource(R.drawable.scratch_card_drawable);
    }

    /**
     * Calculates if this touch event is far enough way to be counted as scratchable.
     *
     * @param firstX first x coordinate of touch event
     * @param lastX  last(second) x coordinate of touch event
     * @param firstY first y coordinate of touch event
     * @param lastY  last(second) y coordinate of touch event
     * @return true if euclidean distance is larger than twice the stroke width
     */
    public boolean isFarEnough(float firstX, float lastX, float firstY, float lastY) {
        float distance = (float) Math.sqrt(Math.pow(firstX - lastX, 2) + Math.pow((firstY - lastY), 2));
        return (distance > strokeWidth * 2);
    }

    public boolean isScratchedAll() {
        return scratchAll;
    }

    /**
     * Notifies {@link NougatScratchView#scratchCallback } with the current scratched ratio.
     */
    public void notifyScratchCallback() {
        ProgressListener callback = scratchCallback;
        if (callback == null) return;
        callback.setProgress(getScratchedRatio());
    }

    /**
     * Samples every 4th pixel in both directions.
     *
     * @return the percentage of the scratched part of the card
     */
    public float getScratchedRatio() {
        return getScratchProgress(4);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Dont pass over the bitmap if there is none
        if (backgroundBitmap != null) {
            // Requires the current drawable to be a BitmapDrawable; any other drawable type fails
            // this cast.
            Paint paint = ((BitmapDrawable) getDrawable()).getPaint();
            // The background goes under the card image, so it must be drawn before super.onDraw.
            canvas.drawBitmap(backgroundBitmap, 0, 0, paint);
        }
        super.onDraw(canvas);

        if (scratchAll) {
            canvas.drawColor(0, PorterDuff.Mode.CLEAR);
        } else {
            for (Path path : paths) {
                canvas.drawPath(path, erasePaint);
            }
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Recreates the resized scratchBitmap and its canvas
        scratchBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        scratchCanvas = new Canvas(scratchBitmap);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Prevent the view from being Scrolled Horizontally when scratching
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Keeps parents from taking over the gesture as a scroll until the finger lifts.
                getParent().requestDisallowInterceptTouchEvent(true);
                // Each touch starts a new path that stays in paths until clear() is called.
                currentPath = new Path();
                currentPath.moveTo(event.getX(), event.getY());
                lastX = event.getX();
                lastY = event.getY();
                paths.add(currentPath);
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
                getParent().requestDisallowInterceptTouchEvent(false);
                scratching = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (scratching) {
                    currentPath.lineTo(event.getX(), event.getY());
                } else {
                    // Until the finger has moved more than twice the stroke width from the down
                    // point, moves do not extend the path. For example, 32dp at density 2 gives a
                    // 64px stroke, so the finger must move more than 128px.
                    if (isFarEnough(lastX, event.getX(), lastY, event.getY())) {
                        scratching = true;
                        currentPath.lineTo(event.getX(), event.getY());
                    }
                }
                invalidate();
                // Recounts the progress on every move event, which means a full redraw and pixel
                // scan each time.
                notifyScratchCallback();
        }
        // Returning true keeps the following MOVE and UP events coming to this view.
        return true;
    }

    @Override
    public void setOnScratchCallback(ProgressListener callback) {
        scratchCallback = callback;
    }


    @Override
    public void setScratchAll(boolean b) {
        scratchAll = b;
        invalidate();
    }


    @Override
    public void setScratchDrawable(Drawable drawable) {
        setImageDrawable(drawable);
    }

    /**
     * Redraws the view into the scratch bitmap and counts the transparent pixels,
     * sampling every {@code step}-th pixel in both directions.
     *
     * @param step sampling distance in pixels
     * @return the percentage of sampled pixels that are scratched off
     */
    @Override
    public float getScratchProgress(int step) {
        if (scratchBitmap == null)
            return 0f;
        Bitmap bitmap = scratchBitmap;
        // Redraws the whole view into the bitmap so that erased pixels read back with alpha 0.
        draw(scratchCanvas);
        int viewArea;
        int checked = 0;
        int totalWidth = bitmap.getWidth();
        int totalHeight = bitmap.getHeight();
        // Step must be positive; with 0 neither loop advances.
        for (int x = 0; x < totalWidth; x += step) {
            for (int y = 0; y < totalHeight; y += step) {
                if (Color.alpha(scratchBitmap.getPixel(x, y)) == 0) {
                    checked += 1;
                }
            }
        }
        // Uses integer division, so 1080x1920 at step 4 gives 270 * 480 = 129600. If width or
        // height is below step, this is 0 and the float division gives NaN or Infinity.
        viewArea = totalWidth / step * (totalHeight / step);
        return ((float) (checked) / viewArea) * 100;
    }


}
