/*
 * Plays one onboarding video full screen in landscape, then shows an interstitial with a button
 * leading to the TV section. On a fresh start, a first-ever view not opened from the checklist
 * first requests a bonus, and the video starts when TvFirstViewBonusEvent is received; in every
 * other fresh start the video plays at once. The video URL comes from stored preferences. When
 * playback completes, the player is removed and the interstitial is shown.
 */
package com.lanletix.android.inboxdollars.tv.activities;

import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.longtailvideo.jwplayer.JWPlayerView;
import com.longtailvideo.jwplayer.events.listeners.VideoPlayerEvents;
import com.longtailvideo.jwplayer.media.playlists.PlaylistItem;
import com.lanletix.android.inboxdollars.R;
import com.lanletix.android.inboxdollars.networking.events.TvFirstViewBonusEvent;
import com.lanletix.android.inboxdollars.ui.activities.BaseActivity;
import com.lanletix.android.inboxdollars.ui.views.RobotoTextView;
import com.squareup.otto.Subscribe;

import unnamed.ProviderModule;
import unnamed.AnalyticsEventSink;
import unnamed.DeepLinkRouter;
import unnamed.PreferenceFlags;
import unnamed.AccountStore;
import unnamed.ViewModelRegistry;
import unnamed.PreferencesHelper;

public class TvOnboardingActivity extends BaseActivity implements VideoPlayerEvents.OnCompleteListener {

    public static final String TAG = "TvOnboardingActivity";

    @Bind(R.id.player_view)
    JWPlayerView mPlayerView;
    @Bind(R.id.ll_firstview_interstitial)
    LinearLayout interstial;
    @Bind(R.id.tv_firstview_amount)
    RobotoTextView mTvAmount;

    private String videoId;
    private String videoUrl;
    private String sessionId;
    private boolean watchedFromChecklist;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ButterKnife.bind(this);

        // Session id from AccountStore, passed along with the bonus request.
        sessionId = ViewModelRegistry.get(AccountStore.class).getSessionId();
        watchedFromChecklist = getIntent().getBooleanExtra("extra_watched_from_checklist", false);

        if (savedInstanceState == null) {
            // Opening from the checklist skips the bonus request even on a first-ever view.
            if (!watchedFromChecklist && PreferencesHelper.isFirstViewEver(this, getSharedPreferences())) {
                ProviderModule.providePrimaryService().requestBonus(7, this, sessionId, "first");
            } else {
                startVideo();
            }
        } else {
            // On recreation the video is not replayed; the interstitial is shown directly and the
            // player hidden.
            interstial.setVisibility(View.VISIBLE);
            mPlayerView.setVisibility(View.GONE);
        }
    }

    @Subscribe
    public void onTvFirstViewBonus(TvFirstViewBonusEvent event) {
        hideProgress();
        startVideo();
    }

    private void startVideo() {
        videoId = PreferencesHelper.getFirstViewVideoId(this, getSharedPreferences());
        videoUrl = PreferencesHelper.getFirstViewVideoUrl(this, getSharedPreferences());
        if (videoUrl != null && videoUrl.startsWith("//")) {
            videoUrl = "https:" + videoUrl;
        }

        loadAndPlayVideo();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Let JW Player know that the app has moved to the background.
        mPlayerView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Let JW Player know that the app is going to the foreground.
        mPlayerView.onResume();
    }

    private void loadAndPlayVideo() {
        // Registering this activity makes onComplete run when playback ends.
        mPlayerView.addOnCompleteListener(this);

        mPlayerView.setFullscreen(true, false);
        mPlayerView.setControls(true);

        // Create a PlaylistItem for the video
        PlaylistItem item = new PlaylistItem.Builder().file(videoUrl).build();

        // Load the item in the player view
        mPlayerView.load(item);
        // Playback starts right after the item is loaded.
        mPlayerView.play();
    }

    //region OnClickListeners
    @OnClick(R.id.btn_get_started)
    public void goToTvCategories() {
        // Navigates to the "tv" destination with all three flags false.
        DeepLinkRouter.navigateWithState(this, getSharedPreferences(), "tv", new PreferenceFlags(false, false, false));
        finish();
        onBackPressed();
    }
    //endregion

    //region JWPlayerEvents
    @Override
    public void onComplete() {

        SharedPreferences sharedPreferences = getSharedPreferences();

        //Stopping player
        mPlayerView.stop();
        mPlayerView.setFullscreen(true, false);
        //Removing player from its parent
        ViewGroup viewGroup = (ViewGroup) mPlayerView.getParent();
        // Removing the player from its parent takes it off the screen; the parent must be a
        // ViewGroup for this cast.
        viewGroup.removeView(mPlayerView);
        //Setting screen orientation to landscape
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        //Setting interstial layout to visible
        interstial.setVisibility(View.VISIBLE);
        //Hide the amount text if this is not the first view ever
        if (PreferencesHelper.isFirstViewEver(this, sharedPreferences)) {
            // On a first-ever view the amount text shows the first-view description.
            mTvAmount.setText(R.string.first_view_ever_description_xp);
        } else {
            mTvAmount.setVisibility(View.GONE);
        }
    }
    //endregion

    @Override
    public void setRequestedOrientation(int requestedOrientation) {
        // Always locks to landscape, so every call, including the one in onComplete, gets
        // landscape.
        super.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_single_tv_video;
    }

    @Override
    public boolean isDrawerEnabled() {
        // No drawer is used, and the toolbar and drawer setup hooks do nothing.
        return false;
    }

    @Override
    public void setupToolbar() {

    }

    @Override
    public void setupDrawer() {

    }
}
