package unnamed;

import android.app.Activity;
import android.view.ViewGroup;

import com.lanletix.android.inboxdollars.tv.models.TvProgress;
import com.lanletix.android.inboxdollars.tv.models.Video;

/**
 * What an Interstitial over the player (XPInterstitial) needs from it.
 */
public interface PlayerHost {
    ViewGroup getContainer();

    Activity getHostActivity();

    void pause();

    boolean hasVideo();

    void prepareVideo();

    Video getVideo();

    TvProgress getTvProgress();

    void onInterstitialComplete();
}
