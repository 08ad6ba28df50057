/*
 * FrameLayout that erases a pill-shaped area of its canvas before drawing its own content.
 * onSizeChanged records the full view rectangle and a corner radius of half the height. draw
 * paints that rounded rectangle with a CLEAR transfer mode and only then lets the superclass draw
 * the background and children. The shape therefore depends on a size pass having run before the
 * first draw.
 */
package com.lanletix.android.inboxdollars.ui.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

public class ClearBackgroundLayout extends FrameLayout {
    public Paint paint;
    public RectF bounds;
    public float cornerRadius;

    public ClearBackgroundLayout(@NonNull Context context) {
        super(context);
        initPaint();
    }

    public ClearBackgroundLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public ClearBackgroundLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public ClearBackgroundLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initPaint();
    }

    public void initPaint() {
        paint = new Paint();
        paint.setColor(Color.TRANSPARENT);
        // CLEAR sets the covered destination pixels to transparent whatever the paint colour is,
        // so the TRANSPARENT colour above has no visible effect of its own.
        PorterDuffXfermode m = new PorterDuffXfermode(PorterDuff.Mode.CLEAR);
        paint.setXfermode(m);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void draw(Canvas canvas) {
        // The clear runs first, so whatever super.draw paints (background and children) lands on
        // the erased area rather than being wiped by it.
        canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, paint);
        super.draw(canvas);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldWidth, int oldHeight) {
        super.onSizeChanged(w, h, oldWidth, oldHeight);
        // Starts at 0,0 because draw receives a canvas already in the view's local coordinates.
        bounds = new RectF(0, 0, w, h);
        // A radius of half the height makes both short ends fully round. This is integer division
        // before widening, so h = 41 gives 20, not 20.5.
        cornerRadius = h / 2;
    }

}
