/*
 * Custom-drawn horizontal progress bar split into equal segments, one per tier threshold, each
 * labelled with a growing run of dollar signs. Setting tiers or progress, or a new size,
 * recomputes the marker x positions and the filled end in layoutTiers. onDraw then paints
 * round-capped lines from those cached values. An increase in progress can raise highlightPending,
 * which makes onDraw draw a full-width orange band and schedule HighlightFader to fade it out.
 * setProgress can instead animate to a value when a long animation was requested, and it reports
 * this through the isAnimating LiveData.
 */
package com.lanletix.android.inboxdollars.ui.views;

import android.animation.ValueAnimator;
import androidx.lifecycle.MutableLiveData;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Build;
import android.os.Handler;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.lanletix.android.inboxdollars.R;
import com.lanletix.android.inboxdollars.application.InboxDollarsApplication;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * A progress bar that features multiple progress tiers.
 */
public class ProgressView extends View {

    private static final int SHORT_DELAY_MS = 100;
    private static final int FADE_DURATION_MS = 200;
    private static final int ANIMATION_DURATION_MS = 1000;
    private static final float TEXT_SIZE_RATIO = 0.8f;

    /**
     * Shared fallback holding a single tier of 1, used whenever setTiers gets null or an empty
     * list.
     */
    private static final List<Integer> defaultTiers = new ArrayList<>();
    private static float density = 1;

    static {
        defaultTiers.add(1);
        // Pixels per dp, read once at class load from the application's display metrics and used
        // for the outline thickness.
        density = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, InboxDollarsApplication.getInstance().getResources().getDisplayMetrics());
    }

    // Are we currently animating a highlight?
    private boolean highlightRunning;
    // Should we be animating a highlight?
    private boolean highlightPending;
    private Handler handler;
    /**
     * True until the first setProgress(int, boolean) call, so no highlight is shown for the
     * initial value.
     */
    private boolean firstProgress;
    private List<Integer> tiers = defaultTiers;
    // Background of the bar.
    private Paint basePaint;
    private Paint outlinePaint;
    // Filled part up to the first tier.
    private Paint firstTierPaint;
    // Filled part up to the second tier.
    private Paint secondTierPaint;
    // Progress region color.
    private Paint progressPaint;
    // Orange highlight.
    private Paint highlightPaint;
    private TextPaint inactiveTextPaint;
    private TextPaint activeTextPaint;
    /**
     * Bar endpoints and text baseline, computed in onSizeChanged. They are all zero until the view
     * is sized, which makes layoutTiers return without doing anything.
     */
    private float startX;
    private float startY;
    private float endX;
    private float endY;
    private float textY;
    // Pixel x co-ord for the end of the filled in progress
    private float filledX;
    // Current progress value.
    private int progress;
    // Data holders for drawing the progress labels
    private List<TierMarker> tierMarkers = new ArrayList<>();
    /**
     * Emits true when a long animation starts and false when it reaches its target; it starts as
     * false.
     */
    private MutableLiveData<Boolean> isAnimating;
    private boolean longAnimationRequested;
    private boolean highlightingActive;

    public ProgressView(Context context) {
        super(context);
        init();
    }

    public ProgressView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ProgressView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public ProgressView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    public List<Integer> getTiers() {
        return tiers;
    }

    /**
     * A non-empty list is kept by reference as given. Its last entry caps progress, and the fill
     * logic in layoutTiers compares progress against the entries in order, so it relies on them
     * rising.
     */
    public void setTiers(List<Integer> tiers) {
        if (tiers == null || tiers.size() == 0) {
            this.tiers = defaultTiers;
        } else {
            this.tiers = tiers;
        }
        layoutTiers();
    }

    public int getProgress() {
        return progress;
    }

    /**
     * A requested long animation is used only once. The flag is cleared first, so each animator
     * update calls back into this method and takes the plain setProgress(value, true) path. For
     * example, going from 0 to 40 steps progress through the intermediate ints over 1000 ms, and
     * isAnimating becomes false on the update that yields 40.
     */
    public void setProgress(final int value) {
        //if long animation is requested, run it
        if (longAnimationRequested) {
            //set this to false, so we don't loop ad infinitum
            longAnimationRequested = false;

            //signal we start animating
            isAnimating.setValue(true);

            //create animation
            ValueAnimator animator = ValueAnimator.ofInt(progress, value);
            animator.setDuration(ANIMATION_DURATION_MS);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator valueAnimator) {
                    int newProgress = (int) valueAnimator.getAnimatedValue();
                    setProgress(newProgress);
                    invalidate();
                    requestLayout();

                    //if animation ended signal we stopped animating
                    if (value == newProgress)
                        isAnimating.setValue(false);
                }
            });

            //start animating
            animator.start();

        } else //if long animation was NOT requested, just set the value without animations
            this.setProgress(value, true);
    }

    public void setProgress(int value, boolean animate) {
        // Clamps to the last tier; for example, tiers [10, 20, 30] and a value of 45 store 30.
        value = Math.min(tiers.get(tiers.size() - 1), value);

        // Show the highlight animation when progress increases, except on the first update.
        if (!firstProgress && progress < value && animate) {
            highlightPending = true;
        }

        firstProgress = false;
        progress = value;

        layoutTiers();
    }

    public void setProgressDirectly(int value, boolean animate) {
        // Differs from setProgress(int, boolean) in two ways: it ignores firstProgress, so the
        // very first call can highlight, and it never highlights an increase that lands on the
        // last tier.
        value = Math.min(tiers.get(tiers.size() - 1), value);

        // Show the highlight animation when progress increases, unless the last tier is reached.
        if (progress < value && value != tiers.get(tiers.size() - 1)) {
            if (animate) {
                highlightPending = true;
            }
        }

        firstProgress = false;
        progress = value;

        layoutTiers();
    }

    public void setLongAnimationRequested(boolean longAnimationRequested) {
        this.longAnimationRequested = longAnimationRequested;
    }

    public boolean getLongAnimationRequested() {
        return this.longAnimationRequested;
    }

    public MutableLiveData<Boolean> getIsAnimating() {
        return isAnimating;
    }

    public boolean getHighlightingActive() {
        return this.highlightingActive;
    }

    public void setHighlightingActive(boolean highlightingActive) {
        this.highlightingActive = highlightingActive;
    }

    private void init() {
        Context context = getContext();

        // Highlighting starts enabled. setHighlightingActive(false) stops onDraw from drawing or
        // resetting the highlight, but the pending flags are kept.
        highlightingActive = true;
        highlightRunning = false;
        firstProgress = true;
        // Created on the thread that builds the view, so the fade runnable is posted back to that
        // thread's looper.
        handler = new Handler();
        isAnimating = new MutableLiveData<>();

        basePaint = new Paint();
        basePaint.setColor(ContextCompat.getColor(context, android.R.color.white));
        basePaint.setStrokeCap(Paint.Cap.ROUND);
        basePaint.setAntiAlias(true);

        highlightPaint = new Paint();
        highlightPaint.setColor(ContextCompat.getColor(context, R.color.orange));
        highlightPaint.setStrokeCap(Paint.Cap.SQUARE);
        highlightPaint.setAntiAlias(true);

        outlinePaint = new Paint();
        outlinePaint.setColor(ContextCompat.getColor(context, R.color.white));
        outlinePaint.setStrokeCap(Paint.Cap.ROUND);
        outlinePaint.setStyle(Paint.Style.STROKE);
        outlinePaint.setStrokeWidth(2 * density);
        outlinePaint.setAntiAlias(true);

        firstTierPaint = new Paint();
        firstTierPaint.setColor(ContextCompat.getColor(context, R.color.dark_blue));
        firstTierPaint.setStrokeCap(Paint.Cap.ROUND);
        firstTierPaint.setAntiAlias(true);

        secondTierPaint = new Paint();
        secondTierPaint.setColor(ContextCompat.getColor(context, R.color.violet));
        secondTierPaint.setStrokeCap(Paint.Cap.ROUND);
        secondTierPaint.setAntiAlias(true);

        progressPaint = new Paint();
        progressPaint.setColor(ContextCompat.getColor(context, R.color.home_earnings_normal));
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setAntiAlias(true);

        inactiveTextPaint = new TextPaint();
        inactiveTextPaint.setAntiAlias(true);
        inactiveTextPaint.setColor(ContextCompat.getColor(context, R.color.dark_grey));
        inactiveTextPaint.setTextAlign(Paint.Align.CENTER);
        activeTextPaint = new TextPaint();
        activeTextPaint.setAntiAlias(true);
        activeTextPaint.setColor(ContextCompat.getColor(context, android.R.color.white));
        activeTextPaint.setTextAlign(Paint.Align.CENTER);

        //animation should be false by default
        isAnimating.setValue(false);
    }

    @Override
    protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);

        int paddingStart;
        int paddingEnd;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            paddingStart = getPaddingStart();
            paddingEnd = getPaddingEnd();
        } else {
            paddingStart = getPaddingLeft();
            paddingEnd = getPaddingRight();
        }

        int paddingTop = getPaddingTop();
        int paddingBottom = getPaddingBottom();

        // Height of the actual progress bar
        int barHeight = height - paddingTop - paddingBottom;

        // The highlight stroke spans the full view height, padding included, while the bar strokes
        // use only the padded height.
        highlightPaint.setStrokeWidth(height);
        basePaint.setStrokeWidth(barHeight);
        // Two dp thicker than the base line, so the outline shows as a 1 dp rim around the base
        // drawn on top of it.
        outlinePaint.setStrokeWidth(barHeight + 2 * density);
        firstTierPaint.setStrokeWidth(barHeight);
        secondTierPaint.setStrokeWidth(barHeight);
        progressPaint.setStrokeWidth(barHeight);

        float textSize = barHeight * TEXT_SIZE_RATIO;
        inactiveTextPaint.setTextSize(textSize);
        activeTextPaint.setTextSize(textSize);

        // Endpoints are inset by a full barHeight because round caps extend half the stroke width
        // past each end. For example, height 40, no padding and width 400 give a bar from x 40 to
        // 360 at y 20.
        startX = paddingStart + (barHeight);
        startY = paddingTop + (barHeight / 2);
        endY = startY;
        endX = width - paddingEnd - barHeight;

        // Places the baseline one text size below the top padding, which keeps the labels inside
        // the bar.
        textY = paddingTop + textSize;

        layoutTiers();
    }

    // Updates all the x-coords of the tier labels and the end of the filled progress.
    private void layoutTiers() {

        float diffX = endX - startX;
        // Nothing to lay out if the bar has no width
        if (0f >= diffX) {
            return;
        }

        // Markers are rebuilt from scratch on each call, so no stale tiers remain.
        tierMarkers.clear();

        int paddingStart;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            paddingStart = getPaddingStart();
        } else {
            paddingStart = getPaddingLeft();
        }
        float x = startX;
        float lastX = startX;
        String tierText = "$";
        // Reset here because a progress of 0 or less skips the fill search below, so no fill is
        // drawn.
        filledX = 0f;
        boolean hasProgress = false;
        int lastProgress = 0;

        for (int i = 0; i < tiers.size(); i++) {
            int tierProgress = tiers.get(i);
            TierMarker marker = new TierMarker();
            marker.label = tierText;
            // Markers are spaced evenly by index, not by tier value, and offset from paddingStart
            // rather than startX, so the last marker lands barHeight before endX.
            marker.x = paddingStart + ((i + 1f) / tiers.size()) * diffX;
            x = marker.x;

            // filledX is set at the first tier that progress does not exceed. For example, tiers
            // [10, 20, 30] and progress 15 pass tier 10, then fill half the segment between the
            // first and second markers, since (15 - 10) / (20 - 10) = 0.5.
            if (progress > 0 && !hasProgress) {
                if (progress < tierProgress) {

                    // We're somewhere between the last progress and the current progress
                    hasProgress = true;
                    int progressInTier = Math.max(progress - lastProgress, 0);
                    filledX = lastX + (x - lastX) * ((float) progressInTier / (tierProgress - lastProgress));
                } else if (progress == tierProgress) {
                    // We're at this progress point exactly
                    if (tiers.size() - 1 == i) {
                        // The last tier fills to endX instead of its marker, which sits barHeight
                        // short of it, so a complete bar shows no gap.
                        filledX = endX;
                    } else {
                        filledX = x;
                    }
                    hasProgress = true;
                }
            }

            tierMarkers.add(marker);
            tierText += "$";
            lastX = x;
            lastProgress = tierProgress;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {

        //only draw the highlight when highlighting is active
        if (highlightingActive) {
            // Whether we should show the rest of the highlight line
            if (highlightPending) {

                // The fade is scheduled once per highlight; later redraws while it runs only
                // repaint the band.
                if (!highlightRunning) {
                    scheduleHighlightFade();
                }

                highlightRunning = true;
                canvas.drawLine(0, startY, getMeasuredWidth(), endY, highlightPaint);
            }

            // Once the highlight is finished reset everything.
            if (highlightPaint.getAlpha() == 0) {
                highlightPaint.setAlpha(255);
                highlightRunning = false;
                highlightPending = false;
            }
        }

        // Draw the outline first
        canvas.drawLine(startX, startY, endX, endY, outlinePaint);
        // Draw the non-active state
        canvas.drawLine(startX, startY, endX, endY, basePaint);
        // Draw the filled-in progress
        if (filledX > 0) {
            // Progress region
            canvas.drawLine(startX, startY, Math.min(filledX, endX), endY, progressPaint);
            // Draw the tier colors on top of the progress color, the first tier last.
            if (tierMarkers.size() > 1) {
                // Drawn in reverse order so the first-tier color ends up on top. From the start to
                // marker 0 shows firstTierPaint, marker 0 to marker 1 shows secondTierPaint, and
                // anything beyond marker 1 shows the plain progress color.
                float tierProgress = tierMarkers.get(1).x;
                canvas.drawLine(startX, startY, Math.min(filledX, tierProgress), endY, secondTierPaint);
            }
            if (tierMarkers.size() > 0) {
                float tierProgress = tierMarkers.get(0).x;
                canvas.drawLine(startX, startY, Math.min(filledX, tierProgress), endY, firstTierPaint);
            }
        }

        // Draw the labels on top!
        for (TierMarker marker : tierMarkers) {
            // A label switches to the active paint once the fill reaches its marker's x.
            canvas.drawText(marker.label, marker.x, textY, filledX >= marker.x
                    ? activeTextPaint
                    : inactiveTextPaint);
        }
    }

    private void scheduleHighlightFade() {
        // Waits 100 ms, then fades the highlight alpha from 255 to 0 over 200 ms.
        handler.postDelayed(new HighlightFader(this, FADE_DURATION_MS), SHORT_DELAY_MS);
    }

    static class TierMarker {
        String label;
        float x;

        private TierMarker() {}
    }

    /**
     * An internal runnable for fading out the highlight progress. It smoothly decreases the
     * opacity of the highlight on the parent view, if the view still exists.
     */
    static class HighlightFader implements ValueAnimator.AnimatorUpdateListener, Runnable {

        /**
         * Held weakly so the posted runnable and the running animator do not keep a detached view
         * reachable; updates are dropped once the view is collected.
         */
        private WeakReference<ProgressView> viewRef;
        private int duration;

        HighlightFader(ProgressView view, int duration) {
            this.viewRef = new WeakReference<>(view);
            this.duration = duration;
        }

        @Override
        public void run() {
            ValueAnimator animator = ValueAnimator.ofInt(255, 0);
            animator.addUpdateListener(this);
            animator.setDuration(duration);
            animator.start();
        }

        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            ProgressView view = viewRef.get();

            if (view != null) {
                int alpha = (int) animation.getAnimatedValue();
                view.highlightPaint.setAlpha(alpha);
                view.invalidate();
            }
        }
    }
}
