package unnamed;

import android.view.ViewGroup;

import com.lanletix.android.inboxdollars.networking.events.ScratchInfoEvent;
import com.lanletix.android.inboxdollars.tv.fragments.JWPlayerFragment;
import com.lanletix.android.inboxdollars.tv.intestitials.DefaultInterstitial;
import com.lanletix.android.inboxdollars.tv.intestitials.ScratchInterstitial;
import com.lanletix.android.inboxdollars.tv.models.TvProgress;
import com.lanletix.android.inboxdollars.tv.models.Video;
import com.lanletix.android.inboxdollars.ui.activities.BaseActivity;
import com.longtailvideo.jwplayer.events.listeners.VideoPlayerEvents;

/**
 * Picks the interstitial the TV player shows when a video completes (show(type) chooses which) and
 * is the host those interstitials talk to. Without an interstitial to show, the next video plays.
 */
public class InterstitialManager implements VideoPlayerEvents.OnCompleteListener {

    private final PlaybackHost host;
    private InterstitialType type = InterstitialType.DEFAULT_INTERSTITIAL;
    private TvInterstitial activeAd;
    private boolean firstViewPending;
    private final InterstitialHost interstitialHost = new Host();

    public InterstitialManager(PlaybackHost host) {
        this.host = host;
    }

    /** The interstitial to show after the current video. */
    public void show(InterstitialType type) {
        this.type = type;
    }

    public TvInterstitial getActiveAd() {
        return activeAd;
    }

    public boolean isFirstViewPending() {
        return firstViewPending;
    }

    public void setFirstViewPending(boolean firstViewPending) {
        this.firstViewPending = firstViewPending;
    }

    public void pause() {
        if (activeAd != null && activeAd.isShown()) {
            activeAd.pause();
        }
    }

    public void resume() {
        if (activeAd != null && activeAd.isShown()) {
            activeAd.resume();
        }
    }

    @Override
    public void onComplete() {
        if (!host.hasVideos() || (activeAd != null && activeAd.isShown())) {
            return;
        }
        if (host.shouldShowInterstitial()) {
            ScratchInfoEvent scratchInfo = getScratchInfo();
            if (type == InterstitialType.SCRATCH_CARD && scratchInfo != null) {
                activeAd = new ScratchInterstitial(interstitialHost, true, "", scratchInfo);
            } else {
                activeAd = new DefaultInterstitial(interstitialHost);
            }
            activeAd.showInterstitial();
        } else {
            host.pause();
            host.advanceIndex();
            host.resumePlayback();
        }
    }

    private ScratchInfoEvent getScratchInfo() {
        return host instanceof JWPlayerFragment && host.hasScratchInfo() ? ((JWPlayerFragment) host).scratchInfo : null;
    }

    /** What the interstitials see of the player. */
    private class Host implements InterstitialHost {
        @Override
        public ViewGroup getContainer() {
            return host.getInterstitialContainer();
        }

        @Override
        public BaseActivity getActivity() {
            return host.getBaseActivity();
        }

        @Override
        public void pause() {
            host.pause();
        }

        @Override
        public boolean hasNextVideo() {
            return host.hasVideos();
        }

        @Override
        public void loadNextVideo() {
            host.advanceIndex();
        }

        @Override
        public Video getNextVideo() {
            return host.hasVideos() ? host.currentVideo() : null;
        }

        @Override
        public boolean hasEarned() {
            TvProgress progress = host.getProgress();
            return progress != null && progress.isSuccess();
        }

        @Override
        public CharSequence getEarningsText() {
            return host.getSpannableTitle();
        }

        @Override
        public TvProgress getTvProgress() {
            return host.getProgress();
        }

        @Override
        public void onEarningsShown() {
            host.clearProgress();
        }

        @Override
        public void onInterstitialFinished() {
            activeAd = null;
            host.resumePlayback();
        }

        @Override
        public void onScratchProgress() {
            host.onUserInteraction();
        }

        @Override
        public boolean isRecentWinnersEnabled() {
            ScratchInfoEvent scratchInfo = getScratchInfo();
            return scratchInfo != null && scratchInfo.getScratchInfo() != null
                    && scratchInfo.getScratchInfo().getRecentWinners() != null
                    && !scratchInfo.getScratchInfo().getRecentWinners().isEmpty();
        }

        @Override
        public void onScratchCardFinished() {
            host.clearScratchInfo();
        }
    }
}
