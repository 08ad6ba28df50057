/*
 * SeekBar subclass that draws on top of the standard track: a circle at the first stop, and a
 * burst image with a cents label at each later stop. setAdapter turns a list of numeric strings
 * into Dot stops. layoutDots maps each value to an x position using the progress drawable width
 * divided by the max, and also decodes and scales the burst bitmaps. A stop's burst is green once
 * progress reaches its value and grey otherwise.
 */
package com.lanletix.android.inboxdollars.ui.views;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.widget.AdapterView;
import android.widget.SeekBar;

import com.lanletix.android.inboxdollars.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.SeekBarHelper;

public class TvComboSeekBar extends SeekBar {

    private SeekBarHelper seekBarHelper;
    private TvSeekBarContainer container;
    private int mColor;
    private Paint trackPaint;
    private Paint progressPaint;
    private Paint thumbPaint;
    private float radius;

    private List<Dot> dots = new ArrayList<>();
    private Dot selectedDot = null;

    private int spacing;


    private boolean isSelected = false;
    private AdapterView.OnItemClickListener mItemClickListener;

    private boolean showLabels;
    private Context mContext;

    private Paint labelPaint;
    final Rect textBounds = new Rect();

    private int earningCash;

    public Bitmap greenBurst;
    public Bitmap greyBurst;
    private float greenBurstOffset;
    private float greyBurstOffset;
    private int burstY;

    private Paint burstPaint = new Paint();

    public TvComboSeekBar(Context context) {
        super(context);
    }

    public TvComboSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;

        // Attribute indices follow the ComboSeekBar styleable: 0 is showLabels, 1 is the color
        // (default black) and 2 is the spacing (default 5 px).
        TypedArray types = context.obtainStyledAttributes(attrs, R.styleable.ComboSeekBar);
        mColor = types.getColor(1, Color.BLACK);
        spacing = types.getDimensionPixelSize(2, 5);
        showLabels = types.getBoolean(0, false);

        types.recycle();

        radius = dpToPx(7);

        trackPaint = new Paint();
        trackPaint.setColor(Color.GRAY);
        trackPaint.setStrokeWidth(dpToPx(6));

        progressPaint = new Paint();
        progressPaint.setColor(Color.parseColor("#387c2c"));
        progressPaint.setStrokeWidth(dpToPx(6));

        thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        thumbPaint.setColor(Color.parseColor("#387c2c"));

        labelPaint = new Paint();
        labelPaint.setColor(Color.WHITE);
        labelPaint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));

    }

    private float dpToPx(int dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dp, getContext().getResources().getDisplayMetrics());
    }

    public void setContainer(TvSeekBarContainer container) {
        this.container = container;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Any touch clears the selection flag set by setSelection before normal SeekBar handling
        // runs.
        isSelected = false;
        return super.onTouchEvent(event);
    }

    public void setColor(int color) {
        this.mColor = color;
    }

    public synchronized void setSelection(int pos) {
        // Positions are indices into the current dots. With three dots, 3 throws
        // IllegalArgumentException, while 2 marks only the last dot selected.
        if (pos < 0 || pos >= dots.size()) {
            throw new IllegalArgumentException("Position is out of bounds:" + pos);
        }

        for (Dot dot : dots) {
            dot.isSelected = dot.id == pos;
        }
        isSelected = true;
        invalidate();
    }

    public void setAdapter(List<String> items) {
        // Each string becomes a dot whose id is its index. The strings must parse as numbers,
        // because layoutDots and onDraw convert them.
        dots.clear();

        int count = 0;
        for (String item : items) {
            Dot dot = new Dot();
            dot.text = item;
            dot.id = count;
            dots.add(dot);
            count++;
        }

        layoutDots();
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        for (int i = 0; i < dots.size(); i++) {
            if (i == 0) {
                // The first stop is drawn as a thumb-colored, vertically centered circle with no
                // burst or label.
                canvas.drawCircle(dots.get(i).mX, getMeasuredHeight() / 2, radius, thumbPaint);
            } else {

                float cash;
                // Every later stop shows the same label: earningCash followed by the cent string.
                String Value = Integer.toString(earningCash) + getContext().getString(R.string.cent);
                labelPaint.getTextBounds(Value, 0, Value.length(), textBounds);
                labelPaint.setTextAlign(Paint.Align.CENTER);

                // Green once progress has reached the stop's value (for example progress 50
                // against text 50), grey below it.
                if (getProgress() >= Integer.valueOf(dots.get(i).text)) {

                    // The burst image starts a quarter of its width left of the stop. The centered
                    // label is placed one text width to the right of that start.
                    cash = (dots.get(i).mX - greenBurstOffset) + textBounds.width();
                    float x = dots.get(i).mX - greenBurstOffset;
                    labelPaint.setTextSize(17 * getResources().getDisplayMetrics().scaledDensity);
                    canvas.drawBitmap(greenBurst, x, burstY, burstPaint);

                } else {
                    labelPaint.setTextSize(17 * getResources().getDisplayMetrics().scaledDensity);
                    cash = (dots.get(i).mX - greyBurstOffset) + textBounds.width();
                    float x = dots.get(i).mX - greyBurstOffset;

                    canvas.drawBitmap(greyBurst, x, burstY, burstPaint);

                }
                canvas.drawText(Value, cash,
                        getHeight() / 2 + textBounds.height() / 2, labelPaint);

            }

        }
    }


    private void performDotClick(Dot dot) {
        // Fires the listener only when the dot differs by id from the last one clicked. It passes
        // null as the parent and the id as both position and row id.
        if (selectedDot == null || !selectedDot.equals(dot)) {
            if (mItemClickListener != null) {
                mItemClickListener.onItemClick(null, this, dot.id, dot.id);
            }

            selectedDot = dot;
        }
    }

    /**
     * Layout multiple dots within seekbar.
     */
    public void layoutDots() {

        // Bounds are empty before the first layout pass, so onSizeChanged calls this method again
        // once the size is known.
        final int progressWidth = getProgressDrawable().getBounds().width();

        // With no width yet, the bitmaps are not built and the ratio below is 0.
        if (progressWidth > 0) {
            Resources res = getContext().getResources();
            int size = getContext().getResources().getDimensionPixelSize(R.dimen.burst_height);
            // Bursts are square, burst_height on each side, and vertically centered.
            burstY = (this.getMeasuredHeight() - size) / 2;
            Bitmap graphic = BitmapFactory.decodeResource(res, R.drawable.greenburst);

            greenBurst = Bitmap.createScaledBitmap(graphic, size, size, false);
            graphic = BitmapFactory.decodeResource(res, R.drawable.greyburst);
            greyBurst = Bitmap.createScaledBitmap(graphic, size, size, false);

            greenBurstOffset = greenBurst.getWidth() / 4;
            greyBurstOffset = greyBurst.getWidth() / 4;

        }
        // Pixels per progress unit. For example, a 600 px drawable with max 300 gives 2, so a stop
        // labelled 150 sits at x 300. The first stop is also moved right by 1.5 times the right
        // padding.
        float progressRatio = (float) progressWidth / getMax();

        for (int i = 0; i < dots.size(); i++) {

            if (i == 0) {
                dots.get(i).mX = getPaddingRight() * (float) 1.5 + Float.valueOf(dots.get(i).text) * progressRatio;
            } else
                dots.get(i).mX = Float.valueOf(dots.get(i).text) * progressRatio;

        }
    }


    public int getEarningCash() {
        return earningCash;
    }

    public void setEarningCash(int earningCash) {
        this.earningCash = earningCash;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        layoutDots();
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        mItemClickListener = listener;
    }

    public List<Dot> getDots() {
        return dots;
    }

    public float getRadius() {
        return radius;
    }

    /**
     * Object representing a dot.
     */

    public static class Dot {
        public int id;
        public float mX;
        public String text;
        public boolean isSelected = false;

        @Override
        public boolean equals(Object obj) {
            // Two dots are equal when their ids match.
            return ((Dot) obj).id == id;
        }
    }

}
