/*
 * Draws a horizontal progress bar with one text label and animates changes to its progress.
 * onSizeChanged computes the bar geometry and stroke widths from the view height. Each change to
 * progress, total or label recomputes progressX and the label list through updateLabels, and
 * onDraw reads the results. A long animation can be requested once before setProgress, which then
 * steps the value with a ValueAnimator and reports through isAnimating. An increase can also set
 * fadePending, which makes onDraw flash a full-width highlight band and schedule its fade-out on
 * the view's handler.
 */
package com.lanletix.android.inboxdollars.ui.views;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.MutableLiveData;

import com.lanletix.android.inboxdollars.R;
import com.lanletix.android.inboxdollars.application.InboxDollarsApplication;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class SingleTierProgressView extends View {
    public static final int ANIMATION_DURATION = 1000;
    public static final int FADE_DELAY = 100;
    public static final int FADE_DURATION = ANIMATION_DURATION / 5;
    public static final float TEXT_SCALE = 0.8f;
    /**
     * Pixels per density-independent pixel, computed once for the whole class.
     */
    public static float dp;
    /**
     * barY and barCenterY always hold the same value, so every bar line is horizontal; progressX
     * is where the filled part ends, or 0 when nothing is filled.
     */
    public float barY, barCenterY, progressX;
    public float endX;
    public Paint fillPaint;
    /**
     * fadePending asks onDraw to show the highlight band; fadeStarted keeps onDraw from scheduling
     * more than one fade per flash.
     */
    public boolean fadePending = false;
    public boolean fadeStarted = false;
    /**
     * True until the first call of setProgress(int, boolean), so the first value set there never
     * flashes the highlight.
     */
    public boolean firstProgress = true;
    public boolean highlightingActive;
    public Paint highlightPaint;
    public TextPaint highlightLabelPaint;
    public Handler handler = new Handler();
    public MutableLiveData<Boolean> isAnimating = new MutableLiveData<>();
    /**
     * One-shot flag, consumed by the next setProgress(int) call.
     */
    public boolean longAnimationRequested = false;
    public String label = "$";
    public List<Label> labels = new ArrayList<>();
    public TextPaint labelPaint;
    public int progress = 0;
    public Paint progressPaint;
    public float startX;
    public float textBaseline;
    /**
     * Starts at 1 so the progress fraction never divides by zero before setTotal is called.
     */
    public int total = 1;
    public Paint trackPaint;

    static {
        dp = 1.0f;
        // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, converted to pixels with the application's
        // display metrics.
        dp = TypedValue.applyDimension(1, dp, InboxDollarsApplication.appContext.getResources().getDisplayMetrics());
    }

    public SingleTierProgressView(Context context) {
        super(context);
        this.initPaints();
    }

    public SingleTierProgressView(Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet);
        this.initPaints();
    }

    public SingleTierProgressView(Context context, @Nullable AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        this.initPaints();
    }

    @RequiresApi(api = 21)
    public SingleTierProgressView(Context context, @Nullable AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        super(context, attributeSet, defStyleAttr, defStyleRes);
        this.initPaints();
    }

    public boolean isHighlightingActive() {
        return this.highlightingActive;
    }

    public boolean isLongAnimationRequested() {
        return this.longAnimationRequested;
    }

    public MutableLiveData<Boolean> getIsAnimating() {
        return this.isAnimating;
    }

    public String getLabel() {
        return this.label;
    }

    public int getProgress() {
        return this.progress;
    }

    public int getTotal() {
        return this.total;
    }

    public static Paint getHighlightPaint(SingleTierProgressView view) {
        return view.highlightPaint;
    }

    public static MutableLiveData getAnimatingState(SingleTierProgressView view) {
        return view.isAnimating;
    }

    /**
     * Called from every constructor; it builds the paints with fixed colors and sets isAnimating
     * to false. Stroke widths and text sizes are set later in onSizeChanged, because they depend
     * on the view height.
     */
    public void initPaints() {
        Context context = this.getContext();
        this.highlightingActive = true;
        (this.fillPaint = new Paint()).setColor(ContextCompat.getColor(context, android.R.color.white));
        this.fillPaint.setStrokeCap(Paint.Cap.ROUND);
        this.fillPaint.setAntiAlias(true);
        (this.highlightPaint = new Paint()).setColor(ContextCompat.getColor(context, R.color.orange));
        this.highlightPaint.setStrokeCap(Paint.Cap.SQUARE);
        this.highlightPaint.setAntiAlias(true);
        (this.trackPaint = new Paint()).setColor(ContextCompat.getColor(context, R.color.grey));
        this.trackPaint.setStrokeCap(Paint.Cap.ROUND);
        this.trackPaint.setStyle(Paint.Style.STROKE);
        // Replaced by onSizeChanged once the height is known.
        this.trackPaint.setStrokeWidth(2.0f * dp);
        this.trackPaint.setAntiAlias(true);
        (this.progressPaint = new Paint()).setColor(ContextCompat.getColor(context, R.color.home_earnings_normal));
        this.progressPaint.setStrokeCap(Paint.Cap.ROUND);
        this.progressPaint.setAntiAlias(true);
        (this.labelPaint = new TextPaint()).setAntiAlias(true);
        this.labelPaint.setColor(ContextCompat.getColor(context, R.color.dark_grey));
        this.labelPaint.setTextAlign(Paint.Align.CENTER);
        (this.highlightLabelPaint = new TextPaint()).setAntiAlias(true);
        this.highlightLabelPaint.setColor(ContextCompat.getColor(context, android.R.color.white));
        this.highlightLabelPaint.setTextAlign(Paint.Align.CENTER);
        this.isAnimating.setValue(false);
    }

    /**
     * Recomputes progressX and rebuilds the single label, and does nothing until onSizeChanged has
     * made endX greater than startX. Example: with startX 30, label x 230 and progress 25 of 100,
     * progressX is 30 + 200 * 0.25 = 80. Progress equal to total puts progressX at endX, and
     * progress of 0 or less leaves it at 0.
     */
    public void updateLabels() {
        float width = this.endX - this.startX;
        if (0.0f >= width) {
            return;
        }
        this.labels.clear();
        int paddingStart = this.getPaddingStart();
        float startX = this.startX;
        this.progressX = 0.0f;
        SingleTierProgressView.Label label = new SingleTierProgressView.Label();
        label.text = this.label;
        label.x = paddingStart + width;
        if (this.progress > 0) {
            if (this.progress < this.total) {
                this.progressX = startX + (label.x - startX) * (Math.max(this.progress, 0) / (float)this.total);
            } else if (this.progress == this.total) {
                this.progressX = this.endX;
            }
        }
        this.labels.add(label);
    }

    /**
     * Draws, in order, the optional highlight band, the track, the white fill over it, the
     * progress segment and the labels. The track stroke is 4 dp wider than the fill and the
     * progress stroke 2 dp narrower, so the track shows as a 2 dp border and the progress sits 1
     * dp inside the fill. For a 20 px content height at dp 2, the strokes are 28, 20 and 16 px.
     */
    @Override
    public void onDraw(Canvas canvas) {
        if (this.highlightingActive) {
            if (this.fadePending) {
                // Schedules the fade only on the first frame of a flash; later frames redraw the
                // band with whatever alpha the fade animator has set.
                if (!this.fadeStarted) this.scheduleFadeOut();
                this.fadeStarted = true;
                canvas.drawLine(0.0f, this.barY, (float) this.getMeasuredWidth(), this.barCenterY, this.highlightPaint);
            }
            // When the fade reaches 0, alpha goes back to full for the next flash and both flags
            // are cleared, so the band stops being drawn.
            if (this.highlightPaint.getAlpha() == 0) {
                this.highlightPaint.setAlpha(255);
                this.fadeStarted = false;
                this.fadePending = false;
            }
        }
        canvas.drawLine(this.startX, this.barY, this.endX, this.barCenterY, this.trackPaint);
        canvas.drawLine(this.startX, this.barY, this.endX, this.barCenterY, this.fillPaint);
        if (this.progressX > 0.0f) {
            canvas.drawLine(this.startX, this.barY, Math.min(this.progressX, this.endX), this.barCenterY, this.progressPaint);
        }

        for (SingleTierProgressView.Label label : this.labels) {
            // A label switches to the white highlight paint once the filled segment reaches its x.
            canvas.drawText(label.text, label.x, this.textBaseline, this.progressX >= label.x ? this.highlightLabelPaint : this.labelPaint);
        }

    }

    /**
     * Derives all geometry from the content height, the height minus vertical padding. Example:
     * height 40 with 5 px top and bottom padding gives a content height of 30, a text size of 24
     * and a baseline at 29. The bar is inset by about one content height at each end, which leaves
     * room for the round caps, since they reach half a stroke width past each line end.
     * updateLabels runs last because it needs the new startX and endX.
     */
    @Override
    public void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        int paddingStart = this.getPaddingStart();
        int paddingEnd = this.getPaddingEnd();
        int paddingTop = this.getPaddingTop();
        int heightCalc = height - paddingTop - this.getPaddingBottom();
        // The highlight band spans the full view height, padding included.
        this.highlightPaint.setStrokeWidth(height);
        this.fillPaint.setStrokeWidth(heightCalc);
        this.trackPaint.setStrokeWidth(4.0f * dp + heightCalc);
        this.progressPaint.setStrokeWidth(heightCalc - 2.0f * dp);
        this.labelPaint.setTextSize(TEXT_SCALE * heightCalc);
        this.highlightLabelPaint.setTextSize(TEXT_SCALE * heightCalc);
        this.startX = paddingStart + heightCalc + dp;
        // heightCalc / 2 is integer division, so an odd content height rounds down.
        this.barY = paddingTop + dp + heightCalc / 2;
        this.barCenterY = this.barY;
        this.endX = width - heightCalc - paddingEnd - 2.0f * dp;
        this.textBaseline = TEXT_SCALE * heightCalc + paddingTop;
        this.updateLabels();
    }

    public void scheduleFadeOut() {
        // Waits FADE_DELAY (100 ms), then fades the band over FADE_DURATION (200 ms).
        this.handler.postDelayed(new SingleTierProgressView.FadeOutRunnable(this, FADE_DURATION), FADE_DELAY);
    }

    public void setHighlightingActive(boolean on) {
        this.highlightingActive = on;
    }

    public void setLabel(String label) {
        this.label = label;
        this.updateLabels();
    }

    public void setLongAnimationRequested(boolean b) {
        this.longAnimationRequested = b;
    }

    /**
     * When a long animation has been requested, this animates from the current progress to
     * newProgress over one second; otherwise it applies the value at once through
     * setProgress(newProgress, true). The flag is cleared before the animator starts, so the
     * setProgress(intVal) call made on each frame takes the immediate path instead of starting new
     * animators.
     */
    public void setProgress(int newProgress) {
        if (this.longAnimationRequested) {
            this.longAnimationRequested = false;
            this.isAnimating.setValue(true);
            ValueAnimator animator = ValueAnimator.ofInt(new int[]{this.progress, newProgress});
            animator.setDuration(ANIMATION_DURATION);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    int intVal = (Integer) animation.getAnimatedValue();
                    SingleTierProgressView.this.setProgress(intVal);
                    SingleTierProgressView.this.invalidate();
                    SingleTierProgressView.this.requestLayout();
                    // isAnimating goes back to false on the frame that reaches the target value.
                    if (newProgress == intVal) {
                        SingleTierProgressView.getAnimatingState(SingleTierProgressView.this).setValue(false);
                    }

                }
            });
            animator.start();
        } else {
            this.setProgress(newProgress, true);
        }
    }

    /**
     * Clamps the value to total, then flags a highlight flash only when animate is true, this is
     * not the first value and progress increases; an equal or smaller value never flashes.
     */
    public void setProgress(int newProgress, boolean animate) {
        newProgress = Math.min(this.total, newProgress);
        if (!this.firstProgress && this.progress < newProgress && animate) {
            this.fadePending = true;
        }
        this.firstProgress = false;
        this.progress = newProgress;
        this.updateLabels();
    }

    /**
     * Same as setProgress(int, boolean), except that it ignores firstProgress and never flashes
     * when the new value reaches total.
     */
    public void setProgressDirectly(int newProgress, boolean animate) {
        newProgress = Math.min(this.total, newProgress);
        if (this.progress < newProgress && newProgress != this.total && animate) {
            this.fadePending = true;
        }
        this.firstProgress = false;
        this.progress = newProgress;
        this.updateLabels();
    }

    public void setTotal(int total) {
        this.total = total;
        this.updateLabels();
    }


    /**
     * scheduleFadeOut posts this on the view's handler. run animates the highlightPaint alpha from
     * 255 to 0, and because this is also the update listener, it applies each value and redraws.
     * The view is held weakly so a pending fade does not keep it reachable, and updates after the
     * view is collected are skipped.
     */
    public static class FadeOutRunnable implements Runnable, ValueAnimator.AnimatorUpdateListener {
        public int duration;
        public WeakReference<SingleTierProgressView> viewRef;

        public FadeOutRunnable(SingleTierProgressView view, int duration) {
            this.viewRef = new WeakReference<>(view);
            this.duration = duration;
        }

        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            SingleTierProgressView view = this.viewRef.get();
            if (view != null) {
                Integer alpha = (Integer) animation.getAnimatedValue();
                SingleTierProgressView.getHighlightPaint(view).setAlpha(alpha);
                view.invalidate();
            }

        }

        @Override
        public void run() {
            ValueAnimator vanimator = ValueAnimator.ofInt(new int[]{255, 0});
            vanimator.addUpdateListener(this);
            vanimator.setDuration(this.duration);
            vanimator.start();
        }

    }

    /**
     * Text and horizontal centre of one label; labels are drawn center-aligned at this x.
     */
    public static class Label {
        public String text;
        public float x;

    }
}
