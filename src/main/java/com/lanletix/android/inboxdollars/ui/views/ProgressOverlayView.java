/*
 * Draws a thin rounded outline with a row of dollar-sign labels that grow by one sign per step
 * ("$", "$$", "$$$"), spaced evenly across the width. onSizeChanged derives all geometry from the
 * view size and padding and then calls layoutMarkers. onDraw only reads those results. There is no
 * progress value here: only the number of entries in steps matters, not their values.
 */
package com.lanletix.android.inboxdollars.ui.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Build;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;

import com.lanletix.android.inboxdollars.R;
import com.lanletix.android.inboxdollars.application.InboxDollarsApplication;

import java.util.ArrayList;
import java.util.List;

/**
 * View drawing a rounded outline with tier labels
 */
public class ProgressOverlayView extends View {

    public static final float TEXT_SIZE_RATIO = 0.8f;
    /**
     * Three entries, so a view whose steps are left alone shows three labels.
     */
    public static final List<Integer> DEFAULT_STEPS = new ArrayList<>();
    public static float DENSITY_PX = 1.f;

    static
    {
        DEFAULT_STEPS.add(1);
        DEFAULT_STEPS.add(2);
        DEFAULT_STEPS.add(3);
        //Calculate number of px based on previously defined dp. !IMPORTANT must be executed before user will be able to access UI
        DENSITY_PX = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 1,
                InboxDollarsApplication.instance.getResources().getDisplayMetrics());
    }

    public Paint trackPaint;
    // Progress fill start x coordinate
    public float startX;
    // Progress fill end x coordinate
    public float endX;
    public float labelY;
    public float cornerRadius;
    public TextPaint labelPaint;
    public RectF bounds;
    public List<Marker> markers = new ArrayList<>();
    public List<Integer> steps = DEFAULT_STEPS;

    public ProgressOverlayView(Context context) {
        super(context);
        initPaints();
    }

    public ProgressOverlayView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    public ProgressOverlayView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public ProgressOverlayView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initPaints();
    }

    /**
     * Places one marker per step at paddingStart plus (i + 1) / n of the track length, so the last
     * label sits at paddingStart + length, one height short of endX. With width 300, height 20, no
     * padding and three steps, length is 260 and the labels land at about 86.7, 173.3 and 260. A
     * zero or negative length, as before the first size change, returns early and keeps the old
     * markers.
     */
    public void layoutMarkers()
    {
        float length = endX - startX;
        if(0 >= length)
            return;
        markers.clear();
        String label = "$";

        for(int i = 0; i < steps.size(); i++) {
            Marker marker = new Marker();
            //Calculate tier mark position
            marker.position = getPaddingStart() + (((float) i + 1) / steps.size()) * length;
            marker.label = label;
            markers.add(marker);
            label += "$";
        }
    }

    public void initPaints()
    {
        Context context = getContext();

        //Common progress bar paint
        trackPaint = new Paint();
        trackPaint.setColor(ContextCompat.getColor(context, R.color.white));
        trackPaint.setStrokeCap(Paint.Cap.ROUND);
        trackPaint.setStyle(Paint.Style.STROKE);
        // DENSITY_PX is one dp in pixels, so the outline is one dp wide.
        trackPaint.setStrokeWidth(DENSITY_PX);
        trackPaint.setAntiAlias(true);

        //Labels font paint for tier marks
        labelPaint = new TextPaint();
        labelPaint.setAntiAlias(true);
        labelPaint.setColor(ContextCompat.getColor(context, android.R.color.white));
        labelPaint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    public void onDraw(Canvas canvas) {
        //Draw empty progress track
        canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, trackPaint);
        // The label paint centers text, so each marker position is the horizontal center of its
        // label.
        for(Marker marker : markers)
            canvas.drawText(marker.label, marker.position, labelY, labelPaint);

    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh)
    {
        super.onSizeChanged(w, h, oldw, oldh);
        int heightRef = h;
        int paddingStart = getPaddingStart();
        int paddingEnd = getPaddingEnd();
        int paddingTop = getPaddingTop();
        int paddingBottom = getPaddingBottom();
        //Subtract paddings
        heightRef -= paddingTop + paddingBottom;
        labelPaint.setTextSize(heightRef * TEXT_SIZE_RATIO);

        startX = paddingStart + heightRef;
        endX = w - heightRef - paddingEnd;
        labelY = (heightRef * TEXT_SIZE_RATIO) + paddingTop;
        // Uses the full height rather than the padded one, with integer division, so a height of
        // 21 gives a radius of 10.
        cornerRadius = h / 2;
        // The outline is inset by twice the start and end padding but by single top and bottom
        // padding. onDraw reads bounds, so it must not run before the first onSizeChanged.
        bounds = new RectF(paddingStart * 2, paddingTop, w - (2 * paddingEnd), h - paddingBottom);
        layoutMarkers();
    }

    public static class Marker
    {
        public String label;
        public float position;
    }
}
