/*
 * Shows a panel over a player host between videos. The constructor inflates and binds the layout
 * once. showInterstitial then attaches it, pauses playback, queues the next video, fills in its
 * title, the stored XP progress and an optional promo countdown, and starts a CountdownTimer with
 * this object as listener. Ticks refresh the counter and promo time, and the finish, next and
 * return actions end it through cleanup, which drops the host and unbinds the views, so the
 * instance cannot be shown again. pause, resume and destroy need showInterstitial first, since the
 * timer is created there.
 */
package com.lanletix.android.inboxdollars.tv.intestitials;

import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanletix.android.inboxdollars.R;
import com.lanletix.android.inboxdollars.application.InboxDollarsApplication;
import com.lanletix.android.inboxdollars.models.UserXP;
import com.lanletix.android.inboxdollars.networking.events.TVTrackingEvent;
import com.lanletix.android.inboxdollars.networking.events.XPProgressUpdateEvent;
import com.lanletix.android.inboxdollars.tv.fragments.JWPlayerFragment;
import com.lanletix.android.inboxdollars.tv.models.TvProgress;
import com.lanletix.android.inboxdollars.tv.models.Video;
import com.lanletix.android.inboxdollars.ui.views.ProgressView;
import com.squareup.otto.Subscribe;

import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.Period;
import org.joda.time.format.PeriodFormatter;
import org.joda.time.format.PeriodFormatterBuilder;

import unnamed.CountdownTimer;
import unnamed.CustomTypefaceSpan;
import unnamed.DateFormatUtils;
import unnamed.GsonProvider;
import unnamed.Interstitial;
import unnamed.BusProvider;
import unnamed.InterstitialHost;
import unnamed.DeepLinkRouter;
import unnamed.NavigationPath;
import unnamed.ViewUtils;

/**
 * Interstitial shown over the JW Player with the user's XP progress, a countdown
 * to the next video and, while the tv cross promo is active, the remaining promo time.
 */
public class XPInterstitial implements CountdownTimer.Listener, Interstitial {

    /**
     * The bound view fields are set by ButterKnife.bind in the constructor and nulled by
     * ButterKnife.unbind in cleanup, so they must not be touched after cleanup.
     */
    @Bind(R.id.txt_counter)
    TextView txtCounter;
    @Bind(R.id.txt_double_xp)
    TextView txtDoubleXP;
    @Bind(R.id.txt_title)
    TextView txtTitle;
    @Bind(R.id.progress)
    ProgressView progressView;
    @Bind(R.id.txt_promo_time)
    TextView txtPromoTime;
    /**
     * Holds the clock icon and the same two views as txtDoubleXP and txtPromoTime, so promo
     * visibility switches for all three together.
     */
    @Bind({R.id.iv_clock, R.id.txt_double_xp, R.id.txt_promo_time})
    List<View> promoViews;

    private boolean interstitialShown = false;
    private CountdownTimer countdownTimer;
    private InterstitialHost playerHost;
    /**
     * Inflated once in the constructor, reused by showInterstitial and nulled by cleanup.
     */
    private View interstitialView;

    /**
     * Construct xpInterstitial
     *
     * @param playerHost
     */
    public XPInterstitial(InterstitialHost playerHost) {
        this.playerHost = playerHost;

        ViewGroup container = playerHost.getContainer();
        LayoutInflater inflater = LayoutInflater.from(container.getContext());

        // attachToRoot is false, so the view takes layout params from the container but stays
        // detached until showInterstitial adds it.
        interstitialView = inflater.inflate(R.layout.tv_interstitial_xp, container, false);

        ButterKnife.bind(this, interstitialView);
    }

    /**
     * Showing the interstitial and a counter
     */
    @Override
    public void showInterstitial() {
        // stays registered on the bus until hide() is called
        try {
            // A failure to register is ignored and the panel is still shown, just without tracking
            // updates.
            BusProvider.getBus().register(this);
        } catch (Exception ignored) {
        }

        interstitialShown = true;

        final ViewGroup container = playerHost.getContainer();
        // addView rejects a view that already has a parent, so showInterstitial must not run again
        // before hide removes it.
        container.addView(interstitialView);

        playerHost.pause();

        // get current video
        Video currentVideo = new Video();

        // Without a next video the empty Video stays, and the title falls back to an empty string.
        if (playerHost.hasNextVideo()) {
            playerHost.loadNextVideo();
            currentVideo = playerHost.getNextVideo();
        }

        txtCounter.setText(InboxDollarsApplication.getInstance().getString(R.string.seconds_remaining, "5"));
        txtTitle.setText(currentVideo.getTitle() != null ? currentVideo.getTitle() : "");
        // The host must be a JWPlayerFragment, since its animateXpProgress flag decides whether
        // the progress bar animates here.
        updateXpProgress(((JWPlayerFragment) playerHost).animateXpProgress);
        applyDoubleXpFont();

        // Passing 0 shows the full remaining promo time before the first tick.
        if (isCrossPromoActive()) {
            updatePromoTime(0);
            ViewUtils.setViewsVisible(promoViews);
        } else
            ViewUtils.setViewsGone(promoViews);

        countdownTimer = new CountdownTimer(this);
        countdownTimer.start();
    }

    /**
     * Checking if current time is before expiration date of the tv cross promo feature
     *
     * @return isActive
     */
    private boolean isCrossPromoActive() {
        // True only when progress data exists, its promo flag is set, both instants parse, the
        // expiry is strictly after the current instant, and the stored "is_tv_cross_promo_active"
        // preference is true; that preference defaults to false. Both instants come from
        // TvProgress, not the device clock.
        boolean isActive = false;
        TvProgress tvProgress = playerHost.getTvProgress();
        if (tvProgress != null) {
            DateTime xpCrossPromoExpire = tvProgress.parseCrossPromoExpire();
            DateTime xpCrossPromoCurrentTime = tvProgress.parseCrossPromoCurrentTime();
            if (tvProgress.isCrossPromoActive()
                    && xpCrossPromoExpire != null
                    && xpCrossPromoCurrentTime != null
                    && xpCrossPromoExpire.isAfter(xpCrossPromoCurrentTime)) {
                SharedPreferences sharedPreferences = InboxDollarsApplication.getInstance().getSharedPreferences();
                isActive = sharedPreferences.getBoolean("is_tv_cross_promo_active", false);
            }
        }

        return isActive;
    }

    /**
     * Apply SpicyRice-Regular font to DoubleXp text
     */
    private void applyDoubleXpFont() {
        Typeface font = Typeface.createFromAsset(InboxDollarsApplication.getInstance().getAssets(), "fonts/SpicyRice-Regular.otf");
        SpannableStringBuilder SS = new SpannableStringBuilder(txtDoubleXP.getText());
        // The span runs from 0 to the text's length, so the layout's own text is kept and only its
        // face changes.
        SS.setSpan(new CustomTypefaceSpan("sans-serif", font), 0, SS.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        txtDoubleXP.setText(SS);
    }

    /**
     * Update xp progress
     *
     * @param animate
     */
    private void updateXpProgress(boolean animate) {
        SharedPreferences sharedPreferences = InboxDollarsApplication.getInstance().getSharedPreferences();
        // An empty or missing "xp" entry makes Gson return null, the next call throws, and the
        // catch leaves the progress view as it was.
        String userXpJson = sharedPreferences.getString("xp", "");

        try {
            UserXP userXP = GsonProvider.getGson().fromJson(userXpJson, UserXP.class);
            progressView.setTiers(userXP.getTiers());
            progressView.setProgressDirectly(userXP.getProgress(), animate);
            progressView.invalidate();
            progressView.requestLayout();
        } catch (Exception ignore) {
        }
    }

    /**
     * Hiding the interstitial
     */
    @Override
    public void hide() {
        try {
            BusProvider.getBus().unregister(this);
        } catch (Exception ignored) {
        }

        interstitialShown = false;

        // playerHost is null after cleanup, so this guard lets hide run after destroy, a finish or
        // the return button without failing.
        if (playerHost != null) {
            final ViewGroup container = playerHost.getContainer();
            if (container != null) {
                container.removeView(interstitialView);
            }
        }
    }

    @Override
    public void destroy() {
        // Requires showInterstitial to have run, since cleanup stops the timer created there.
        cleanup();
    }

    @Override
    public boolean isShown() {
        return interstitialShown;
    }

    @Override
    public void pause() {
        countdownTimer.pause();
    }

    @Override
    public void resume() {
        countdownTimer.resume();
    }

    @Override
    public void onStart(CountdownTimer timer) {
    }

    @Override
    public void onTick(CountdownTimer timer) {
        // The counter changes only while the host has a next video; otherwise it keeps its last
        // text.
        if (playerHost.getNextVideo() != null) {
            // Passes the remaining time, duration minus elapsed: a duration of 5 with 2 elapsed
            // formats 3.
            String secondsRemaining = DateFormatUtils.formatMinutesSeconds(
                    timer.getDuration() - timer.getElapsed());
            txtCounter.setText(InboxDollarsApplication.getInstance().getString(R.string.seconds_remaining, secondsRemaining));
        }

        // cross promo support
        if (isCrossPromoActive()) {
            // Rechecked on every tick, so the promo views can hide mid-countdown once the check
            // turns false.
            ViewUtils.setViewsVisible(promoViews);
            // Seconds elapsed on the countdown, in ms. Elapsed 2 gives 2000.
            int elapsedInMillis = timer.getElapsed() * 1000;
            updatePromoTime(elapsedInMillis);
        } else
            ViewUtils.setViewsGone(promoViews);
    }

    /**
     * update promo time text view
     *
     * @param elapsedInMillis
     */
    private void updatePromoTime(int elapsedInMillis) {
        TvProgress tvProgress = playerHost.getTvProgress();
        if (tvProgress != null) {
            DateTime xpCrossPromoExpire = tvProgress.parseCrossPromoExpire();
            DateTime xpCrossPromoCurrentTime = tvProgress.parseCrossPromoCurrentTime();
            if (xpCrossPromoExpire != null && xpCrossPromoCurrentTime != null) {
                // Both instants are fixed values from TvProgress, so the shown time moves only
                // with the countdown: a 90000 ms gap with 2000 elapsed leaves 88000 ms.
                long millsUntilFinished = xpCrossPromoExpire.getMillis() - xpCrossPromoCurrentTime.getMillis();
                Period p;
                // A gap at or below the elapsed time clamps to zero, which prints "00:00".
                if (millsUntilFinished > elapsedInMillis) {
                    // A Period built from milliseconds fills only hours and smaller fields, so two
                    // days print as "48:00:00" and 88000 ms as "01:28".
                    p = new Period(millsUntilFinished - elapsedInMillis);
                } else {
                    p = new Period(0L);
                }

                // Hours are printed only when non-zero, minutes and seconds always. 3723000
                // ms prints "01:02:03".
                PeriodFormatter formatter = new PeriodFormatterBuilder()
                        .minimumPrintedDigits(2)
                        .appendHours()
                        .appendSeparatorIfFieldsBefore(":")
                        .printZeroAlways()
                        .minimumPrintedDigits(2) // gives the '01'
                        .appendMinutes()
                        .appendSeparator(":")
                        .appendSeconds()
                        .toFormatter();
                String elapsedString = formatter.print(p);
                txtPromoTime.setText(elapsedString);
            }
        }
    }

    @Override
    public void onFinish(CountdownTimer timer) {
        // The order matters: hide and the host callback both use playerHost, which cleanup then
        // sets to null.
        hide();
        playerHost.onInterstitialFinished();
        cleanup();

    }

    /**
     * Return to categories list action
     */
    @OnClick(R.id.tv_return_categories)
    public void returnToCategories() {
        playerHost.getActivity().finish();
        cleanup();
    }

    /**
     * Stopping the timer and releasing the player host and the bound views
     */
    private void cleanup() {
        // After this, showInterstitial would read the null host, so the instance cannot be shown
        // again.
        countdownTimer.stop(true);
        playerHost = null;
        ButterKnife.unbind(this);
        interstitialView = null;
    }

    /**
     * Next button clicked
     */
    @OnClick(R.id.tv_next_video)
    public void onNextClicked() {
        // Stops the countdown so no more ticks arrive, then takes the same path as a natural
        // finish.
        if (countdownTimer != null) {
            countdownTimer.stop(true);
        }
        onFinish(countdownTimer);
    }

    /**
     * progress view clicked action
     */
    @OnClick(R.id.progress)
    public void onProgressClicked() {
        // Closes the player's activity, then opens the XP rewards route.
        playerHost.getActivity().finish();
        InboxDollarsApplication application = InboxDollarsApplication.getInstance();
        DeepLinkRouter.navigateTo(application, application.getSharedPreferences(), NavigationPath.XPRewards.getPath());
    }

    /**
     * update xp progress after tracking event
     *
     * @param event
     */
    @Subscribe
    public void onTVTrackingEvent(TVTrackingEvent event) {
        TvProgress tvProgress = event.getTvProgress();
        // Only a successful, non-empty progress is stored; any other event still falls through to
        // the redraw below.
        if (tvProgress != null && tvProgress.isSuccess() && !tvProgress.isEmpty()) {
            SharedPreferences sharedPreferences = InboxDollarsApplication.getInstance().getSharedPreferences();
            String userXpJson = sharedPreferences.getString("xp", "");

            try {
                UserXP userXP = GsonProvider.getGson().fromJson(userXpJson, UserXP.class);
                userXP.setProgress(tvProgress.getXpProgress());
                // apply updates the in-memory preferences at once and writes to disk in the
                // background, so the redraw below already reads the new value.
                sharedPreferences.edit().putString("xp", GsonProvider.getGson().toJson(userXP)).apply();

                XPProgressUpdateEvent xpProgressUpdateEvent = new XPProgressUpdateEvent(tvProgress.getXpProgress());
                BusProvider.getBus().post(xpProgressUpdateEvent);
            } catch (Exception ignore) {}
        }

        // Runs for every event and redraws with animation from whatever the preferences hold.
        updateXpProgress(true);
    }
}
