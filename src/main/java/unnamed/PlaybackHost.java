package unnamed;

import android.text.Spannable;
import android.view.ViewGroup;

import com.lanletix.android.inboxdollars.tv.models.TvProgress;
import com.lanletix.android.inboxdollars.tv.models.Video;
import com.lanletix.android.inboxdollars.ui.activities.BaseActivity;

/**
 * The TV player screen as its helpers (InterstitialManager, PlaybackEventListener, ProgressTracker,
 * SessionController, PlaylistLoadTask) see it.
 */
public interface PlaybackHost {
    void setupPlayerListeners();

    BaseActivity getBaseActivity();

    ViewGroup getInterstitialContainer();

    void pause();

    void resumePlayback();

    boolean hasVideos();

    Video currentVideo();

    void advanceIndex();

    boolean shouldShowInterstitial();

    Spannable getSpannableTitle();

    TvProgress getProgress();

    void clearProgress();

    boolean hasScratchInfo();

    void clearScratchInfo();

    void onUserInteraction();
}
