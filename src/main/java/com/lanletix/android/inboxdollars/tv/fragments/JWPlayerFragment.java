/*
 * Runs a full-screen video channel screen. It loads a category's playlist through an AsyncTask,
 * sends the user through an ad waterfall activity before each video, then plays the video in a JW
 * Player view while tracking inactivity, a timed live message and a delayed banner ad.
 * onViewCreated wires the player listeners, applies the category settings, starts the playlist
 * load and requests a session, in that order. Network replies arrive as Otto bus events. Two
 * nested handlers hold weak references to the fragment; they store the session token, apply earned
 * progress and choose which interstitial to show. The PlaybackHost methods let helper objects such
 * as InterstitialManager and ProgressTracker read state, advance the playlist and start the next
 * ad-then-video cycle.
 */
package com.lanletix.android.inboxdollars.tv.fragments;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.core.content.ContextCompat;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.aerserv.sdk.AerServConfig;
import com.longtailvideo.jwplayer.JWPlayerView;
import com.longtailvideo.jwplayer.configuration.PlayerConfig;
import com.longtailvideo.jwplayer.core.PlayerState;
import com.longtailvideo.jwplayer.events.listeners.AdvertisingEvents;
import com.longtailvideo.jwplayer.events.listeners.VideoPlayerEvents;
import com.longtailvideo.jwplayer.media.playlists.PlaylistItem;
import com.lanletix.android.inboxdollars.R;
import com.lanletix.android.inboxdollars.application.InboxDollarsApplication;
import com.lanletix.android.inboxdollars.models.UserXP;
import com.lanletix.android.inboxdollars.networking.events.ErrorEvent;
import com.lanletix.android.inboxdollars.networking.events.ScratchInfoEvent;
import com.lanletix.android.inboxdollars.networking.events.TVMessageEvent;
import com.lanletix.android.inboxdollars.networking.events.TVTrackingEvent;
import com.lanletix.android.inboxdollars.networking.events.TvFirstViewBonusEvent;
import com.lanletix.android.inboxdollars.networking.events.TvSessionEvent;
import com.lanletix.android.inboxdollars.networking.events.TvTakeSessionEvent;
import com.lanletix.android.inboxdollars.networking.events.XPProgressUpdateEvent;
import com.lanletix.android.inboxdollars.tv.activities.AdWaterfallActivity;
import com.lanletix.android.inboxdollars.tv.adapters.PlaylistAdapter;
import com.lanletix.android.inboxdollars.tv.models.AdTag;
import com.lanletix.android.inboxdollars.tv.models.TVChannel;
import com.lanletix.android.inboxdollars.tv.models.TvCategoriesList;
import com.lanletix.android.inboxdollars.tv.models.TvCategory;
import com.lanletix.android.inboxdollars.tv.models.TvProgress;
import com.lanletix.android.inboxdollars.tv.models.Video;
import com.lanletix.android.inboxdollars.tv.models.VideoPlaylist;
import com.lanletix.android.inboxdollars.tv.views.AerServBannerView;
import com.lanletix.android.inboxdollars.ui.activities.BaseActivity;
import com.lanletix.android.inboxdollars.ui.views.PlaylistControlButton;
import com.squareup.otto.Subscribe;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import unnamed.PreferenceFlags;
import unnamed.NavigationPath;
import unnamed.DeepLinkRouter;
import unnamed.ProviderModule;
import unnamed.AnalyticsEventSink;
import unnamed.GsonProvider;
import unnamed.AccountStore;
import unnamed.ViewModelRegistry;
import unnamed.AdIndexChangedEvent;
import unnamed.AdWaterfall;
import unnamed.PlaylistLoadTask;
import unnamed.FullscreenHandler;
import unnamed.SessionController;
import unnamed.VerbosityMode;
import unnamed.PlaybackHost;
import unnamed.InterstitialType;
import unnamed.PlaybackEventListener;
import unnamed.InterstitialManager;
import unnamed.ProgressTracker;
import unnamed.BaseFragment;
import unnamed.DialogUtils;
import unnamed.MessageDialogFragment;
import unnamed.BusProvider;
import unnamed.CollectionUtils;
import unnamed.CurrencyFormatter;
import unnamed.PreferencesHelper;

/**
 * The fragment implements the player, ad and banner listener interfaces itself. The same instance
 * therefore receives playback events and also serves as the host passed to InterstitialManager,
 * ProgressTracker, PlaybackEventListener and PlaylistLoadTask in their constructors.
 */
public class JWPlayerFragment extends BaseFragment implements AdvertisingEvents.OnBeforePlayListener, VideoPlayerEvents.OnCompleteListener, VideoPlayerEvents.OnDisplayClickListener, VideoPlayerEvents.OnErrorListenerV2, VideoPlayerEvents.OnFullscreenListener, VideoPlayerEvents.OnPlayListener, VideoPlayerEvents.OnSeekedListener, VideoPlayerEvents.OnTimeListener, AerServBannerView.RenderListener, PlaybackHost {
    private static final String AERSERV_PLACEMENT_ID = "YOUR_AERSERV_PLACEMENT_ID";
    public static final String AD_KEY = "ad";
    private static final String CODE_KEY = "code";
    /**
     * Request code for AdWaterfallActivity; onActivityResult acts only on the result code.
     */
    private static final int REQUEST_AD_WATERFALL = 101;
    public static final String TAG = JWPlayerFragment.class.getSimpleName();
    /**
     * Static, so the amount from the last TvFirstViewBonusEvent is shared by every instance until
     * overwritten; getFirstViewBonusText turns null into an empty string.
     */
    public static String firstViewBonusText;
    private static final String HAS_SHOWN_ADS_KEY = "has_shown_ads";
    private static final String HAS_SHOWN_MESSAGE_KEY = "has_shown_message";
    /**
     * Videos shorter than 45 s never get the live message (see isMessageWindow).
     */
    private static final long MIN_MESSAGE_DURATION_MS = 45000;
    /**
     * The message window opens once fewer than 20 s remain and stays open only while more than
     * LIVE_MESSAGE_HIDE_DELAY_MS remain, which leaves a 5 s window.
     */
    private static final long MESSAGE_WINDOW_MAX_MS = 20000;
    /**
     * Static category data shared across instances; newInstance and onCreate both overwrite it
     * from an arguments bundle, so the most recent load wins.
     */
    private static TvCategoriesList categoriesList;
    private static final int MILLIS_PER_MINUTE = 60000;
    /**
     * Minimum elapsed playing time, as reported by ProgressTracker, before the banner close button
     * may appear; it is also the base of bannerRunnable's retry delay.
     */
    private static final long BANNER_CHECK_DELAY_MS = 10000;
    private static final long LIVE_MESSAGE_HIDE_DELAY_MS = 15000;
    private static TvCategory category;

    /**
     * Ads per cycle. Starts at 2, is replaced by the category's count when that is positive, and
     * is then replaced again by the ad_count preference in initSession.
     */
    public int adCount = 2;
    boolean isPlaying;
    public boolean scratchCardEligible;
    public boolean adReady;
    public boolean isFullscreenOnly = false;
    public boolean videoReady = false;
    protected List<Video> videos;
    public ProgressTracker progressTracker;
    /**
     * Token for the current TV session. A session, take-session or tracking reply stores it; a
     * successful tracking reply that leaves it empty triggers a new session request.
     */
    public String tvToken = "";
    public TVChannel tvChannel = new TVChannel();
    public int bannerShownCount;
    public List<AdTag> categoryAdTags;
    public ScratchInfoEvent scratchInfo;
    public PlaylistAdapter playlistAdapter;
    private int verbosity;
    public SessionMode sessionMode;
    public SessionController sessionController;
    List<AdTag> adTags;
    SharedPreferences preferences;
    TvProgress progress;
    private Handler mHandler;
    /**
     * Position in videos of the item being played; advanceIndex wraps it, and playVideo and
     * currentVideo read it.
     */
    private int currentIndex;
    private String takeSessionToken;
    /**
     * Inactivity limit before the continue dialog. It is 15 minutes by default and is replaced by
     * the category timeout in minutes times 60000, e.g. 20 gives 1200000 ms; zero or less turns
     * the timer off.
     */
    private int sessionTimeoutMs = 15 * 60 * 1000;
    private int adSlotCount;
    /**
     * Set only by timeoutRunnable; playVideo checks it to choose between the continue dialog and
     * playback.
     */
    private boolean timeoutExpired;
    private Runnable timeoutRunnable;
    private Runnable hideControlsRunnable;
    private Runnable hidePlaylistRunnable;
    private Runnable bannerRunnable;
    /**
     * Saved and restored together with messageShown across recreation, and reset by resumePlayback
     * for each new cycle.
     */
    private boolean adShown = false;
    private AdWaterfall adWaterfall;
    private TVMessageEvent tvMessage;
    /**
     * Keeps onPlay from scheduling the banner more than once per cycle.
     */
    private boolean bannerScheduled = false;
    /**
     * True once progress has arrived for the current cycle; startVideo clears it, and
     * shouldShowInterstitial requires it.
     */
    private boolean progressUpdated;
    private boolean messageShown = false;
    /**
     * Set when setPlaylist requests the daily bonus. The next successful tracking reply treats it
     * like the showGame flag and then clears it.
     */
    private boolean dailyBonusPending;
    private InterstitialManager interstitialManager;


    @Bind(R.id.player_view)
    public JWPlayerView mPlayerView;

    @Bind(R.id.grp_live_message)
    View grpLiveMessage;

    @Bind(R.id.grp_aerserv_banner)
    View grpAerservBanner;

    @Bind(R.id.aerserv_banner)
    public AerServBannerView aerServBanner;

    @Bind(R.id.txt_live_message)
    TextView txtLiveMessage;

    @Bind(R.id.grp_interstitial)
    ViewGroup grpInterstitial;
    @Bind(R.id.rw_playlist)
    RecyclerView rwPlaylist;

    @Bind(R.id.tv_show_playlist)
    PlaylistControlButton tvShowPlaylist;

    private TrackingEventHandler trackingEventHandler;

    private SessionEventHandler sessionEventHandler;
    /**
     * Error text held back while the fragment is not visible; setUserVisibleHint(true) shows it
     * later.
     */
    private String pendingErrorMessage;
    private String ipAddress;
    @Bind(R.id.btn_close_banner)
    ImageView btnCloseBanner;
    private boolean pendingRetry;
    private boolean firstViewBonusReceived;
    private SessionMode pendingMode;


    public static JWPlayerFragment newInstance(Bundle bundle) {
        JWPlayerFragment fragment = new JWPlayerFragment();
        fragment.setArguments(bundle);
        // Loads the static category data at once as well as keeping the bundle as arguments, so
        // the data is already set before onCreate runs.
        loadFromBundle(bundle);
        return fragment;
    }

    private static void loadFromBundle(Bundle bundle) {
        categoriesList = bundle.getParcelable("extra_categories_list");
        category = bundle.getParcelable("extra_category");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adWaterfall = AdWaterfall.getInstance();
        sessionController = new SessionController(this);
        preferences = ((BaseActivity) getActivity()).getSharedPreferences();
        // createRunnables must run before resetSessionTimeout, which posts on the mHandler that
        // createRunnables creates. The timer started here uses the 15-minute default, because
        // applyCategoryConfig only runs later, from onViewCreated.
        createRunnables();
        resetSessionTimeout();
        // Reloaded from the arguments because a fragment the system recreates does not go through
        // newInstance. The arguments must contain extra_category, or category.getName() below
        // throws.
        loadFromBundle(getArguments());
        tvChannel = new TVChannel();
        tvChannel.setChannel(category.getName());
        tvChannel.setChannelId(category.getSequence());
        if (savedInstanceState != null) {
            // Restores the per-cycle flags, so a recreated fragment does not repeat the ad or the
            // live message.
            adShown = savedInstanceState.getBoolean(HAS_SHOWN_ADS_KEY);
            messageShown = savedInstanceState.getBoolean(HAS_SHOWN_MESSAGE_KEY);
        }

        // Both handlers keep only a weak reference, so their bus registration does not keep a
        // destroyed fragment alive; onDestroy unregisters them.
        sessionEventHandler = new SessionEventHandler(this);
        BusProvider.getBus().register(sessionEventHandler);
        trackingEventHandler = new TrackingEventHandler(this);
        BusProvider.getBus().register(trackingEventHandler);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean(HAS_SHOWN_ADS_KEY, adShown);
        outState.putBoolean(HAS_SHOWN_MESSAGE_KEY, messageShown);
    }

    @Override
    public void onResume() {
        super.onResume();
        BaseActivity activity = (BaseActivity) getActivity();
        hideActionBar(activity);
        String analyticsKey = "TV " + category.getName() + " Player";
        final BaseActivity baseActivity = ((BaseActivity) getActivity());
        InboxDollarsApplication.getInstance().logScreenView(analyticsKey);
        mPlayerView.setControls(true);
        // Forwards the lifecycle to the player view and the banner; onPause pauses both again and
        // also stops progressTracker.
        mPlayerView.onResume();
        aerServBanner.play();
        preferences = activity.getSharedPreferences();
        if (interstitialManager != null) {
            interstitialManager.resume();
        }
    }

    @Override
    public void onPause() {
        showActionBar((AppCompatActivity) getActivity());
        if (progressTracker != null) {
            progressTracker.stop();
        }
        mPlayerView.onPause();
        aerServBanner.pause();
        if (interstitialManager != null) {
            interstitialManager.pause();
        }
        super.onPause();
    }

    void hideActionBar(AppCompatActivity activity) {
        if (activity != null) {
            ActionBar actionBar = activity.getSupportActionBar();
            if (null != actionBar) {
                actionBar.hide();
            }
        }
    }

    void showActionBar(AppCompatActivity activity) {
        if (activity != null) {
            ActionBar actionBar = activity.getSupportActionBar();
            if (null != actionBar) {
                actionBar.show();
            }
        }
    }

    @Override
    public void onDestroy() {
        if (mPlayerView != null) {
            mPlayerView.onDestroy();
        }
        if (sessionController != null) {
            sessionController.destroy();
            sessionController = null;
        }
        if (sessionEventHandler != null) {
            sessionEventHandler.cleanup();
        }
        if (trackingEventHandler != null) {
            trackingEventHandler.cleanup();
        }
        // Passing null removes every runnable and message pending on mHandler, including the
        // timeout, banner and hide tasks.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

    @Override
    public void setupPlayerListeners() {
        mPlayerView.addOnDisplayClickListener(this);

        // One PlaybackEventListener gets play, pause, complete and level events. This fragment is
        // also added for complete and play, so both objects are notified.
        final PlaybackEventListener playbackEventListener = new PlaybackEventListener(this);
        mPlayerView.addOnPlayListener(playbackEventListener);
        mPlayerView.addOnPauseListener(playbackEventListener);
        mPlayerView.addOnCompleteListener(playbackEventListener);
        mPlayerView.addOnLevelsListener(playbackEventListener);
        mPlayerView.addOnBeforePlayListener(this);
        mPlayerView.addOnFullscreenListener(this);
        mPlayerView.addOnTimeListener(this);
        mPlayerView.addOnErrorListener(this);

        // interstitialManager is created here rather than in onCreate. Methods that use it without
        // a null check (onScratchInfoEvent, showErrorDialog, buildTitleSpan, setPlaylist) need the
        // view to have been created first.
        interstitialManager = new InterstitialManager(this);
        interstitialManager.show(InterstitialType.DEFAULT_INTERSTITIAL);
        mPlayerView.addOnCompleteListener(interstitialManager);
        mPlayerView.addOnCompleteListener(this);
        mPlayerView.addOnPlayListener(this);

        // Starts in full screen with the controls hidden; onResume turns the controls back on.
        mPlayerView.setFullscreen(true, false);
        mPlayerView.setControls(false);
        mPlayerView.setFullscreenHandler(new FullscreenHandler());
        // Applies the category settings and starts the playlist load.
        applyCategoryConfig();
        // Touching the playlist cancels its pending auto-hide. Returning false lets the
        // RecyclerView still handle the touch for scrolling and item clicks.
        rwPlaylist.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                mHandler.removeCallbacks(hidePlaylistRunnable);
                return false;
            }
        });
        aerServBanner.setListener(this);
    }

    private void initSession() {
        // Verbosity defaults to level 1 when the preference is unset.
        final int defaultVerbosity = preferences.getInt("tv_verbosity", 1);
        sessionController.configure(VerbosityMode.fromLevel(defaultVerbosity));

        int defaultAdCount = preferences.getInt("ad_count", 2);
        // Runs after applyCategoryConfig, so this preference value replaces the category's ad
        // count; zero or a negative value falls back to 2, e.g. ad_count 0 gives 2.
        this.adCount = defaultAdCount > 0 ? defaultAdCount : 2;

        showLoading();

        // Records which request is in flight; the error handler checks it before re-issuing a
        // session request.
        sessionMode = SessionMode.SESSION;
        ProviderModule.providePrimaryService().requestSession(getSourceId(), ((BaseActivity) getActivity()), ViewModelRegistry.get(AccountStore.class)
                .build());
    }

    private void applyCategoryConfig() {
        if (categoriesList != null) {
            ipAddress = categoriesList.getIpAddress();
            // The category timeout is given in minutes, e.g. 15 becomes 900000 ms.
            sessionTimeoutMs = categoriesList.getTimeout() * MILLIS_PER_MINUTE;
            verbosity = categoriesList.getVerbosity();
            adTags = AdWaterfall.getInstance().getAdTags();
            categoryAdTags = category.buildAdTags();
            if (categoriesList.getAdCount() > 0) {
                adCount = categoriesList.getAdCount();
            }
        }
        if (category != null) {
            // The playlist loads even when categoriesList is null, as long as a category is set.
            loadPlaylist(category.getPlaylistUrl());
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Falls back to a direct lookup when binding left mPlayerView unset, because every
        // listener set up next is added to it.
        if (mPlayerView == null && view != null) {
            mPlayerView = (JWPlayerView) view.findViewById(R.id.player_view);
        }
        setupPlayerListeners();
        initSession();
    }

    @Subscribe
    public void onTvFirstViewBonus(TvFirstViewBonusEvent event) {
        // Hides the loader and stores the bonus amount in the shared static field that
        // buildTitleSpan reads.
        hideLoading();
        firstViewBonusReceived = true;
        firstViewBonusText = event.getBonus().getAmount();
    }

    @Subscribe
    public void onErrorEvent(ErrorEvent event) {
        hideLoading();
        // Re-requests a session on any error once a session mode has been set; nothing is retried
        // while sessionMode is still null.
        if (sessionMode != null) {
            sessionMode = SessionMode.SESSION;
            ProviderModule.providePrimaryService().requestSession(getSourceId(), ((BaseActivity) getActivity()), ViewModelRegistry.get(AccountStore.class)
                    .build());
            if (sessionMode.equals(SessionMode.EVENTS)) {
                tvToken = null;
            }
        }
    }

    /**
     * Re-issues the request that belongs to the pending mode.
     */
    private void handlePendingMode() {
        if (pendingMode == null) return;
        switch (pendingMode) {
            case SESSION:
                showLoading();
                sessionMode = SessionMode.SESSION;
                ProviderModule.providePrimaryService().requestSession(getSourceId(), ((BaseActivity) getActivity()), ViewModelRegistry.get(AccountStore.class)
                        .build());
                break;
            case TAKE_SESSION:
                showLoading();
                sessionMode = SessionMode.TAKE_SESSION;
                ProviderModule.providePrimaryService().requestTakeSession(getSourceId(), ((BaseActivity) getActivity()), ViewModelRegistry.get(AccountStore.class)
                        .build(), takeSessionToken);
                break;
            case GET_PRIZE_INFO:
                // Prize info is requested only when the scratch card preference is on and
                // enableScratchCard has run. Otherwise the case falls through to EVENTS, and
                // pending events are sent instead.
                if (preferences.getBoolean("is_scratch_card_active", false) && scratchCardEligible) {
                    sessionMode = SessionMode.GET_PRIZE_INFO;
                    ProviderModule.providePrimaryService().requestPrizeInfo(getSourceId(), ViewModelRegistry.get(AccountStore.class)
                            .build());
                    break;
                }
            case EVENTS:
                sessionController.sendPendingEvents();
                break;
            default:
                break;
        }
        // Cleared after every branch, so the same mode is not replayed.
        pendingMode = null;
    }

    private void showErrorDialog(String errorMessage) {
        // Shows the dialog only while the fragment is visible; otherwise the message waits in
        // pendingErrorMessage.
        if (getUserVisibleHint()) {
            if (mPlayerView != null) {
                mPlayerView.stop();
            }
            if (interstitialManager.getActiveAd() != null) {
                interstitialManager.getActiveAd().dismiss();
            }
            // The cross-promo route applies only when the error text equals the
            // completed-all-videos string (case ignored) and the cross-promo preference is on.
            boolean showCrossPromoSection = getString(R.string.congratulations_completed_all_videos_error).equalsIgnoreCase(errorMessage)
                    && getSharedPreferences().getBoolean("is_tv_cross_promo_active", false);

            Bundle args = new Bundle();
            // A null or empty message falls back to the generic server error text.
            String msg = TextUtils.isEmpty(errorMessage) ? getString(R.string.tv_server_error) : errorMessage;
            args.putString("dialog_title", "");
            args.putString("dialog_message", msg);

            MessageDialogFragment dialog = MessageDialogFragment.newInstance(args, new MessageDialogFragment.OnDialogButtonListener() {
                @Override
                public void onButtonClick(int which) {
                    // Finishes the host activity before navigating, so the button always leaves
                    // this screen.
                    getActivity().finish();
                    if (!showCrossPromoSection) {
                        DeepLinkRouter.navigateWithState(getActivity(), getSharedPreferences(), NavigationPath.Home.getPath(), new PreferenceFlags(true, true, true));
                    } else {
                        DeepLinkRouter.navigateWithState(getActivity(), getSharedPreferences(), "tv", new PreferenceFlags(true, true, true));
                    }
                }
            });
            // Not cancelable, so the button is the only way to close it.
            dialog.setCancelable(false);
            if (getActivity() != null) {
                dialog.show(getActivity().getSupportFragmentManager(), MessageDialogFragment.TAG);
            }
            pendingErrorMessage = null;
        } else {
            pendingErrorMessage = errorMessage;
        }
    }

    @Subscribe
    public void onScratchInfoEvent(ScratchInfoEvent event) {
        // A successful scratch info reply shows the scratch card interstitial; a failed one drops
        // any earlier info and shows the default interstitial.
        if (event.getScratchInfo().isSuccess()) {
            this.scratchInfo = event;
            interstitialManager.show(InterstitialType.SCRATCH_CARD);
        } else {
            this.scratchInfo = null;
            interstitialManager.show(InterstitialType.DEFAULT_INTERSTITIAL);
        }
    }

    private void createRunnables() {
        // The Handler is bound to the thread running onCreate, the main thread, so the delayed
        // tasks below run there and may touch views.
        mHandler = new Handler();

        timeoutRunnable = new Runnable() {
            @Override
            public void run() {
                timeoutExpired = true;
            }
        };

        hideControlsRunnable = new Runnable() {
            @Override
            public void run() {
                // The null checks cover a run that comes after the views were unbound.
                if (tvShowPlaylist != null) {
                    tvShowPlaylist.setVisibility(View.GONE);
                }
            }
        };

        hidePlaylistRunnable = new Runnable() {
            @Override
            public void run() {
                if (rwPlaylist != null && tvShowPlaylist != null) {
                    rwPlaylist.setVisibility(View.GONE);
                    tvShowPlaylist.setPlaylistVisible(false);
                    tvShowPlaylist.setVisibility(View.GONE);
                }
            }
        };

        bannerRunnable = new Runnable() {
            @Override
            public void run() {
                AerServConfig config = new AerServConfig(getActivity(), AERSERV_PLACEMENT_ID);
                config.setRefreshInterval(0);
                if (aerServBanner != null && progressTracker != null) {
                    // The banner appears only once progressTracker reports at least 10. Otherwise
                    // it is removed and retried after 10000 minus progress times 10 ms, e.g.
                    // progress 4 gives 9960 ms.
                    if (progressTracker.getProgress() >= 10) {
                        aerServBanner.configure(config);
                        aerServBanner.show();
                        // Counts shown banners, capped at maxBannerCount (1); resumePlayback
                        // resets it to 0.
                        bannerShownCount = bannerShownCount < maxBannerCount ? bannerShownCount + 1 : maxBannerCount;
                    } else {
                        aerServBanner.kill();
                        mHandler.removeCallbacks(bannerRunnable);
                        if (btnCloseBanner != null) {
                            btnCloseBanner.setVisibility(View.GONE);
                        }
                        mHandler.postDelayed(bannerRunnable, BANNER_CHECK_DELAY_MS - progressTracker.getProgress() * 10);
                    }
                }
            }
        };
    }

    protected void resetSessionTimeout() {
        // Restarts the inactivity timer: drops any pending timeout, clears the expired flag and
        // posts a fresh one. With a timeout of zero or less, nothing changes.
        if (sessionTimeoutMs > 0) {
            timeoutExpired = false;
            mHandler.removeCallbacks(timeoutRunnable);
            mHandler.postDelayed(timeoutRunnable, sessionTimeoutMs);
        }
    }

    public void hideBanner() {
        // Cancels a queued banner before removing the visible one, so a pending bannerRunnable
        // cannot bring it back.
        mHandler.removeCallbacks(bannerRunnable);
        if (aerServBanner != null) {
            aerServBanner.kill();
        }
        btnCloseBanner.setVisibility(View.GONE);
    }

    private void scheduleBanner() {
        hideBanner();
        // A banner is first attempted 10 s after scheduling.
        mHandler.postDelayed(bannerRunnable, 10 * 1000);
        bannerScheduled = true;
    }

    private int maxBannerCount = 1;

    /**
     * True once new XP progress has been stored, so the XP interstitial animates its bar to it
     * instead of drawing it in place.
     */
    public boolean animateXpProgress;

    private void applyProgress(TvProgress tvProgress) {
        // progress and progressUpdated are set before parsing, so they stay set even when the
        // stored XP update fails.
        progressUpdated = true;
        progress = tvProgress;
        SharedPreferences prefs = InboxDollarsApplication.getInstance().getSharedPreferences();
        String data = prefs.getString("xp", "");

        // Any failure while reading, updating or saving the stored XP JSON is swallowed; the
        // update event is then not posted and animateXpProgress keeps its value.
        try {
            UserXP xp = GsonProvider.getGson().fromJson(data, UserXP.class);
            xp.setProgress(tvProgress.getXpProgress());
            prefs.edit()
                    .putString("xp", GsonProvider.getGson().toJson(xp))
                    .apply();

            BusProvider.getBus().post(new XPProgressUpdateEvent(tvProgress.getXpProgress()));
            animateXpProgress = true;
        } catch (Exception e) {
            // empty
        }
    }

    private void updateProgress(int viewsCurrent, int viewsTotal, String sweeps, int cash) {
        progressUpdated = true;
        if (progress == null) {
            progress = new TvProgress();
        }
        progress.setViewsForCreditCurrent(viewsCurrent);
        progress.setViewsForCreditTotal(viewsTotal);
        // A null sweeps value is skipped, and a non-numeric one leaves the previous sweeps amount
        // in place.
        if (sweeps != null)
            try {
                progress.setEarningsSweeps(Integer.parseInt(sweeps));
            } catch (Exception e) {
            }
        progress.setEarningsCash(cash);
    }

    @Override
    public void pause() {
        // Only clears the flag that resumePlayback checks; the player itself is not paused here.
        isPlaying = false;
    }

    @Override
    public void advanceIndex() {
        // Moves to the next video and wraps from the last one back to 0, e.g. with 3 videos index
        // 2 becomes 0. With an empty list neither branch matches and the index stays as it is.
        if (currentIndex < videos.size() - 1) {
            currentIndex++;
        } else if (currentIndex == (videos.size() - 1)) {
            currentIndex = 0;
        }
    }

    @Override
    public boolean hasVideos() {
        return videos != null && videos.size() > 0;
    }

    @Override
    public Video currentVideo() {
        // Requires hasVideos() and an index within range, or get throws.
        return videos.get(currentIndex);
    }

    @Override
    public boolean shouldShowInterstitial() {
        // True when a successful progress reply has arrived since startVideo, or when a first-view
        // bonus is pending.
        return (progress != null && progress.isSuccess() && progressUpdated) || interstitialManager.isFirstViewPending();
    }

    @Override
    public void clearProgress() {
        progress = null;
    }

    @Override
    public void clearScratchInfo() {
        scratchInfo = null;
    }

    @Override
    public ViewGroup getInterstitialContainer() {
        return grpInterstitial;
    }

    @Override
    public void resumePlayback() {
        // Skipped before the playlist exists or while a video is marked playing. Otherwise it
        // clears the per-cycle flags and starts a new ad-then-video cycle at currentIndex.
        if (playlistAdapter != null && !isPlaying) {
            btnCloseBanner.setVisibility(View.GONE);
            bannerShownCount = 0;
            playlistAdapter.setSelectedPosition(currentIndex);
            configurePlaylist(currentIndex);
            adShown = false;
            messageShown = false;
            bannerScheduled = false;
            startVideo();
        }
    }

    @Override
    public void onUserInteraction() {
        resetSessionTimeout();
    }

    @Override
    public Spannable getSpannableTitle() {
        return buildTitleSpan();
    }

    public SpannableString buildTitleSpan() {
        SpannableString titleSpan = null;
        if (interstitialManager.isFirstViewPending()) {
            String text = getFirstViewBonusText();
            String formattedText = String.format(getContext().getString(R.string.tv_first_view_win), text);
            titleSpan = new SpannableString(formattedText);
            // The first-view branch consumes the pending flag, so the next call uses the progress
            // titles instead.
            interstitialManager.setFirstViewPending(false);
        } else {
            if (progress != null) {
                // Credit is complete when current views equal the total: 5 of 5 shows the
                // earned-cash text, while 3 of 5 shows the sweeps and XP text.
                boolean reachedViewsForCredit =
                        progress.getViewsForCreditCurrent() == progress.getViewsForCreditTotal();
                if (reachedViewsForCredit) {
                    String titleText = InboxDollarsApplication.getInstance()
                            .getString(R.string.tv_earned_money, CurrencyFormatter.format(progress.getEarningsCash()), progress.getViewsForCreditTotal());
                    titleSpan = new SpannableString(titleText);
                    // The AbsoluteSizeSpan sets the whole earned-cash text to 18 dp.
                    titleSpan.setSpan(new AbsoluteSizeSpan(18, true), 0, titleText.length(), 18);
                } else {
                    final InboxDollarsApplication context = InboxDollarsApplication.getInstance();
                    String titleText = context.getString(R.string.tv_earned_sweeps_xp);
                    titleSpan = new SpannableString(titleText);
                }
            }
        }
        // Null when no first view is pending and no progress has arrived.
        return titleSpan;
    }

    @Override
    public boolean hasScratchInfo() {
        return this.scratchInfo != null;
    }

    @Override
    public BaseActivity getBaseActivity() {
        return (BaseActivity) getActivity();
    }

    @Override
    public TvProgress getProgress() {
        return this.progress;
    }

    private void loadPlaylist(String url) {
        PlaylistLoadTask task = new PlaylistLoadTask(this, url);
        // Runs on the shared thread pool executor instead of the default serial one, and passes
        // this so the task can reach the fragment.
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    public void setPlaylist(VideoPlaylist playlist) {
        // A null playlist becomes an empty list. An empty list stops here without creating an
        // adapter, so no playback starts.
        if (playlist == null || playlist.getPlaylist() == null) {
            this.videos = new ArrayList<>();
        } else {
            this.videos = playlist.getPlaylist();
        }
        if (!CollectionUtils.isEmpty(this.videos)) {
            playlistAdapter = new PlaylistAdapter(getActivity(), this, this.videos);
            rwPlaylist.setAdapter(playlistAdapter);
            currentIndex = 0;
            resetSessionTimeout();
            playlistAdapter.setSelectedPosition(0);
            // When shouldShowWaterfall returns false, the ad waterfall activity is launched; when
            // it returns true, the daily bonus path below runs instead.
            if (!PreferencesHelper.shouldShowWaterfall(getActivity(), preferences)) {
                launchAdWaterfall();
            } else {
                dailyBonusPending = true;
                interstitialManager.setFirstViewPending(true);
                // Requests the daily bonus and marks it pending so the next tracking reply can
                // offer the scratch card, then plays the first video directly with afterAd false.
                ProviderModule.providePrimaryService().requestBonus(7, ((BaseActivity) getActivity()), ViewModelRegistry.get(AccountStore.class)
                        .build(), "daily");
                PreferencesHelper.setWaterfallShown(getActivity(), preferences, false);
                playVideo(false);
            }
        }
    }

    private void configurePlaylist(int currentIndex) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // Keeps two items before the current one in view, e.g. index 5 scrolls to 3; indexes up to
        // 2 start at the beginning.
        if (currentIndex > 2) {
            layoutManager.scrollToPosition(currentIndex - 2);
        }
        rwPlaylist.setLayoutManager(layoutManager);
        rwPlaylist.setAdapter(playlistAdapter);
        // The playlist and its button start hidden; onDisplayClick and onShowPlaylist reveal them.
        rwPlaylist.setVisibility(View.GONE);
        tvShowPlaylist.setPlaylistVisible(false);
        tvShowPlaylist.setVisibility(View.GONE);
    }

    private void launchAdWaterfall() {
        Intent intent = new Intent(getActivity(), AdWaterfallActivity.class);
        startActivityForResult(intent, REQUEST_AD_WATERFALL);
    }

    private String getFirstViewBonusText() {
        String text = "";
        if (firstViewBonusText != null) {
            text = firstViewBonusText;
        }
        return text;
    }

    public enum SessionMode {
        SESSION,
        TAKE_SESSION,
        EVENTS,
        GET_PRIZE_INFO
    }

    void playVideo(boolean afterAd) {
        interstitialManager.show(InterstitialType.DEFAULT_INTERSTITIAL);
        configurePlaylist(currentIndex);
        if (progressTracker != null) {
            // Stops the previous video's tracker before either branch below runs.
            progressTracker.stop();
        }

        FragmentManager fm = getActivity().getSupportFragmentManager();
        // Once the inactivity timer has expired, the user is asked to continue instead of playing.
        // The dialog button restarts the timer, requests a fresh session and starts a new ad cycle
        // through resumePlayback.
        if (timeoutExpired && sessionTimeoutMs > 0) {
            Bundle args = new Bundle();
            args.putString("dialog_title", "");
            args.putString("dialog_message", getActivity().getString(R.string.tv_activity_check));
            args.putString("positive_button_text", getActivity().getString(R.string.btn_continue));
            MessageDialogFragment timeoutDialog = MessageDialogFragment.newInstance(args, new MessageDialogFragment.OnDialogButtonListener() {
                @Override
                public void onButtonClick(int which) {
                    videoReady = false;
                    adShown = true;
                    mPlayerView.play();
                    progressTracker = new ProgressTracker(JWPlayerFragment.this);
                    resetSessionTimeout();
                    resumePlayback();
                    sessionMode = SessionMode.SESSION;
                    ProviderModule.providePrimaryService().requestSession(getSourceId(), ((BaseActivity) getActivity()), ViewModelRegistry.get(AccountStore.class)
                            .build());
                }
            });
            timeoutDialog.setCancelable(false);
            timeoutDialog.show(fm, MessageDialogFragment.TAG);
        } else {
            // Dismisses any open dialog before playing.
            DialogUtils.dismissDialogs(fm);
            videoReady = true;
            if (videos != null && currentIndex < videos.size()) {
                final Video video = videos.get(currentIndex);
                // Returns without playing or creating a tracker when the video has no playable
                // source.
                if (video == null || video.getPlayableSource() == null) {
                    return;
                }
                PlayerConfig config = buildPlayerConfig(video, afterAd);
                mPlayerView.setup(config);
                mPlayerView.play();
                progressTracker = new ProgressTracker(this);
            }
        }
    }

    private PlayerConfig buildPlayerConfig(Video video, boolean afterAd) {
        // Records whether this video follows an ad.
        isFullscreenOnly = afterAd;
        List<PlaylistItem> videoList = new ArrayList<>();
        videoList.add(new PlaylistItem.Builder()
                .file(video.getPlayableSource().getFullUrl())
                .image(video.getAbsoluteImageUrl())
                .build());
        // getColor returns ARGB, and the last six hex digits drop the alpha; e.g. ff00aa00 has
        // length 8, so it becomes #00aa00. Shorter strings are used as they are.
        String hex = Integer.toHexString(ContextCompat.getColor(getActivity(), R.color.green));
        int length = hex.length();
        String playerColor = "#" + (6 < length ? hex.substring(length - 6) : hex);

        return new PlayerConfig.Builder()
                .playlist(videoList)
                .skinActive(playerColor)
                .autostart(true)
                .build();
    }

    public void enableScratchCard() {
        // Has no effect once onDestroy has released the session controller.
        if (sessionController != null) {
            this.scratchCardEligible = true;
            sessionController.onScratchEnabled();
        }
    }

    public void startVideo() {
        progressUpdated = false;
        // The index is reset before the event is posted, so subscribers read 0.
        adWaterfall.setCurrentIndex(0);
        BusProvider.getBus().post(new AdIndexChangedEvent(adWaterfall.getCurrentIndex()));
        adWaterfall.setLastIndex(0);
        launchAdWaterfall();
    }

    @Override
    public void onBeforePlay() {
        // Same lookup fallback as onViewCreated; without a player view, the ad preparation step is
        // skipped.
        if (mPlayerView == null) {
            View view = getView();
            if (view != null) {
                mPlayerView = (JWPlayerView) view.findViewById(R.id.player_view);
            }
        }
        if (mPlayerView == null) {
            return;
        }
        sessionController.onAdPrepared();

        mPlayerView.setMute(false);
    }

    @Override
    public void onFullscreen(boolean b) {
        // Any full-screen change after playback has started, with more than 200 still left before
        // the duration, closes the activity.
        if (0 < mPlayerView.getPosition() && 200 < mPlayerView.getDuration() - mPlayerView.getPosition()) {
            getActivity().finish();
        }
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    public void setCurrentIndex(int index) {
        this.currentIndex = index;
    }

    @Override
    public String getTitle() {
        return InboxDollarsApplication.getInstance().getString(R.string.tv);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_tv;
    }

    @Override
    public String getAnalyticsPage() {
        return getString(R.string.tv_page_analytics);
    }

    public String getAnalyticsKey() {
        return TAG;
    }

    @Override
    public int getSourceId() {
        return 7;
    }


    @Override
    public void onDisplayClick() {
        resetSessionTimeout();
        // While the playlist is open, a tap pauses. Otherwise the tap shows the controls and the
        // playlist button, and the button is hidden again after 2 s.
        if (rwPlaylist.getVisibility() != View.GONE) {
            mPlayerView.pause();
        } else {
            mPlayerView.setControls(true);
            if (tvShowPlaylist.getVisibility() != View.VISIBLE) {
                tvShowPlaylist.setVisibility(View.VISIBLE);
                mHandler.postDelayed(hideControlsRunnable, 2000);
            }
        }
        // A tap on a paused video resumes it and shows the playlist button again
        if (mPlayerView.getState() == PlayerState.PAUSED) {
            mPlayerView.play();
            if (rwPlaylist.getVisibility() == View.GONE && tvShowPlaylist.getVisibility() != View.VISIBLE) {
                tvShowPlaylist.setVisibility(View.VISIBLE);
                mHandler.postDelayed(hideControlsRunnable, 2000);
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Stops playback when the fragment is hidden; when it is shown again, an error that was
        // held back is displayed.
        if (!isVisibleToUser) {
            if (mPlayerView != null) {
                mPlayerView.stop();
            }
        } else {
            if (!TextUtils.isEmpty(pendingErrorMessage)) {
                showErrorDialog(pendingErrorMessage);
            }
        }
    }

    @Override
    public boolean onMenuItemSelected(MenuItem item) {
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // RESULT_OK from the ad waterfall plays the current video after the ad. A cancel leaves
        // the screen through back navigation, and other result codes do nothing.
        if (Activity.RESULT_OK == resultCode) {
            adShown = true;
            playVideo(true);
            sessionController.onAdPrepared();
        } else if (resultCode == Activity.RESULT_CANCELED) {
            getActivity().onBackPressed();
        }
    }

    @Override
    public void onSeeked() {
        // Removes itself after the first seek.
        mPlayerView.removeOnSeekedListener(this);
    }

    @Subscribe
    public void onTVMessageEvent(TVMessageEvent event) {
        this.tvMessage = event;
    }

    @Override
    public void onTime(long l, long l1) {
        // If the video time falls within message window,
        // show message in overlay.
        if (isMessageWindow(l, l1)) {
            // Set before showing, so later time callbacks skip the message for the rest of this
            // cycle.
            messageShown = true;
            grpLiveMessage.setVisibility(View.VISIBLE);
            txtLiveMessage.setText(tvMessage.getMessage());
            // Hides the overlay after 15 s; the window rule opens it only while more than 15 s
            // remain, so it hides before the video ends.
            mHandler.postDelayed(new Runnable() {
                public void run() {
                    grpLiveMessage.setVisibility(View.GONE);
                }
            }, LIVE_MESSAGE_HIDE_DELAY_MS);
        }
    }

    private boolean isMessageWindow(long position, long duration) {
        if ((tvMessage != null) &&
                (tvMessage.isSuccess()) &&
                (!messageShown) &&
                !TextUtils.isEmpty(tvMessage.getMessage())) {
            // Skip short videos
            if (MIN_MESSAGE_DURATION_MS <= duration) {
                // Example: a 60 s video at 42 s leaves 18000 ms, which is inside the 15000 to
                // 20000 ms window, so the message shows; at 38 s, 22000 ms remain, which is still
                // too early.
                long remaining = duration - position;
                // Check that the time window open
                if ((MESSAGE_WINDOW_MAX_MS > remaining) && (LIVE_MESSAGE_HIDE_DELAY_MS < remaining)) {
                    return true;
                }
            }
        }
        return false;
    }

    @OnClick(R.id.btn_close)
    public void onCloseClicked() {
        grpLiveMessage.setVisibility(View.GONE);
    }

    @OnClick(R.id.btn_close_banner)
    public void onAerservBannerClosed() {
        aerServBanner.kill();
        btnCloseBanner.setVisibility(View.GONE);
    }

    @OnClick(R.id.tv_show_playlist)
    public void onShowPlaylist() {
        // Toggles the playlist. Opening it hides the player controls, and closing it hides the
        // button as well and brings the controls back.
        if (rwPlaylist.getVisibility() == View.GONE) {
            rwPlaylist.setVisibility(View.VISIBLE);
            tvShowPlaylist.setPlaylistVisible(true);
            mPlayerView.setControls(false);
            // Closes the list after 5 s unless it is touched, and cancels the pending hide of the
            // button so the button stays with the open list.
            mHandler.postDelayed(hidePlaylistRunnable, 5000);
            mHandler.removeCallbacks(hideControlsRunnable);
        } else {
            tvShowPlaylist.setPlaylistVisible(false);
            rwPlaylist.setVisibility(View.GONE);
            tvShowPlaylist.setVisibility(View.GONE);
            mPlayerView.setControls(true);
        }
    }

    @Override
    public void onComplete() {
        // At the end of each video the banner and the live message are removed.
        aerServBanner.kill();
        grpLiveMessage.setVisibility(View.GONE);
    }

    @Override
    public void onError(com.longtailvideo.jwplayer.events.ErrorEvent errorEvent) {
        // The activity is captured so the button can still finish it if the fragment is detached
        // by then.
        final FragmentActivity activity = getActivity();
        if (activity != null) {
            Bundle args = new Bundle();
            args.putString("dialog_title", "");
            args.putString("dialog_message", getActivity().getString(R.string.jw_error));
            MessageDialogFragment dialog = MessageDialogFragment.newInstance(args, new MessageDialogFragment.OnDialogButtonListener() {
                @Override
                public void onButtonClick(int which) {
                    activity.finish();
                }
            });
            dialog.setCancelable(false);
            dialog.show(activity.getSupportFragmentManager(), MessageDialogFragment.TAG);
        }
    }

    @Override
    public void onPlay(PlayerState playerState) {
        // The banner is scheduled when playback begins at position 0, once per cycle.
        if (mPlayerView.getPosition() == 0 && !bannerScheduled) {
            scheduleBanner();
        }
    }

    @Override
    public void onContentRendered() {
        // The close button appears only after 10 s of playing time without a pause. For example,
        // 4000 ms elapsed schedules a new check in 6000 ms.
        if (progressTracker.getElapsed() >= BANNER_CHECK_DELAY_MS && mPlayerView.getState() != PlayerState.PAUSED) {
            showBannerClose();
        } else {
            long delay = BANNER_CHECK_DELAY_MS - progressTracker.getElapsed();
            scheduleBannerCheck(delay);
        }
    }

    @Override
    public void onBlankRendered() {
        btnCloseBanner.setVisibility(View.GONE);
    }

    private void scheduleBannerCheck(long delay) {
        // Posts on a new Handler rather than mHandler, so removeCallbacksAndMessages in onDestroy
        // does not cancel it; the run checks progressTracker and mPlayerView for null and re-posts
        // itself until the condition holds.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (progressTracker != null && mPlayerView != null) {
                    if (progressTracker.getElapsed() >= BANNER_CHECK_DELAY_MS && mPlayerView.getState() != PlayerState.PAUSED) {
                        showBannerClose();
                    } else {
                        long delay = BANNER_CHECK_DELAY_MS - progressTracker.getElapsed();
                        scheduleBannerCheck(delay);
                    }
                }
            }
        }, delay);
    }

    private void showBannerClose() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            // runOnUiThread runs at once when already on the main thread and posts to it
            // otherwise.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    btnCloseBanner.setVisibility(View.VISIBLE);
                }
            });
        }
    }

    public void onPlayerReset() {
    }

    /**
     * Handles tracking replies. It holds the fragment weakly and unregisters itself when a reply
     * is stale or the fragment is gone.
     */
    static class TrackingEventHandler {
        private WeakReference<JWPlayerFragment> fragmentRef;

        public TrackingEventHandler(JWPlayerFragment fragment) {
            fragmentRef = new WeakReference<>(fragment);
        }

        @Subscribe
        public void onTVTrackingEvent(TVTrackingEvent event) {
            // this event was generated from a stale request,
            // go ahead and auto unsubscribe this handler
            // from future events
            if ((event.getTvProgress() != null) && event.getTvProgress().isStale()) {
                cleanup();
                return;
            }
            JWPlayerFragment fragment = fragmentRef.get();
            if (fragment != null) {
                BaseActivity activity = ((BaseActivity) fragment.getActivity());
                TvProgress progress = event.getTvProgress();
                // Replies without progress are ignored, and the handler stays registered.
                if (progress == null) return;
                // The token is stored even when the reply reports failure.
                fragment.tvToken = progress.getTvToken();
                if (!progress.isSuccess()) {
                    fragment.showErrorDialog(event.getTvProgress().getErrorMessage());
                } else {
                    fragment.applyProgress(progress);
                    // An empty token after a successful reply means the session has to be
                    // requested again.
                    if (TextUtils.isEmpty(fragment.tvToken)) {
                        fragment.sessionMode = SessionMode.SESSION;
                        ProviderModule.providePrimaryService().requestSession(fragment.getSourceId(), activity, ViewModelRegistry.get(AccountStore.class)
                                .build());
                    }
                    // The daily bonus comes from the server's showGame flag or from the bonus
                    // requested in setPlaylist; the pending flag is consumed here either way.
                    boolean dailyBonus = event.getTvProgress().isShowGame() || fragment.dailyBonusPending;
                    fragment.dailyBonusPending = false;
                    boolean isScratchCardActive = fragment.preferences.getBoolean("is_scratch_card_active", false);
                    boolean showScratchCardInterstitial = dailyBonus && isScratchCardActive && fragment.scratchCardEligible;
                    if (showScratchCardInterstitial) {
                        fragment.sessionMode = SessionMode.GET_PRIZE_INFO;
                        fragment.interstitialManager.show(InterstitialType.SCRATCH_CARD);
                        ProviderModule.providePrimaryService().requestPrizeInfo(fragment.getSourceId(), ViewModelRegistry.get(AccountStore.class)
                                .build());
                    } else {
                        fragment.interstitialManager.show(InterstitialType.DEFAULT_INTERSTITIAL);
                    }
                    // Progress is requested again after every successful tracking reply.
                    ProviderModule.providePrimaryService().requestProgress(fragment.getSourceId(), ViewModelRegistry.get(AccountStore.class)
                            .build());
                }
            } else {
                // The fragment is gone, so the handler unregisters itself.
                cleanup();
            }
        }

        private void cleanup() {
            try {
                // Otto throws when asked to unregister an object that is not registered, for
                // example on a second cleanup; that exception is ignored.
                BusProvider.getBus().unregister(this);
            } catch (Exception e) {
                // empty
            }
        }
    }

    static class SessionEventHandler {
        private WeakReference<JWPlayerFragment> fragmentRef;

        public SessionEventHandler(JWPlayerFragment fragment) {
            fragmentRef = new WeakReference<>(fragment);
        }

        @Subscribe
        public void onTvSessionEvent(TvSessionEvent sessionEvent) {
            String takeSessionToken = sessionEvent.getTvSession().getTakeSession();
            String token = sessionEvent.getTvSession().getTvToken();
            final JWPlayerFragment fragment = fragmentRef.get();
            if (fragment != null) {
                boolean firstViewEligible = sessionEvent.getTvSession()
                        .isSuccess();
                // A successful session reply stores its token as the current one.
                if (firstViewEligible) {
                    fragment.tvToken = token;
                } else if (TextUtils.isEmpty(token) && !TextUtils.isEmpty(takeSessionToken) && fragment.getActivity() != null) {
                    fragment.sessionMode = SessionMode.TAKE_SESSION;
                    ProviderModule.providePrimaryService().requestTakeSession(fragment.getSourceId(), ((BaseActivity) fragment.getActivity()), ViewModelRegistry.get(AccountStore.class)
                            .build(), takeSessionToken);
                }
            } else {
                cleanup();
            }
        }

        @Subscribe
        public void onTvSessionTakenEvent(TvTakeSessionEvent takeSessionEvent) {
            // ignore events without a result or generated from a stale request
            if ((takeSessionEvent.getTvTakeSession() == null) || takeSessionEvent.getTvTakeSession().isStale()) {
                return;
            }
            // Only a successful reply with a non-empty token replaces the stored one.
            if (takeSessionEvent.getTvTakeSession().isSuccess()) {
                String tvToken = takeSessionEvent.getTvTakeSession().getTvToken();
                if (!TextUtils.isEmpty(tvToken)) {
                    storeToken(tvToken);
                }
            }
        }

        private void storeToken(String tvToken) {
            JWPlayerFragment fragment = fragmentRef.get();
            if (fragment != null) {
                fragment.tvToken = tvToken;
            } else {
                cleanup();
            }
        }

        private void cleanup() {
            try {
                BusProvider.getBus().unregister(this);
            } catch (Exception e) {
                // empty
            }
        }
    }
}
