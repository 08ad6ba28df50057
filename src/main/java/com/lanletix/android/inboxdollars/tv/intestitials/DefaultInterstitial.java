/*
 * Shows a full-screen view over the host's container between videos, holding the next video's
 * title, a countdown and an earnings message, then hands control back to the host. The constructor
 * inflates and binds the layout once. showInterstitial attaches it, pauses the host, asks the host
 * to load the next video and starts a CountdownTimer whose ticks rewrite the title line. The timer
 * finishing and the next button both run onFinished, which detaches the view, tells the host and
 * runs cleanup; the return button finishes the host activity instead. cleanup clears the host, the
 * bindings and the root view, so methods that reach them cannot run afterwards.
 */
package com.lanletix.android.inboxdollars.tv.intestitials;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanletix.android.inboxdollars.R;
import com.lanletix.android.inboxdollars.application.InboxDollarsApplication;
import com.lanletix.android.inboxdollars.tv.models.TvProgress;
import com.lanletix.android.inboxdollars.tv.models.Video;
import com.lanletix.android.inboxdollars.ui.views.TvSeekBarContainer;

import java.util.Arrays;
import java.util.List;

import unnamed.CountdownTimer;
import unnamed.DateFormatUtils;
import unnamed.InterstitialHost;
import unnamed.TvInterstitial;

/**
 * Presents an interstitial screen with information about the video player stats and earning
 * progress.
 */
public class DefaultInterstitial implements CountdownTimer.Listener, TvInterstitial {
    /**
     * Filled by ButterKnife.bind in the constructor and set to null by the unbind inside cleanup.
     */
    @Bind(R.id.next_video_timer)
    TextView tvNextVideoTimer;
    @Bind(R.id.earnings)
    TextView tvEarnings;
    @Bind(R.id.seek_bar_container)
    TvSeekBarContainer seekBarContainer;

    /**
     * Created anew on each showInterstitial and null before it, so pause and resume need a prior
     * show.
     */
    private CountdownTimer timer;
    /**
     * Set by showInterstitial, cleared by hide and reported by isShown.
     */
    private boolean shown = false;

    private InterstitialHost host;
    private View rootView;

    /**
     * Inflate the layout and prepare the view for use.
     * @param host
     */
    public DefaultInterstitial(InterstitialHost host) {
        this.host = host;
        ViewGroup parent = host.getContainer();
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false, so the parent only supplies layout params here. showInterstitial
        // adds the view and hide removes it.
        this.rootView = inflater.inflate(R.layout.tv_interstitial_default, parent, false);
        ButterKnife.bind(this, rootView);
    }

    /**
     * Present the layout and prepare the video behind the interstitial for playback.
     */
    @Override
    public void showInterstitial() {
        shown = true;

        host.getContainer().addView(rootView);
        host.pause();

        // An empty Video gives the title lookup below an object when the host has no next video. A
        // null title is then shown as an empty string.
        Video currentlyPlayingVideo = new Video();
        if (host.hasNextVideo()) {
            host.loadNextVideo();
            currentlyPlayingVideo = host.getNextVideo();
        }

        // The countdown part starts as the literal "5" and keeps it until the first onTick writes
        // the formatted remaining time.
        tvNextVideoTimer.setText(InboxDollarsApplication.getInstance().getString(R.string.next_video,
                null != currentlyPlayingVideo.getTitle() ?
                        currentlyPlayingVideo.getTitle() : "", "5"));

        // Both branches fill the seek bar the same way from the host's TvProgress and fade the
        // earnings view in; they differ only in the first earnings text. For example, 3 of 10
        // views gives progress 3, max 10 and the labels "0" and "10".
        if (host.hasEarned()) {
            tvEarnings.setText(host.getEarningsText());

            TvProgress progress = host.getTvProgress();
            if (null != progress) {
                String[] vals = new String[]{"0", Integer.toString(progress.getViewsForCreditTotal())};
                List<String> seekBarValue = Arrays.asList(vals);
                seekBarContainer.setProgress(progress.getViewsForCreditCurrent());
                seekBarContainer.setMaxProgress(progress.getViewsForCreditTotal());
                seekBarContainer.setSeekBarAdapter(seekBarValue);
                seekBarContainer.setEarningCash(progress.getEarningsCash());
            }

            tvEarnings.setVisibility(View.VISIBLE);
            tvEarnings.animate().alpha(1).start();
            host.onEarningsShown();
        } else {
            tvEarnings.setText(R.string.prompt_watch_full_video);

            TvProgress progress = host.getTvProgress();
            if (null != progress) {
                String[] vals = new String[]{"0", Integer.toString(progress.getViewsForCreditTotal())};
                List<String> seekBarValue = Arrays.asList(vals);
                seekBarContainer.setProgress(progress.getViewsForCreditCurrent());
                seekBarContainer.setMaxProgress(progress.getViewsForCreditTotal());
                seekBarContainer.setSeekBarAdapter(seekBarValue);
                seekBarContainer.setEarningCash(progress.getEarningsCash());
            }

            tvEarnings.setVisibility(View.VISIBLE);
            tvEarnings.animate().alpha(1).start();
            host.onEarningsShown();
        }
        // Whichever branch ran, the seek bar ends hidden and the earnings view ends showing
        // tv_earned_money_xp.
        seekBarContainer.setVisibility(View.GONE);
        tvEarnings.setText(R.string.tv_earned_money_xp);

        // This instance is the timer's listener, so onTick, onReady and onFinished below are
        // driven by it.
        timer = new CountdownTimer(this);
        timer.start();
    }

    /**
     * Conceal the interstitial from view.
     */
    @Override
    public void hide() {
        shown = false;

        ViewGroup p = host.getContainer();
        // The container may be null here, in which case nothing is removed but shown is still
        // cleared.
        if (null != p) {
            p.removeView(rootView);
        }
    }

    /**
     * Destroy the interstitial view.
     */
    @Override
    public void destroy() {
        cleanup();
    }

    /**
     * Answer whether the layout is being currently presented.
     */
    @Override
    public boolean isShown() {
        return shown;
    }

    /**
     * Pause the countdown timer.
     */
    @Override
    public void pause() {
        // Needs showInterstitial to have run first, since that is where the timer is created.
        timer.pause();
    }

    /**
     * Resume the countdown timer.
     */
    @Override
    public void resume() {
        timer.resume();
    }

    /**
     * Update the time remaining for the next video.
     * @param countdown
     */
    @Override
    public void onTick(CountdownTimer countdown) {
        // The next video is read from the host on every tick. A null result leaves the previous
        // text in place.
        Video nextPlayableVideo = host.getNextVideo();

        if (null != nextPlayableVideo) {
            tvNextVideoTimer.setText(InboxDollarsApplication.getInstance().getString(R.string.next_video,
                    nextPlayableVideo.getTitle(), DateFormatUtils.formatMinutesSeconds(countdown.getRemainingTime())));
        }
    }

    /**
     * Prepare for playback once the countdown timer is finished.
     * @param countdown
     */
    @Override
    public void onFinished(CountdownTimer countdown) {
        // hide reads the host's container, so it must run before cleanup sets host to null.
        hide();
        host.onInterstitialFinished();
        cleanup();
    }

    /**
     * Return to the categories screen.
     */
    @SuppressWarnings("unused")
    @OnClick(R.id.tv_return_tv)
    public void returnToCategories() {
        // cleanup afterwards marks the timer cancelled and releases the host and views.
        host.getActivity().finish();
        cleanup();
    }

    /**
     * Perform the cleanup of resources and close the timer.
     */
    private void cleanup() {
        // The timer is still null when destroy runs before any showInterstitial.
        if (null != timer) {
            timer.setCancelled(true);
        }
        // After this, every method that reaches the host or the bound views is unusable.
        host = null;

        ButterKnife.unbind(this);
        rootView = null;
    }

    /**
     * Request to cancel the countdown timer and fire the playback.
     */
    @SuppressWarnings("unused")
    @OnClick(R.id.tv_next_video)
    public void onNextClicked() {
        // The running countdown is marked cancelled, then the same finish path as the timer's own
        // end runs. onFinished ignores its argument, so a null timer passes through.
        if (null != timer) {
            timer.setCancelled(true);
        }

        onFinished(timer);
    }

    /**
     * Nothing to do when the countdown timer is ready.
     * @param countdown
     */
    @Override
    public void onReady(CountdownTimer countdown) { }
}
