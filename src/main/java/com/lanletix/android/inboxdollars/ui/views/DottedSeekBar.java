/*
 * After the normal bar is drawn, a drawable is drawn at each progress value listed in dots,
 * numbered 1, 2, 3 in array order, with white text centred on it. The values and the drawable come
 * from the styleable at construction or from the two setters, which invalidate to trigger a
 * redraw. When the bar is disabled, its progress drawable is kept fully opaque.
 */
package com.lanletix.android.inboxdollars.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.SeekBar;

import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;

import com.lanletix.android.inboxdollars.R;

/**
 * Seek bar specialized for displaying numbered dots.
 */
public class DottedSeekBar extends SeekBar {
    /**
     * Progress values, in the same units as getMax, at which markers appear. Null or empty draws
     * no markers.
     */
    public int[] dots = null;
    public Drawable dotsDrawable = null;
    public Rect textBounds = new Rect();
    public TextPaint textPaint = null;

    public DottedSeekBar(Context context) {
        super(context);
        loadAttributes(null);
    }

    public DottedSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        loadAttributes(attrs);
    }

    public DottedSeekBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        loadAttributes(attrs);
    }

    public void loadAttributes(AttributeSet attrs) {
        Context context = getContext();
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.DottedSeekBar, 0, 0);
        // Styleable indices 1 and 0 are read by position. A missing resource returns 0, which
        // leaves the matching field null.
        int dotsId = ta.getResourceId(1, 0);
        if (dotsId != 0) {
            dots = getResources().getIntArray(dotsId);
        }
        int dotsDrawableId = ta.getResourceId(0, 0);
        if (dotsDrawableId != 0) {
            dotsDrawable = ContextCompat.getDrawable(context, dotsDrawableId);
        }
        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG | Paint.LINEAR_TEXT_FLAG);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setTextAlign(Paint.Align.CENTER);
        // 14sp is converted to pixels through the display metrics, so the label follows the user's
        // font scale.
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics()));
        textPaint.setColor(ContextCompat.getColor(context, R.color.white));
        // Recycled only after both resource ids are read. The TypedArray must not be used
        // afterwards.
        ta.recycle();
    }

    @Override
    public synchronized void onDraw(Canvas canvas) {
        // Draw image with progress
        super.onDraw(canvas);

        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        int max = getMax();
        // Pixels per progress unit. For example, width 600 and max 100 give 6.
        float widthFactor = width / (float) max;

        // Checked after super.onDraw, so the bar itself is always drawn even with no markers.
        if (dots == null || dots.length == 0) {
            return;
        }

        if (dotsDrawable != null) {
            int paddingStart = getPaddingStart();

            // Compute dot positions
            for (int i = 0; i < dots.length; i++) {
                // With width 600, max 100, height 40, paddingStart 10 and dots {10, 50}: value 10
                // gives 60 + (int)(30 * 0.8) = 84, and value 50 gives 300 + (int)(30 * 0.4) = 312.
                // A value of 95 gives a negative share that Math.max clamps to 0, so x = 570.
                int value = dots[i];
                // x is the right edge of the dot, shifted by a share of (height - paddingStart)
                int x = (int) (value * widthFactor + (int) ((height - paddingStart) * Math.max((float)(max - value - dots[0]) / (float)(max), 0)));
                // The marker is a square whose side equals the view height, ending at x.
                dotsDrawable.setBounds(x - height, 0, x, height);
                dotsDrawable.draw(canvas);
                String text = Integer.toString(i + 1);
                textPaint.getTextBounds(text, 0, text.length(), textBounds);
                // With CENTER alignment, x - height / 2 is the square's middle. The baseline at
                // half the height plus half the text's bounds height roughly centres the digits
                // vertically: height 40 and text height 10 put the baseline at 25.
                canvas.drawText(text, x - height + (height / 2), height / 2 + (textBounds.height() / 2), textPaint);
            }
        }
    }

    /**
     * Set new positions for dots
     *
     * @param dots dots positions
     */
    public void setDots(int[] dots) {
        // The array is stored as given, so later writes to it by the caller show on the next draw.
        this.dots = dots;
        invalidate();
    }

    /**
     * Set new drawable for dots
     *
     * @param dotsDrawableId dots drawable
     */
    public void setDotsDrawable(@DrawableRes int dotsDrawableId) {
        dotsDrawable = ContextCompat.getDrawable(getContext(), dotsDrawableId);
        invalidate();
    }

    @Override
    public void drawableStateChanged() {
        super.drawableStateChanged();
        Drawable d = getProgressDrawable();
        if (!isEnabled() && d != null) {
            // Runs after the superclass has updated state, so any alpha it set for the disabled
            // state is replaced and the bar keeps full opacity.
            d.setAlpha(255);
        }
    }
}
