/*
 * ViewGroup that owns a single PieChartView child, which draws one filled wedge per slice.
 * addSlice stores the slice, derives a brighter fill colour, adds its value to total and calls
 * updateGradients, which assigns every slice its angles and sweep gradient. onSizeChanged fits a
 * square inside the padding, places the child on it and rebuilds the gradients around the new
 * centre. Selection is only stored and reported to the listener; it does not change how slices are
 * drawn.
 */
package com.lanletix.android.inboxdollars.ui.views;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.lanletix.android.inboxdollars.R;

import java.util.ArrayList;
import java.util.List;

public class EarningsPieChart extends ViewGroup {
    public PieChartView pieChartView;
    public List<PieSlice> slices = new ArrayList<>();
    /**
     * Sum of all slice values. updateGradients divides by it, and setmTotal can change it without
     * re-running updateGradients.
     */
    public float total = 0;
    public RectF bounds = new RectF();
    public Paint arcPaint;
    /**
     * Multiplier for each channel of a slice's fill colour. It is 1.15 when built from code and
     * 1.0 when the XML attribute at index 0 is absent.
     */
    public float highlightStrength = 1.15f;

    /**
     * Interface definition for a callback to be invoked when a selected item was changed.
     */
    public interface OnCurrentItemChangedListener {
        void onItemSelected(EarningsPieChart pieChart, int pos);
    }

    public OnCurrentItemChangedListener onCurrentItemChangedListener = null;
    public int currentItem = 0;

    public class PieSlice {
        public String label;
        public int color;
        public float value;
        public int fillColor;
        public Shader gradient;
        /**
         * Degrees counter-clockwise from three o'clock, which onDraw converts to the canvas's
         * clockwise convention. Values can exceed 360.
         */
        public int startAngle;
        public int endAngle;
    }

    public EarningsPieChart(Context context) {
        super(context);
        init();
    }

    public EarningsPieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.getTheme().obtainStyledAttributes(
                attrs,
                R.styleable.EarningsPieChart,
                0, 0);
        try {
            // Read before init runs, so the edit-mode sample slices already use this strength.
            highlightStrength = a.getFloat(0, 1.0f);
        } finally {
            a.recycle();
        }
        init();
    }

    /**
     * Switches to a hardware layer unless the view is in edit mode.
     *
     * @param view The view to check for edit mode
     */
    private void setLayerToHW(View view) {
        if (!view.isInEditMode()) {
            setLayerType(View.LAYER_TYPE_HARDWARE, null);
        }
    }

    /**
     * Switches to a software layer unless the view is in edit mode.
     *
     * @param view The view to check for edit mode
     */
    private void setLayerToSW(View view) {
        if (!view.isInEditMode()) {
            setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
    }

    public int addSlice(String label, float value, int color) {
        PieSlice p = new PieSlice();
        p.label = label;
        p.color = color;
        p.value = value;
        // Each channel is scaled and capped at 255, with alpha forced opaque. For example,
        // rgb(100, 200, 250) at 1.15 becomes rgb(115, 230, 255).
        p.fillColor = Color.argb(255,
                Math.min((int) (highlightStrength * Color.red(color)), 255),
                Math.min((int) (highlightStrength * Color.green(color)), 255),
                Math.min((int) (highlightStrength * Color.blue(color)), 255));
        total += value;
        slices.add(p);
        updateGradients();
        // Returns the new slice's index, which matches its position in slices.
        return slices.size() - 1;
    }

    public void init() {
        // A software layer is requested once here, except in edit mode.
        setLayerToSW(this);
        arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        arcPaint.setStyle(Paint.Style.FILL);

        pieChartView = new PieChartView(getContext());
        addView(pieChartView);

        //Sample values used in IDE.
        if (isInEditMode()) {
            Resources res = getResources();
            addSlice("Annabelle", 3, res.getColor(R.color.green));
            addSlice("Brunhilde", 4, res.getColor(R.color.grey));
            addSlice("Carolina", 2, res.getColor(R.color.black_transparent));
            addSlice("Dahlia", 3, res.getColor(R.color.alpha_green));
            addSlice("Ekaterina", 1, res.getColor(R.color.billy_green));
        }
    }

    public void updateGradients() {
        int sa = 90;
        // Walks from the last slice, so the last slice starts at 90 degrees (twelve o'clock) and
        // earlier slices follow counter-clockwise. Values {1, 3} give slice 1 the range 90..360
        // and slice 0 the range 360..450.
        for (int i = slices.size() - 1; i >= 0; i--) {
            PieSlice sl = slices.get(i);
            sl.startAngle = sa;
            // Rounds the running sum rather than each slice's share, so one slice's rounding
            // carries into the next slice's start.
            sa = Math.round(sl.startAngle + 360 * sl.value / total);
            sl.endAngle = sa;
            // The centre is half of bounds, which equals the child's own centre because the child
            // is laid out on bounds. Before the first size change, bounds is empty and the centre
            // is 0,0 until onSizeChanged rebuilds the gradients.
            sl.gradient = new SweepGradient(bounds.width() / 2,
                    bounds.height() / 2,
                    new int[]{sl.fillColor, sl.fillColor, sl.color, sl.color},
                    new float[]{0, (360 - sl.endAngle) / 360.0f, (360 - sl.startAngle) / 360.0f, 1});
        }
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public float getHighlightStrength() {
        return highlightStrength;
    }

    public float getmTotal() {
        return total;
    }

    public void clearSlices() {
        slices.clear();
        total = 0;
        // The selection goes back to 0 without calling the listener.
        currentItem = 0;
        invalidate();
    }

    public void selectItem(int item, boolean smooth) {
        currentItem = item;
        if (onCurrentItemChangedListener != null) {
            // Called on every selection, including a reselection of the current item.
            onCurrentItemChangedListener.onItemSelected(this, item);
        }
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    /**
     * Left empty because the child is positioned in onSizeChanged instead.
     */
    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width is the offered size or the padded minimum, whichever is larger, in any mode.
        // The height is that width plus vertical padding, capped by the offered height: a 400
        // width and a 300 height offer give 400 by 300.
        int width = Math.max(getPaddingLeft() + getPaddingRight() + getSuggestedMinimumWidth(), MeasureSpec.getSize(widthMeasureSpec));
        int height = width + getPaddingBottom() + getPaddingTop();
        setMeasuredDimension(width, Math.min(MeasureSpec.getSize(heightMeasureSpec), height));
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The smaller content dimension keeps the pie circular. For example, 500x300 with 10
        // padding gives side 280 and bounds 10,10 to 290,290.
        float side = Math.min((float) w - getPaddingLeft() - getPaddingRight(),
                (float) h - getPaddingTop() - getPaddingBottom());

        bounds = new RectF(0, 0, side, side);
        bounds.offsetTo(getPaddingLeft(), getPaddingTop());

        pieChartView.layout((int) bounds.left, (int) bounds.top, (int) bounds.right, (int) bounds.bottom);
        // Centring the pivot makes any rotation or scale of the child turn about the pie's middle.
        pieChartView.setPivot(bounds.width() / 2, bounds.height() / 2);
        // Rebuilt because each gradient's centre depends on the new bounds.
        updateGradients();
    }

    public void setCurrentItem(int currentItem) {
        selectItem(currentItem, true);
    }

    public void setHighlightStrength(float strength) {
        if (strength < 0) {
            throw new IllegalArgumentException("highlight strength cannot be negative");
        }
        // Only slices added afterwards use the new strength; existing fill colours are not
        // recomputed.
        highlightStrength = strength;
        invalidate();
    }

    /**
     * Sets the listener to be called when the selected item changed.
     *
     * @param listener The listener to call.
     */
    public void setOnCurrentItemChangedListener(OnCurrentItemChangedListener listener) {
        onCurrentItemChangedListener = listener;
    }

    /**
     * Overwrites the sum without touching slice angles. The new value is used the next time
     * updateGradients runs.
     */
    public void setmTotal(float mTotal) {
        this.total = mTotal;
    }

    public class PieChartView extends View {
        public Matrix matrix = new Matrix();
        public PointF pivot = new PointF();
        public float rotation = 0;
        public RectF bounds;

        public PieChartView(final Context context) {
            super(context);
        }

        /**
         * These check this child's edit mode but change the layer type of the enclosing chart, not
         * of the child.
         */
        public void useHardwareLayer() {
            enableHardwareLayer(EarningsPieChart.this, PieChartView.this);
        }

        public void useSoftwareLayer() {
            enableSoftwareLayer(EarningsPieChart.this, PieChartView.this);
        }

        public void setPivot(float x, float y) {
            pivot.x = x;
            pivot.y = y;
            setPivotX(x);
            setPivotY(y);
        }

        @Override
        public void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            for (EarningsPieChart.PieSlice slice : getSlices(EarningsPieChart.this)) {
                // Every slice shares one paint, so the shader must be swapped before each arc is
                // drawn.
                getArcPaint(EarningsPieChart.this).setShader(slice.gradient);
                // Converts stored angles to the canvas's clockwise ones. The start of 360 -
                // endAngle sweeping endAngle - startAngle ends at 360 - startAngle, and useCenter
                // true closes each arc into a wedge.
                canvas.drawArc(bounds,
                        360 - slice.endAngle,
                        slice.endAngle - slice.startAngle,
                        true,
                        getArcPaint(EarningsPieChart.this));
            }
        }

        @Override
        public void onSizeChanged(int w, int h, int oldw, int oldh) {
            // Its own rectangle in local coordinates, so the arcs fill the square the parent laid
            // the child on.
            bounds = new RectF(0, 0, w, h);
        }
    }

    public static void enableHardwareLayer(EarningsPieChart instance, View view) {
        instance.setLayerToHW(view);
    }

    public static void enableSoftwareLayer(EarningsPieChart instance, View view) {
        instance.setLayerToSW(view);
    }

    /**
     * Static accessors through which the inner PieChartView reaches the enclosing chart's paint
     * and slices.
     */
    public static Paint getArcPaint(EarningsPieChart instance) {
        return instance.arcPaint;
    }

    public static List<PieSlice> getSlices(EarningsPieChart instance) {
        return instance.slices;
    }
}
