/*
 * Shows one arcade game in a WebView, together with a description panel, a checklist overlay, a
 * banner ad and on-demand video ads. setupViews looks up the game by the id argument and builds a
 * GameDetailsViewModel through its Factory. It then observes that model's LiveData to load the
 * game URL, configure the banner, fill in the description and toggle the overlay. The page is
 * driven by injected JavaScript: mute and unmute follow onPause and onResume, pause and resume
 * bracket the XP promo dialog, and scroll and size scripts run after each page load. Otto
 * @Subscribe methods react to size, first-time bonus and video-ad events, and each ad step is
 * reported through trackEvent.
 */
package com.lanletix.android.inboxdollars.ui.games;

import android.app.Dialog;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.appcompat.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.aerserv.sdk.AerServConfig;
import com.aerserv.sdk.AerServEvent;
import com.aerserv.sdk.AerServEventListener;
import com.aerserv.sdk.AerServInterstitial;
import com.aerserv.sdk.AerServSdk;
import com.lanletix.android.inboxdollars.R;
import com.lanletix.android.inboxdollars.application.InboxDollarsApplication;
import com.lanletix.android.inboxdollars.models.ArcadeGame;
import com.lanletix.android.inboxdollars.networking.events.FirsttimeBonusReceivedEvent;
import com.lanletix.android.inboxdollars.networking.events.SizeCalculatedEvent;
import com.lanletix.android.inboxdollars.networking.events.VideoAdRequestEvent;
import com.lanletix.android.inboxdollars.tv.views.AerServBannerView;
import com.lanletix.android.inboxdollars.ui.activities.BaseActivity;
import com.lanletix.android.inboxdollars.ui.views.NoScrollWebView;
import com.lanletix.android.inboxdollars.ui.views.ProgressView;
import com.squareup.otto.Subscribe;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.NavigationPath;
import unnamed.PreferenceFlags;
import unnamed.DeepLinkRouter;
import unnamed.ProviderModule;
import unnamed.AnalyticsEventSink;
import unnamed.AccountStore;
import unnamed.ViewModelRegistry;
import unnamed.ArcadeBonusState;
import unnamed.AccountStore;
import unnamed.BaseFragment;
import unnamed.MessageDialogFragment;
import unnamed.ArcadeGameCache;
import unnamed.ArcadeLoader;
import unnamed.BusProvider;
import unnamed.WebViewUrlHandler;

/**
 * Used for displaying game details.
 */
public class GameDetailsFragment extends BaseFragment {
    /**
     * Delay before the scroll fix runs after a page finishes, and again before the scroll flag is
     * set back, so the whole sequence spans about 600 ms.
     */
    public static final int DELAY_MS = 300;
    /**
     * Argument key under which newInstance callers pass the game id that setupViews looks up in
     * ArcadeGameCache.
     */
    public static final String GAME_ID_KEY = "game_id";
    @Bind(R.id.aerserv_banner)
    AerServBannerView aerServBanner;
    @Bind(R.id.webview)
    WebView webview;
    @Bind(R.id.grp_description)
    View grpDescription;
    @Bind(R.id.txt_description)
    TextView txtDescription;
    @Bind(R.id.grp_checklist_congratulations)
    View mChecklistCongratulations;

    private static final String TAG = GameDetailsFragment.class.getSimpleName();
    /**
     * Together with LAYER_GAME_ID, this selects the single combination for which setupGameWebView
     * switches the WebView to software rendering.
     */
    private static final String DEVICE_MODEL = "Nexus 6P";
    private static final String LAYER_GAME_ID = "1232183";

    /**
     * Calls PauseGame on the window of the iframe with id game-window. It runs when the XP promo
     * dialog opens and is matched by RESUME_GAME_JS when that dialog's close button is used.
     */
    private static final String PAUSE_GAME_JS = "javascript:(function() {" +
            "document.getElementById('game-window').contentWindow.PauseGame();" +
            "})()";

    private static final String RESUME_GAME_JS = "javascript:(function() {" +
            "document.getElementById('game-window').contentWindow.ResumeGame();" +
            "})()";

    private static final String DISPLAY_TYPE = "display";
    private static final String VIDEO_TYPE = "video";
    private static final String REQUEST_ACTION = "request";
    private static final String IMPRESSION_ACTION = "impression";
    private static final String AD_ZONE_ID = "9";

    /**
     * Scrolls the game wrapper into view only when its bottom edge lies below the visible window
     * height.
     */
    private static final String SCROLL_INTO_VIEW_JS = "javascript:(function() {" +
            "var x = document.getElementById('game-window-wrapper'); " +
            "if (x.getBoundingClientRect().bottom > window.innerHeight) {" +
            "x.scrollIntoView();}})()";

    /**
     * Reports the wrapper's width and height to a JavaScript interface named Android; the
     * resulting SizeCalculatedEvent is handled by sizeCalculated.
     */
    private static final String SIZE_CALCULATED_JS = "javascript:(function() {" +
            "var x = document.getElementById('game-window-wrapper');" +
            "Android.sizeCalculated(x.clientWidth, x.clientHeight);})()";

    /**
     * Prefers muteAll on the game's sound handler and falls back to mute; if neither exists, the
     * script does nothing. UNMUTE_JS mirrors it with unmuteAll and unmute.
     */
    private static final String MUTE_JS = "javascript:(function() {" +
            "if (document.getElementById('game-window').contentWindow.ig.soundHandler.muteAll) {" +
            "return document.getElementById('game-window').contentWindow.ig.soundHandler.muteAll();" +
            "} else if (document.getElementById('game-window').contentWindow.ig.soundHandler.mute) {" +
            "return document.getElementById('game-window').contentWindow.ig.soundHandler.mute();" +
            "};})()";

    private static final String UNMUTE_JS = "javascript:(function() {" +
            "if (document.getElementById('game-window').contentWindow.ig.soundHandler.unmuteAll) {" +
            "return document.getElementById('game-window').contentWindow.ig.soundHandler.unmuteAll();" +
            "} else if (document.getElementById('game-window').contentWindow.ig.soundHandler.unmute) {" +
            "return document.getElementById('game-window').contentWindow.ig.soundHandler.unmute();" +
            "};})()";

    /**
     * Created with the fragment, so it posts to the looper of the thread that constructs the
     * fragment; the scroll-fix callbacks run there.
     */
    private Handler handler = new Handler();
    /**
     * Assigned only in setupViews. onResume, the click handlers and the event methods all
     * dereference it, so they depend on setupViews having run first.
     */
    private GameDetailsViewModel viewModel;

    public GameDetailsFragment() {
        // Required empty public constructor
    }

    /**
     * Used to initiate new instance of GameDetailsFragment, and provide arguments to it.
     *
     * @param args - Arguments to be sent to the fragment.
     * @return - New instance of GameDetailsFragment.
     */
    public static GameDetailsFragment newInstance(Bundle args) {
        // args must be non-null and hold GAME_ID_KEY, because setupViews reads the game id from
        // them.
        GameDetailsFragment fragment = new GameDetailsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Logs the screen view and unmutes the game each time the fragment returns to the
        // foreground; onPause does the reverse with MUTE_JS.
        viewModel.trackPageView();
        runJavascript(webview, UNMUTE_JS);
        AppCompatActivity activity = (AppCompatActivity) getActivity();
        if (activity == null) {
            return;
        }
        // Hides the action bar and the activity's tabs so the game fills the screen; onPause
        // restores both.
        if (activity.getSupportActionBar() != null) {
            activity.getSupportActionBar().hide();
        }
        activity.findViewById(R.id.tabs).setVisibility(View.GONE);

        // The progress view gets the long animation only when the stored first-time-bonus
        // preference is on and the shared ArcadeBonusState still has the bonus pending; both
        // conditions must hold.
        if (getSharedPreferences().getBoolean("is_arcade_first_time_bonus_active",
                false) && ViewModelRegistry.get(ArcadeBonusState.class).isFirstTimeBonusPending()) {
            ProgressView progressView = (ProgressView) activity.findViewById(R.id.progress);
            if (progressView != null) {
                progressView.setLongAnimationRequested(true);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Mutes the game as the fragment leaves the foreground, then reverses each UI change made
        // in onResume, including switching the long progress animation off whether or not it was
        // on.
        runJavascript(webview, MUTE_JS);

        AppCompatActivity activity = (AppCompatActivity) getActivity();
        if (activity == null) {
            return;
        }
        if (activity.getSupportActionBar() != null) {
            activity.getSupportActionBar().show();
        }
        activity.findViewById(R.id.tabs).setVisibility(View.VISIBLE);
        ProgressView progressView = (ProgressView) activity.findViewById(R.id.progress);
        if (progressView != null) {
            progressView.setLongAnimationRequested(false);
        }
    }

    @Override
    public void setupViews() {
        // Initializes the ad SDK and sets its GDPR consent flag to false before any banner or
        // interstitial is configured.
        AerServSdk.init(getActivity(), "YOUR_AERSERV_APP_ID");
        AerServSdk.setGdprConsentFlag(InboxDollarsApplication.getInstance(), false);
        ArcadeGame game = ArcadeGameCache.getInstance()
                .getGame(getArguments().getString(GAME_ID_KEY));
        // An unknown id shows a server-error dialog whose button takes the user back. The model is
        // still created, with an empty ArcadeGame, so later calls on viewModel have an object to
        // use; however, the WebView is never set up and no LiveData is observed.
        if (game == null) {
            Bundle args = new Bundle();
            args.putString("dialog_message",
                    getString(R.string.server_error));
            MessageDialogFragment.newInstance(args, this::goBackFromDialog)
                    .show(getActivity().getSupportFragmentManager(),
                            MessageDialogFragment.TAG);
            viewModel = ViewModelProviders.of(this, new GameDetailsViewModel.Factory(new ArcadeGame())).
                    get(GameDetailsViewModel.class);
        } else {
            // The WebView client and observers are attached only when the game is cached.
            // Observing after setupGameWebView means the URL load goes through the configured
            // client.
            viewModel = ViewModelProviders.of(this, new GameDetailsViewModel.Factory(game)).
                    get(GameDetailsViewModel.class);
            setupGameWebView();
            observeViewModel();
        }
    }


    /**
     * Dialog callback; the button index is ignored, and any press navigates back if the fragment
     * is still attached to an activity.
     */
    private void goBackFromDialog(int which) {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            activity.onBackPressed();
        }
    }

    @SuppressWarnings("ConstantConditions")
    private void observeViewModel() {
        // Each observer receives the value that the model's constructor posted once this
        // fragment's lifecycle is active.
        viewModel.getUrlData().observe(this, this::observeSession);
        viewModel.getPageIdData().observe(this, this::setupBanner);
        viewModel.getDescriptionData().observe(this, this::showDescription);
        viewModel.getClickedArcadeData().observe(this, this::updateChecklistVisibility);
    }

    @SuppressWarnings("ConstantConditions")
    private void observeSession(String url) {
        // Loads the game with this URL and the member's session id.
        loadGameUrl(url, ViewModelRegistry.get(AccountStore.class).getSession());
    }

    /**
     * Does nothing while the view is gone, the game has no URL or no session exists. Otherwise
     * every occurrence of the token _{{session}}_ is replaced by the session id, so
     * ".../play?s=_{{session}}_" with session "abc" loads ".../play?s=abc", sent with an X-IBD-ID
     * header.
     */
    private void loadGameUrl(String url, String sessionId) {
        if (webview == null || url == null || sessionId == null) {
            return;
        }
        webview.requestFocus();
        Map<String, String> extraHeaders = new HashMap<>();
        extraHeaders.put("X-IBD-ID", "ExampleRewards Android/2.38.0");
        webview.loadUrl(url.replace("_{{session}}_", sessionId), extraHeaders);
    }

    private void setupBanner(String pageId) {
        // Killing any earlier banner first means a second delivery of the page id does not leave
        // two live banners.
        aerServBanner.kill();
        AerServConfig config = new AerServConfig(getActivity(), pageId);
        // The banner refreshes on an interval of 60 and reports its lifecycle events to
        // onBannerEvent.
        config.setRefreshInterval(60);
        config.setEventListener(this::onBannerEvent);
        aerServBanner.configure(config);
        aerServBanner.show();
    }

    /**
     * Maps banner events to tracking calls under ad zone 9. An impression is logged as an
     * impression, a loaded ad and a failed ad are both logged as a request, and other events are
     * ignored.
     */
    private void onBannerEvent(AerServEvent event, List obj) {
        switch (event) {
            case AD_IMPRESSION:
                trackEvent(DISPLAY_TYPE, AD_ZONE_ID, IMPRESSION_ACTION);
                break;
            case AD_LOADED:
                trackEvent(DISPLAY_TYPE, AD_ZONE_ID, REQUEST_ACTION);
                break;
            case AD_FAILED:
                trackEvent(DISPLAY_TYPE, AD_ZONE_ID, REQUEST_ACTION);
                break;
            default:
                break;
        }
    }

    private void showDescription(String description) {
        txtDescription.setText(description);
    }


    private void updateChecklistVisibility(Boolean isChecklistCongratulationsVisible) {
        // A null value is treated as hidden.
        if (isChecklistCongratulationsVisible == null || !isChecklistCongratulationsVisible) {
            mChecklistCongratulations.setVisibility(View.GONE);
        } else {
            mChecklistCongratulations.setVisibility(View.VISIBLE);
            // Clearing clicked_arcade after the overlay is shown means a later
            // GameDetailsViewModel reads false, so the overlay stays hidden until something sets
            // the flag again.
            InboxDollarsApplication.getInstance().getSharedPreferences()
                    .edit().putBoolean("clicked_arcade", false).apply();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (aerServBanner != null) {
            // Stops the banner so that its refresh cycle does not outlive the view.
            aerServBanner.kill();
        }
    }

    @OnClick(R.id.btn_back)
    public void onBackRequested() {
        // Pops the current screen first, then asks the bus to show a fresh ArcadeFragment.
        getActivity().onBackPressed();
        BusProvider.getInstance().showFragment(ArcadeFragment.newInstance(null), false, true, true);
    }

    @OnClick(R.id.btn_description)
    public void onDescriptionRequested() {
        grpDescription.setVisibility(View.VISIBLE);
        // Besides showing the panel, logs a toolbar event labelled with the game title.
        InboxDollarsApplication.getInstance()
                .logTrackedEvent(R.string.category_game_toolbar, viewModel.getTitle(),
                        getString(R.string.label_description));
    }

    @OnClick(R.id.btn_description_ok)
    public void onDescriptionDismissed() {
        grpDescription.setVisibility(View.GONE);
    }

    @OnClick(R.id.btn_leaderboards)
    public void onLeaderboardsRequested() {
        BusProvider.getInstance().showFragment(LeaderboardFragment.newInstance(null), false, true, true);
    }

    @OnClick(R.id.btn_got_it)
    public void onChecklistCongratulationsDismissed() {
        mChecklistCongratulations.setVisibility(View.GONE);
    }

    @OnClick(R.id.btn_back_to_list)
    public void onBackToListClicked() {
        // Navigates to the home path through DeepLinkRouter instead of popping the back stack.
        DeepLinkRouter.navigateWithState(getActivity(), getSharedPreferences(), NavigationPath.Home.getPath(),
                new PreferenceFlags(true, true, false));
    }

    @Nullable
    @Override
    public String getTitle() {
        return null;
    }

    @Nullable
    @Override
    public String getSubtitle() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_game_details;
    }

    @Override
    public boolean isToolbarVisible() {
        return true;
    }

    @Override
    public void onLoadComplete() {

    }

    @Override
    public int getSourceId() {
        // Source id passed as the first argument of every ad tracking call made by trackEvent.
        return 44;
    }

    @Override
    public String getScreenName() {
        return TAG;
    }

    @Override
    public boolean onMenuItemSelected(MenuItem item) {
        return false;
    }

    private void setupGameWebView() {
        // The client hooks leave URL loading and request handling to the WebView's defaults. Only
        // onPageFinished adds work: it schedules the scroll fix and asks the page for its size.
        WebViewUrlHandler.configureWebView(getActivity(), webview, new WebViewUrlHandler.WebViewClientMethods() {
            @Override
            public void onPageStarted2(WebView view, String url, Bitmap facIcon) {

            }

            @Override
            public boolean shouldOverrideUrlLoading2(WebView view, String url) {
                return false;
            }

            @Override
            public WebResourceResponse shouldInterceptRequest2(WebView view, WebResourceRequest request) {
                return null;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                scheduleScrollFix(view);
                calculateSize(view);
            }
        });
        webview.setOnKeyListener(this::onWebViewKey);
        // Software rendering is used only when the device model, an SDK level above M and the game
        // id all match; every other case keeps the default layer type.
        if (DEVICE_MODEL.equals(Build.MODEL) && (Build.VERSION.SDK_INT > Build
                .VERSION_CODES.M) && LAYER_GAME_ID.equals(viewModel.getGameId())) {
            webview.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
    }

    private boolean onWebViewKey(View v, int keyCode, KeyEvent event) {
        // Only the key-up of Back is consumed, and it takes the same path as the back button. The
        // key-down and all other keys are left unconsumed.
        if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
            onBackRequested();
            return true;
        }
        return false;
    }

    private void scheduleScrollFix(WebView view) {
        // Runs on the fragment's handler after DELAY_MS. The view is captured here, so the
        // callback acts on this view even if the webview field changes in the meantime.
        handler.postDelayed(() -> fixScroll(view), DELAY_MS);
    }

    private void fixScroll(WebView view) {
        if (view != null) {
            // setScrollDisable is given false just before the scroll script runs and true again
            // DELAY_MS later, so the programmatic scroll happens inside that window.
            if (view instanceof NoScrollWebView) {
                ((NoScrollWebView) view).setScrollDisable(false);
            }
            runJavascript(view, SCROLL_INTO_VIEW_JS);
            handler.postDelayed(() -> enableScroll(view), DELAY_MS);
        }
    }

    private static void enableScroll(WebView view) {
        if (view instanceof NoScrollWebView) {
            ((NoScrollWebView) view).setScrollDisable(true);
        }
    }

    private void calculateSize(WebView view) {
        if (view != null) {
            runJavascript(view, SIZE_CALCULATED_JS);
        }
    }

    private void runJavascript(WebView webView, String js) {
        // From KitKat on, the script is evaluated in place and its result discarded. On older
        // versions it is loaded as a javascript: URL, with the same header as the game load.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webView.evaluateJavascript(js, s -> ignoreResult(s));
        } else {
            Map<String, String> extraHeaders = new HashMap<>();
            extraHeaders.put("X-IBD-ID", "ExampleRewards Android/2.38.0");
            webView.loadUrl(js, extraHeaders);
        }
    }

    private static void ignoreResult(String result) {

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        new ArcadeLoader(this, false);
    }

    @Subscribe
    public void sizeCalculated(final SizeCalculatedEvent calculatedSize) {
        // Otto may deliver the event off the main thread, so the resize is moved to the main
        // looper before any layout params are touched.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(() -> resizeWebView(calculatedSize));
    }

    private void resizeWebView(SizeCalculatedEvent calculatedSize) {
        // Only content wider than it is tall is adjusted: the WebView width becomes the reported
        // height read as dp. A 400 by 300 report on a display of density 2.0 therefore gives a
        // width of 600 px. Any other report leaves the layout unchanged.
        if (webview != null && calculatedSize.getWidth() > calculatedSize.getHeight()) {
            ViewGroup.LayoutParams params = webview.getLayoutParams();
            params.width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                    calculatedSize.getHeight(), webview.getContext().getResources()
                            .getDisplayMetrics());
            webview.setLayoutParams(params);
        }
    }

    @Subscribe
    public void onFirsttimeBonusReceived(FirsttimeBonusReceivedEvent event) {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        ProgressView progressView = (ProgressView) activity.findViewById(R.id.progress);
        if (progressView != null) {
            // Waits for the progress animation to end before showing the XP promo. LiveData hands
            // a new observer its current value if one is set, so when nothing is animating the
            // promo is scheduled at once.
            progressView.getIsAnimating().observe(this, new Observer<Boolean>() {
                @Override
                public void onChanged(@Nullable Boolean isAnimating) {
                    if (isAnimating == null || isAnimating == false) {
                        new Handler(Looper.getMainLooper()).post(() -> showXpPromoDelayed());
                        // Removing the observer after the first non-animating value keeps one
                        // bonus event from showing the promo more than once.
                        progressView.getIsAnimating().removeObserver(this);
                    }
                }

                private void showXpPromoDelayed() {
                    showXpPromo();
                }
            });
        }
    }

    private void showXpPromo() {
        // The game is paused before the dialog appears. Only the close button resumes it; the
        // scratch button leaves it paused and navigates to XP rewards.
        runJavascript(webview, PAUSE_GAME_JS);
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        final Dialog dialog = new Dialog(activity);
        View dialogView = LayoutInflater.from(activity)
                .inflate(R.layout.dialog_xp_promo, null);

        dialogView.findViewById(R.id.btn_close_promo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ViewModelRegistry.get(ArcadeBonusState.class).setXpPromoPending(false);
                runJavascript(webview, RESUME_GAME_JS);
                dialog.dismiss();
            }
        });

        dialogView.findViewById(R.id.btn_scratch_now).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ViewModelRegistry.get(ArcadeBonusState.class).setXpPromoPending(false);
                ViewModelRegistry.get(ArcadeBonusState.class).setOpenedFromArcadeBonus(true);
                Bundle args = new Bundle();
                args.putBoolean("is_opened_after_arcade_bonus", true);
                DeepLinkRouter.navigateWithBundle(getActivity(), getSharedPreferences(),
                        NavigationPath.XPRewards.getPath(), new PreferenceFlags(false, true, false), args);
                dialog.dismiss();
            }
        });

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(dialogView);
        // Not cancelable, so Back or a tap outside cannot dismiss it and one of the two buttons
        // must be used; both clear the pending XP promo flag.
        dialog.setCancelable(false);

        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams wlp = window.getAttributes();
        // With a dim amount of zero, the dim-behind flag produces no visible dimming, and the
        // transparent window background leaves only the inflated layout visible.
        wlp.dimAmount = 0.00F;
        wlp.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        dialog.show();
    }

    @Subscribe
    public void requestVideoAd(VideoAdRequestEvent requestEvent) {
        FragmentActivity activity = getActivity();
        // A null or empty placement id skips the video ad and its tracking entirely.
        String placementId = viewModel.getVideoAdId();
        if (!TextUtils.isEmpty(placementId)) {
            AerServConfig config = new AerServConfig(activity, placementId).setUserId(getUserId());
            config.setEventListener(new AerServEventListener() {
                // Kept per listener, so an interstitial logs at most one impression even if the
                // SDK raises AD_IMPRESSION repeatedly.
                private boolean impressionSent = false;

                @Override
                public void onAerServEvent(AerServEvent aerServEvent, List<Object> list) {
                    switch (aerServEvent) {
                        case AD_IMPRESSION:
                            if (!impressionSent) {
                                impressionSent = true;
                                trackEvent(VIDEO_TYPE, viewModel.getInterstitialAdId(), IMPRESSION_ACTION);
                            }
                            break;
                        default:
                            break;
                    }

                }
            });
            new AerServInterstitial(config).show();
            // The request is logged right after show is called, without waiting for any SDK event.
            trackEvent(VIDEO_TYPE, viewModel.getInterstitialAdId(), REQUEST_ACTION);
        }
    }

    public String getUserId() {
        return ViewModelRegistry.get(AccountStore.class).getUserId();
    }

    private void trackEvent(String eventType, String placementId, String trackingAction) {
        // Every ad event is logged with count 1, the screen's source id, the hosting activity cast
        // to BaseActivity and the current user id.
        ProviderModule.providePrimaryService().trackAdEvent(
                getSourceId(), (BaseActivity) getActivity(), getUserId(),
                eventType, placementId, trackingAction, 1);
    }


}
