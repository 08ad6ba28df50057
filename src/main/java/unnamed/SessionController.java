package unnamed;

import android.text.TextUtils;

import com.lanletix.android.inboxdollars.tv.fragments.JWPlayerFragment;

/**
 * The TV session side of the player: views of completed videos are reported to the server
 * (requestProgress), which credits them; the result comes back as TVTrackingEvent. Views made
 * before the session has a TV token wait until sendPendingEvents.
 */
public class SessionController {

    private JWPlayerFragment fragment;
    private VerbosityMode verbosity = VerbosityMode.NORMAL;
    private int pendingViews;
    private boolean adPrepared;
    private boolean scratchEnabled;

    public SessionController(JWPlayerFragment fragment) {
        this.fragment = fragment;
    }

    public void configure(VerbosityMode verbosity) {
        this.verbosity = verbosity;
    }

    /** An ad break ended and the video is about to play. */
    public void onAdPrepared() {
        adPrepared = true;
    }

    public void onScratchEnabled() {
        scratchEnabled = true;
    }

    /** A video played to its end: one view to report. */
    public void onVideoCompleted() {
        pendingViews++;
        adPrepared = false;
        sendPendingEvents();
    }

    public void sendPendingEvents() {
        if (fragment == null || TextUtils.isEmpty(fragment.tvToken)) {
            return;
        }
        for (; pendingViews > 0; pendingViews--) {
            ProviderModule.providePrimaryService().requestProgress(fragment.getSourceId(),
                    ViewModelRegistry.get(AccountStore.class).build());
        }
    }

    public void destroy() {
        fragment = null;
    }
}
