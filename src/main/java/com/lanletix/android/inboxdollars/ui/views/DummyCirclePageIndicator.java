/*
 * View that draws a row of count circles and fills the one at currentPage, with no pager attached;
 * callers drive it through the setters, each of which invalidates. init sets the defaults: 4
 * circles, a 4dp gap, a 6dp radius, a 1dp light stroke, a transparent fill and a white highlight.
 * onDraw centres the row using the same radius and gap that measureWidth and measureHeight use for
 * wrap-content sizing.
 */
package com.lanletix.android.inboxdollars.ui.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

public class DummyCirclePageIndicator extends View {
    public static final String STROKE_COLOR = "#FFDDDDDD";
    /**
     * The alpha byte is 00, so onDraw skips the fill pass unless fillPaint's colour is changed.
     */
    public static final String BACKGROUND_COLOR = "#00000000";
    public static final String HIGHLIGHT_COLOR = "#FFFFFFFF";
    /**
     * The three sizes below are in dp and become pixels in init. The count is used as is.
     */
    public static final int DEFAULT_GAP = 4;
    public static final int DEFAULT_RADIUS = 6;
    public static final int DEFAULT_COUNT = 4;
    public static final int DEFAULT_PAINT_FLAGS = Paint.ANTI_ALIAS_FLAG;

    public Paint strokePaint;
    public Paint fillPaint;
    public Paint highlightPaint;


    /**
     * Not range-checked by its setter. onDraw pulls an index past the end back to the last circle.
     */
    public int currentPage;
    public int count;
    public float gap;
    public float radius;

    public int getCount() {
        return count;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public float getGap() {
        return gap;
    }

    public float getRadius() {
        return radius;
    }

    public DummyCirclePageIndicator(Context context) {
        super(context);
        init();
    }

    public DummyCirclePageIndicator(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DummyCirclePageIndicator(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public DummyCirclePageIndicator(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }


    public void init() {
        count = DEFAULT_COUNT;
        DisplayMetrics metrics = getContext().getResources().getDisplayMetrics();
        gap = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                DEFAULT_GAP, metrics);
        radius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                DEFAULT_RADIUS, metrics);

        // Paints
        strokePaint = new Paint(DEFAULT_PAINT_FLAGS);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setColor(Color.parseColor(STROKE_COLOR));
        strokePaint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                1.0f, metrics));

        fillPaint = new Paint(DEFAULT_PAINT_FLAGS);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(Color.parseColor(BACKGROUND_COLOR));

        highlightPaint = new Paint(DEFAULT_PAINT_FLAGS);
        highlightPaint.setStyle(Paint.Style.FILL);
        highlightPaint.setColor(Color.parseColor(HIGHLIGHT_COLOR));
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float pageFillRadius = radius;
        // With no circles there is nothing to draw, and this also keeps count - 1 below from being
        // -1.
        if (count == 0) {
            return;
        }
        if (currentPage >= count) {
            // Nothing is drawn in this pass. setCurrentPage invalidates, so the next pass draws
            // with the clamped page.
            setCurrentPage(count - 1);
            return;
        }

        int width = getWidth();
        int paddingLeft = getPaddingLeft();
        int paddingRight = getPaddingRight();
        int paddingTop = getPaddingTop();

        float lineY = paddingTop + radius;
        // Despite its name, this holds the content width, that is, the width minus the horizontal
        // padding.
        float circlesCenterX = width - paddingLeft - paddingRight;
        // Centre-to-centre spacing: a diameter plus one more radius plus the gap.
        float dX = 3.0f * radius + gap;

        // With width 200, no padding, radius 6, gap 4 and count 4, dX = 22 and startX = 6 + 4 +
        // (100 - 44) = 66, so the centres are at 66, 88, 110 and 132.
        float startX = paddingLeft + radius + gap * 1 +
                (circlesCenterX / 2.0f - count * dX / 2.0f);

        // Keep the fill inside the stroke
        if (strokePaint.getStrokeWidth() > 0) {
            // A 1dp stroke at density 2 is 2px, so a 12px radius gives a fill radius of 11 and the
            // fill stays inside the stroke's inner half.
            pageFillRadius -= strokePaint.getStrokeWidth() / 2.0f;
        }

        //Draw stroked circles
        for (int i = 0; i < count; i++) {
            // Only paint fill if not completely transparent
            float cx = startX + (i * dX);
            if (fillPaint.getAlpha() > 0) {
                canvas.drawCircle(cx, lineY, pageFillRadius, fillPaint);
            }

            // Only paint stroke if a stroke width was non-zero
            if (pageFillRadius != radius) {
                canvas.drawCircle(cx, lineY, radius, strokePaint);
            }
        }

        //Draw the filled circle for the current page
        float cx = startX + (currentPage * dX);
        // Drawn last and at the full radius, so the highlight covers that circle's stroke and
        // fill.
        canvas.drawCircle(cx, lineY, radius, highlightPaint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Both sizes come from the count, radius, gap and padding at measure time. The setters
        // only invalidate, so a changed count or radius does not re-measure the view by itself.
        setMeasuredDimension(measureWidth(widthMeasureSpec),
                measureHeight(heightMeasureSpec));
    }

    public int measureWidth(int measureSpec) {
        int result;
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);

        // Outside EXACTLY, for example no padding, count 4, radius 12 and gap 8 give 96 + 80 + 1 =
        // 177, truncated to int. AT_MOST then caps this at the offered size.
        if (specMode == MeasureSpec.EXACTLY) {
            //We were told how big to be
            result = specSize;
        } else {
            //Measure the width
            result = (int) (getPaddingLeft() + getPaddingRight()
                    + (2 * count * radius) + count * (radius + gap) + 1);
            //Respect AT_MOST value if that was what is called for by measureSpec
            if (specMode == MeasureSpec.AT_MOST) {
                result = Math.min(result, specSize);
            }
        }
        return result;
    }

    public int measureHeight(int measureSpec) {
        int result;
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);

        // Outside EXACTLY, radius 12 with no padding gives 24 + 1 = 25. The extra pixel offsets
        // truncation by the int cast.
        if (specMode == MeasureSpec.EXACTLY) {
            //We were told how big to be
            result = specSize;
        } else {
            //Measure the height
            result = (int) (2 * radius + getPaddingTop() + getPaddingBottom() + 1);
            //Respect AT_MOST value if that was what is called for by measureSpec
            if (specMode == MeasureSpec.AT_MOST) {
                result = Math.min(result, specSize);
            }
        }
        return result;
    }

    public void setCount(int count) {
        this.count = count;
        invalidate();
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
        invalidate();
    }

    public void setGap(float gap) {
        this.gap = gap;
        invalidate();
    }

    public void setRadius(float radius) {
        this.radius = radius;
        invalidate();
    }
}
