package unnamed;

import android.view.ViewGroup;

import com.lanletix.android.inboxdollars.tv.models.TvProgress;
import com.lanletix.android.inboxdollars.tv.models.Video;
import com.lanletix.android.inboxdollars.ui.activities.BaseActivity;

/**
 * What a TvInterstitial needs from the player it is shown over.
 */
public interface InterstitialHost {
    ViewGroup getContainer();

    BaseActivity getActivity();

    void pause();

    boolean hasNextVideo();

    void loadNextVideo();

    Video getNextVideo();

    boolean hasEarned();

    CharSequence getEarningsText();

    TvProgress getTvProgress();

    void onEarningsShown();

    void onInterstitialFinished();

    void onScratchProgress();

    boolean isRecentWinnersEnabled();

    void onScratchCardFinished();
}
