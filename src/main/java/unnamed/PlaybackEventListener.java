package unnamed;

import com.lanletix.android.inboxdollars.tv.fragments.JWPlayerFragment;
import com.longtailvideo.jwplayer.core.PlayerState;
import com.longtailvideo.jwplayer.events.listeners.VideoPlayerEvents;

import java.util.List;

/**
 * Passes the player's play, pause and complete events to the fragment's progress tracker and
 * session: tracked time runs only while playing, and a completed video is a view to report.
 */
public class PlaybackEventListener implements VideoPlayerEvents.OnPlayListener, VideoPlayerEvents.OnPauseListener,
        VideoPlayerEvents.OnCompleteListener, VideoPlayerEvents.OnLevelsListener {

    private final JWPlayerFragment fragment;

    public PlaybackEventListener(JWPlayerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPlay(PlayerState oldState) {
        if (fragment.progressTracker != null) {
            fragment.progressTracker.setPlaying(true);
        }
    }

    @Override
    public void onPause(PlayerState oldState) {
        if (fragment.progressTracker != null) {
            fragment.progressTracker.setPlaying(false);
        }
    }

    @Override
    public void onComplete() {
        if (fragment.progressTracker != null) {
            fragment.progressTracker.stop();
        }
        if (fragment.sessionController != null) {
            fragment.sessionController.onVideoCompleted();
        }
    }

    @Override
    public void onLevels(List<String> levels) {
        // The player picks the quality level itself.
    }
}
