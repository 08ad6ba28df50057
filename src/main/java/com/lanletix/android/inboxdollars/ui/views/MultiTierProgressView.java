package com.lanletix.android.inboxdollars.ui.views;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Build;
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

/**
 * This class represents a multi tier progress view.
 * Use {@link #setTiers(List)} to define progress tier breakpoints
 * Use {@link #setProgress(int)} to define progress
 * Use {@link #setProgressDirectly(int, boolean)} to set progress regardless of first update
 *
 * Before starting progress animation, set {@link #setHighlightingActive(boolean)} to true
 * Before starting update, set {@link #setLongAnimationRequested(boolean)} to true
 * Then use always {@link #setProgress(int)}
 * It will be possible to observe progress update through {@link #getIsAnimating()} LiveData
 */
public class MultiTierProgressView extends View {
    //Ratio between height and text size
    public static final float TEXT_SIZE_RATIO = 0.8f;
    //Delay for fade animation
    public static final int FADE_DELAY_MS = 100;
    //Duration of fade animation
    public static final int FADE_DURATION_MS = 200;
    //Duration of progress animation
    public static final int ANIMATION_DURATION_MS = 1000;
    /**
     * Single tier of 1, shared by every instance whose tiers were never set or were set to null or
     * empty. With it the maximum progress is 1.
     */
    public static final List<Integer> DEFAULT_TIERS = new ArrayList<>();
    /**
     * Pixels per dp, filled by the static block below when the class loads.
     * InboxDollarsApplication.instance must already be set at that point.
     */
    public static float DENSITY_PX = 1.f;
    static
    {
        DEFAULT_TIERS.add(1);
        //Calculate number of px based on previously defined dp. !IMPORTANT must be executed before user will be able to access UI
        DENSITY_PX = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 1,
                InboxDollarsApplication.instance.getResources().getDisplayMetrics());
    }

    public Paint trackPaint;
    public Paint highlightPaint;
    public Paint borderPaint;
    public Paint firstTierPaint;
    public Paint secondTierPaint;
    public Paint fillPaint;
    public TextPaint labelPaint;
    public TextPaint highlightedLabelPaint;

    // Progress fill start x coordinate
    public float startX;
    public float trackY;
    public float tierY;
    // Progress fill end x coordinate
    public float endX;
    // x coordinate of progress bar end where active part of progress is painted in another color
    public float fillEndX;
    // y coordinate for label positioning
    public float labelY;

    /**
     * The last entry is the maximum progress that both setProgress variants clamp to. Only the
     * count decides where marks sit; the values only decide how far the fill goes.
     */
    public List<Integer> tiers = DEFAULT_TIERS;
    public List<TierMarker> markers = new ArrayList<>();
    /**
     * True only while a long animation started by setProgress(int) is running.
     */
    public MutableLiveData<Boolean> animating;
    public int progress = 0;

    /**
     * Set when progress rises after the first update. Cleared in onDraw once the fade has brought
     * the highlight alpha to 0.
     */
    public boolean pendingHighlight = false;
    /**
     * Created on the constructing thread; it only posts the delayed fade start.
     */
    public Handler handler = new Handler();
    /**
     * Keeps onDraw, which runs on every fade frame, from posting a second fade while one is in
     * progress.
     */
    public boolean highlightStarted = false;
    /**
     * setProgress(int, boolean) never highlights while this is true. setProgressDirectly ignores
     * it.
     */
    public boolean firstUpdate = true;
    public boolean highlightingActive;
    public boolean longAnimationRequested;


    public MultiTierProgressView(Context context) {
        super(context);
        animating = new MutableLiveData<>();
        initPaints();
    }

    public MultiTierProgressView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        animating = new MutableLiveData<>();
        initPaints();
    }

    public MultiTierProgressView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        animating = new MutableLiveData<>();
        initPaints();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public MultiTierProgressView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        animating = new MutableLiveData<>();
        initPaints();
    }

    /**
     * Calculate positions of tier marks and active parts
     */
    public void layoutMarkers()
    {
        // Nothing is laid out until onSizeChanged has produced a positive track length; until then
        // markers and fillEndX keep their old values.
        float length = endX - startX;
        if(0 >= length)
            return;
        markers.clear();
        float previousPosition = startX;
        // 0 means no fill, and onDraw skips the fill then. Zero or negative progress leaves it at
        // 0. So does progress above every tier, which happens if tiers are replaced by smaller
        // ones after progress was set.
        fillEndX = 0;
        // Labels grow by one "$" per tier: "$", "$$", "$$$".
        String label = "$";
        // The first segment spans from 0 to tiers[0].
        int previousTier = 0;
        // Once the tier holding the fill end is found, later tiers only get their marks.
        boolean active = false;

        for(int i = 0; i < tiers.size(); i++)
        {
            int tier = tiers.get(i);
            TierMarker marker = new TierMarker();
            //Calculate tier mark position
            marker.position = getPaddingStart() + (((float)i + 1) / tiers.size()) * length;
            marker.label = label;
            //Only positive progress gets an active part, which ends on the first tier reaching it
            if(0 < progress && active == false) {
                //Tier is not reached
                if(progress < tier) {
                    // Example: tiers [10, 20, 30], progress 15, length 300. At i = 1, previousTier
                    // is 10, so targetProgress = 5 and percentage = 5 / 10 = 0.5. The fill then
                    // ends halfway between the marks at paddingStart + 100 and paddingStart + 200.
                    int targetProgress = Math.max(progress - previousTier, 0);
                    float percentage = targetProgress / (float)(tier - previousTier);
                    //Set active part to progress position on current tier
                    fillEndX = previousPosition + ((marker.position - previousPosition) * percentage);
                    active = true;
                }
                //Tier matches with progress position
                else if(progress == tier)
                {
                    //This is the end, set active area till end of the progress bar
                    if(tiers.size() - 1 == i)
                        fillEndX = endX;
                    //Set active part to tier position
                    else
                        fillEndX = marker.position;
                    active = true;
                }
            }
            markers.add(marker);
            previousPosition = marker.position;
            previousTier = tier;
            //Prepare labels for next tier
            label += "$";
        }
    }

    /**
     * Initialize all needed paints
     */
    public void initPaints()
    {
        Context context = getContext();
        // Highlighting is on by default, since every constructor runs this.
        highlightingActive = true;

        //Common progress bar paint
        trackPaint = new Paint();
        trackPaint.setColor(ContextCompat.getColor(context, android.R.color.white));
        trackPaint.setStrokeCap(Paint.Cap.ROUND);
        trackPaint.setAntiAlias(true);

        highlightPaint = new Paint();
        highlightPaint.setColor(ContextCompat.getColor(context, R.color.orange));
        highlightPaint.setStrokeCap(Paint.Cap.SQUARE);
        highlightPaint.setAntiAlias(true);

        borderPaint = new Paint();
        borderPaint.setColor(ContextCompat.getColor(context, R.color.white));
        borderPaint.setStrokeCap(Paint.Cap.ROUND);
        borderPaint.setStyle(Paint.Style.STROKE);
        // Temporary width; onSizeChanged replaces it with the track height plus 2 dp.
        borderPaint.setStrokeWidth(DENSITY_PX * 2);
        borderPaint.setAntiAlias(true);

        firstTierPaint = new Paint();
        firstTierPaint.setColor(ContextCompat.getColor(context, R.color.dark_blue));
        firstTierPaint.setStrokeCap(Paint.Cap.ROUND);
        firstTierPaint.setAntiAlias(true);

        secondTierPaint = new Paint();
        secondTierPaint.setColor(ContextCompat.getColor(context, R.color.violet));
        secondTierPaint.setStrokeCap(Paint.Cap.ROUND);
        secondTierPaint.setAntiAlias(true);

        fillPaint = new Paint();
        fillPaint.setColor(ContextCompat.getColor(context, R.color.home_earnings_normal));
        fillPaint.setStrokeCap(Paint.Cap.ROUND);
        fillPaint.setAntiAlias(true);

        //Common labels font paint for tier marks when active part of progress does not reach marker position
        labelPaint = new TextPaint();
        labelPaint.setAntiAlias(true);
        labelPaint.setColor(ContextCompat.getColor(context, R.color.dark_grey));
        labelPaint.setTextAlign(Paint.Align.CENTER);

        //Font paint for tier marks where active part of progress reaches marker position
        highlightedLabelPaint = new TextPaint();
        highlightedLabelPaint.setAntiAlias(true);
        highlightedLabelPaint.setColor(ContextCompat.getColor(context, android.R.color.white));
        highlightedLabelPaint.setTextAlign(Paint.Align.CENTER);
        // LiveData setValue must run on the main thread, so the view has to be built there.
        animating.setValue(false);
    }

    public boolean isHighlightingActive() {
        return highlightingActive;
    }

    public boolean isLongAnimationRequested() {
        return longAnimationRequested;
    }

    /**
     * Start fading animation of highlighting stroke (orange) after progress increased
     */
    public void startHighlightFade() {
        // Starts after FADE_DELAY_MS (100 ms) and runs for FADE_DURATION_MS (200 ms). The runnable
        // only holds the view weakly.
        handler.postDelayed(new HighlightFadeRunnable(this, FADE_DURATION_MS), FADE_DELAY_MS);
    }

    public MutableLiveData<Boolean> getIsAnimating() {
        return animating;
    }

    public int getProgress() {
        return progress;
    }

    public List<Integer> getTiers() {
        return tiers;
    }

    @Override
    public void onDraw(Canvas canvas) {
        //Check if highlighting active (when progress updates)
        if(highlightingActive) {
            //If progress increased since a previous update
            if (pendingHighlight) {
                // Post the fade once per highlight; later frames just redraw the stroke.
                if (!highlightStarted) {
                    startHighlightFade();
                }
                highlightStarted = true;
                //Draw highlighting (orange) stroke. It is drawn under the track (white).
                canvas.drawLine(0, trackY, getMeasuredWidth(), tierY, highlightPaint);
            }
            //When fade is completed, reset all pending flags
            if (highlightPaint.getAlpha() == 0) {
                // Restore full opacity so the next highlight is visible from its first frame.
                highlightPaint.setAlpha(255);
                highlightStarted = false;
                pendingHighlight = false;
            }
        }
        //Draw border stroke. It is under the empty progress track
        canvas.drawLine(startX, trackY, endX, tierY, borderPaint);
        //Draw empty progress track
        canvas.drawLine(startX, trackY, endX, tierY, trackPaint);
        //Check if fill active parts must be drawn
        if(0 < fillEndX)
        {
            //Draw common fill color
            canvas.drawLine(startX, trackY, Math.min(fillEndX, endX), tierY, fillPaint);
            //If we have more than 1 tier, active part up to second tier should be drawn
            if(1 < markers.size()) {
                float tierEnd = markers.get(1).position;
                // Drawn after the common fill, so violet covers it up to the second mark. The
                // first-tier line drawn next covers violet up to the first mark.
                canvas.drawLine(startX, trackY, Math.min(fillEndX, tierEnd), tierY, secondTierPaint);
            }
            //If we have at least one tier, paint active part up to first tier
            if(0 < markers.size()) {
                float tierEnd = markers.get(0).position;
                // Drawn last, so dark blue shows from the start up to the first mark.
                canvas.drawLine(startX, trackY, Math.min(fillEndX, tierEnd), tierY, firstTierPaint);
            }
        }
        for(TierMarker marker : markers)
            //If progress reaches current tier, draw label with white color, otherwise with common color
            canvas.drawText(marker.label, marker.position, labelY, fillEndX >= marker.position ? highlightedLabelPaint : labelPaint);

    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh)
    {
        super.onSizeChanged(w, h, oldw, oldh);
        int heightRef = h;
        int textSizeRef = h;
        int paddingStart = getPaddingStart();
        int paddingEnd = getPaddingEnd();
        int paddingTop = getPaddingTop();
        int paddingBottom = getPaddingBottom();
        //Subtract paddings
        heightRef -= paddingTop + paddingBottom;
        // Uses the full height, padding included, so the orange shows around the thinner padded
        // track.
        highlightPaint.setStrokeWidth(textSizeRef);
        trackPaint.setStrokeWidth(heightRef);
        // 2 dp wider than the track so a 1 dp white rim shows on each side.
        borderPaint.setStrokeWidth(heightRef + (DENSITY_PX * 2));
        firstTierPaint.setStrokeWidth(heightRef);
        secondTierPaint.setStrokeWidth(heightRef);
        fillPaint.setStrokeWidth(heightRef);
        labelPaint.setTextSize(heightRef * TEXT_SIZE_RATIO);
        highlightedLabelPaint.setTextSize(heightRef * TEXT_SIZE_RATIO);

        // Inset by the track height at both ends, which leaves room for the round caps that reach
        // half the stroke width past each end. Example: h = 40, padding 4 on each side, w = 300
        // gives heightRef 32, startX 36, endX 264, text size 25.6.
        startX = paddingStart + heightRef;
        // Integer division: heightRef 33 gives 16.
        trackY = heightRef / 2 + paddingTop;
        tierY = heightRef / 2 + paddingTop;
        endX = w - heightRef - paddingEnd;
        labelY =  (heightRef * TEXT_SIZE_RATIO) + paddingTop;

        // Needs startX and endX from above to be current.
        layoutMarkers();
    }

    public void setHighlightingActive(boolean highlightingActive) {
        this.highlightingActive = highlightingActive;
    }

    public void setLongAnimationRequested(boolean longAnimationRequested) {
        this.longAnimationRequested = longAnimationRequested;
    }

    public void setProgress(int updatedProgress)
    {
        if(longAnimationRequested) {
            // One-shot: cleared before the animator starts, so each frame's setProgress call takes
            // the plain branch instead of starting another animation.
            longAnimationRequested = false;
            animating.setValue(true);
            // Animates from the current progress. Every frame is a rising update, so it sets
            // pendingHighlight once the first update has passed.
            ValueAnimator animator = ValueAnimator.ofInt(progress, updatedProgress);
            animator.setDuration(ANIMATION_DURATION_MS);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    int value = (int)animation.getAnimatedValue();
                    setProgress(value);
                    invalidate();
                    requestLayout();
                    // Compares against the unclamped target. The final frame delivers the end
                    // value, which clears the animating flag.
                    if (updatedProgress == value)
                        animating.setValue(false);
                }
            });
            animator.start();
        } else {
            setProgress(updatedProgress, true);
        }
    }

    /**
     * Unlike setProgress(int, boolean), this can highlight even on the first update. It never
     * highlights when the new value equals the maximum.
     */
    public void setProgressDirectly(int updatedProgress, boolean animationEnable)
    {
        //Do not allow to exceed max progress
        updatedProgress = Math.min(tiers.get(tiers.size() - 1), updatedProgress);
        //If progress increased and did not reach the max
        if (progress < updatedProgress && updatedProgress != tiers.get(tiers.size() - 1)) {
            // With animationEnable false, progress changes but pendingHighlight stays as it was.
            if(animationEnable)
                pendingHighlight = true;
        }
        //If we passed first chance to update progress
        firstUpdate = false;
        // Stored already clamped to the last tier.
        this.progress = updatedProgress;
        //Evaluate active parts of progress
        layoutMarkers();
    }

    /**
     * Set tiers tresholds. Previous targets clears.
     * Do not forget to set new progress level through {@link #setProgress(int)} to update active areas
     * @param tiers New tiers tresholds
     */
    public void setTiers(List<Integer> tiers)
    {
        //Do not allow empty or null collection
        if(null == tiers || 0 == tiers.size())
            this.tiers = DEFAULT_TIERS;
        else
            this.tiers = tiers;
        // The list is kept by reference, not copied. Progress is not re-clamped to the new
        // maximum.
        layoutMarkers();
    }

    /**
     * Fill progress to specified level. Needed tiers must be added before this method call.
     * Highlighting is not triggered on the first update.
     * @param updatedProgress Progress level to be set
     */
    public void setProgress(int updatedProgress, boolean animationEnable)
    {
        //Do not allow to exceed max progress
        updatedProgress = Math.min(tiers.get(tiers.size() - 1), updatedProgress);
        //If we started interacting with progress
        if (!firstUpdate && progress < updatedProgress && animationEnable) {
            //If it's not first update then we started movig
            pendingHighlight = true;
        }
        //If we passed first chance to update progress
        firstUpdate = false;
        // Stored already clamped to the last tier.
        this.progress = updatedProgress;
        //Evaluate active parts of progress
        layoutMarkers();
    }

    /**
     * Weak reference, so the posted runnable and running animator do not keep a detached view
     * alive.
     */
    public static class HighlightFadeRunnable implements Runnable, ValueAnimator.AnimatorUpdateListener
    {
        public WeakReference<MultiTierProgressView> viewRef;
        public int durationMs;

        public HighlightFadeRunnable(MultiTierProgressView view, int aDurationMs) {
            viewRef = new WeakReference<>(view);
            durationMs = aDurationMs;
        }

        @Override
        public void run() {
            //Use ValueAnimator for fading animation
            ValueAnimator animator = ValueAnimator.ofInt(255, 0);
            // Alpha goes from 255 to 0. onDraw detects 0 and resets the highlight state.
            animator.addUpdateListener(this);
            animator.setDuration(durationMs);
            animator.start();
        }

        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            // Once the view is collected, remaining frames do nothing.
            MultiTierProgressView view = viewRef.get();
            if(null != view)
            {
                int value = (int)animation.getAnimatedValue();
                getHighlightPaint(view).setAlpha(value);
                view.invalidate();
            }
        }
    }

    public static Paint getHighlightPaint(MultiTierProgressView view)
    {
        return view.highlightPaint;
    }

    public static MutableLiveData getAnimatingLiveData(MultiTierProgressView view)
    {
        return view.animating;
    }

    /**
     * Class defining label and position of tier mark
     */
    public static class TierMarker
    {
        public String label;
        public float position;
    }
}
