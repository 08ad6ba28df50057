package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.lanletix.android.inboxdollars.tv.fragments.JWPlayerFragment;
import com.longtailvideo.jwplayer.JWPlayerView;

/**
 * Follows the playback of one video: the time it has played (elapsed, ms) and how far into it the
 * player is (progress, percent). It counts from its creation, when the video starts, until stop().
 */
public class ProgressTracker implements Runnable {

    private static final long TICK_MS = 1000;

    private final JWPlayerFragment fragment;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean playing = true;
    private long elapsed;
    private int progress;

    public ProgressTracker(JWPlayerFragment fragment) {
        this.fragment = fragment;
        handler.postDelayed(this, TICK_MS);
    }

    public void setPlaying(boolean playing) {
        this.playing = playing;
    }

    /** Counts again from zero, for another video. */
    public void reset() {
        elapsed = 0;
        progress = 0;
        playing = true;
        handler.removeCallbacks(this);
        handler.postDelayed(this, TICK_MS);
    }

    public void stop() {
        playing = false;
        handler.removeCallbacks(this);
    }

    /** Milliseconds played. */
    public long getElapsed() {
        return elapsed;
    }

    /** Percent of the video played. */
    public int getProgress() {
        return progress;
    }

    @Override
    public void run() {
        if (playing) {
            elapsed += TICK_MS;
            JWPlayerView player = fragment.mPlayerView;
            if (player != null && player.getDuration() > 0) {
                progress = (int) (player.getPosition() * 100 / player.getDuration());
            }
        }
        handler.postDelayed(this, TICK_MS);
    }
}
