package unnamed;

import android.text.TextUtils;

import com.lanletix.android.inboxdollars.tv.fragments.JWPlayerFragment;
import com.lanletix.android.inboxdollars.tv.models.TVTrackingItem;
import com.lanletix.android.inboxdollars.tv.models.Video;

import java.util.ArrayList;
import java.util.List;

/**
 * The TV session side of the player: each video played to its end is a tracking event (a Content End
 * TVTrackingItem) sent with the session's TV token, and the server credits the views it counts from them; the
 * result comes back as TVTrackingEvent. Events made before the session has a TV token wait until
 * sendPendingEvents.
 */
public class SessionController {

    private JWPlayerFragment fragment;
    private VerbosityMode verbosity = VerbosityMode.NORMAL;
    private final List<TVTrackingItem> pendingEvents = new ArrayList<>();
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
        TVTrackingItem item = new TVTrackingItem(TVTrackingItem.Types.Content, TVTrackingItem.States.End);
        Video video = fragment != null && fragment.hasVideos() ? fragment.currentVideo() : null;
        if (video != null && video.getMediaId() != null) {
            item.setId(video.getMediaId());
        }
        item.setTimestamp(Long.toString(System.currentTimeMillis()));
        if (fragment != null && fragment.mPlayerView != null) {
            item.setLength(Long.toString(fragment.mPlayerView.getDuration()));
        }
        pendingEvents.add(item);
        adPrepared = false;
        sendPendingEvents();
    }

    public void sendPendingEvents() {
        if (fragment == null || TextUtils.isEmpty(fragment.tvToken) || pendingEvents.isEmpty()) {
            return;
        }
        fragment.sessionMode = JWPlayerFragment.SessionMode.EVENTS;
        String events = GsonProvider.getGson().toJson(pendingEvents);
        pendingEvents.clear();
        ProviderModule.providePrimaryService().sendTvEvents(fragment.getSourceId(),
                ViewModelRegistry.get(AccountStore.class).build(), fragment.tvToken, events);
    }

    public void destroy() {
        fragment = null;
    }
}
