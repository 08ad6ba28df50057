/*
 * Shows a page in a WebView driven by the fragment arguments, reloads it on demand or after a
 * token renewal, and tracks whether the user is inside an unfinished survey so that back and
 * cancel ask for confirmation first. setupWebView installs the client callbacks, creates the
 * ValueInjector and LoadingIndicator those callbacks use, reads url, code and element_id, and
 * loads the first page. Each page start and finish schedules a delayed progress change and a
 * coupon injection, updates the back arrow and checklist banner, and recomputes isSurveyComplete.
 * navigateBack then chooses a destination from the back stack and the uri_path argument.
 */
package com.lanletix.android.inboxdollars.ui.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewParent;
import android.webkit.ValueCallback;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import butterknife.Bind;
import butterknife.OnClick;

import com.appsflyer.AppsFlyerLib;
import com.lanletix.android.inboxdollars.R;
import com.lanletix.android.inboxdollars.application.InboxDollarsApplication;
import com.lanletix.android.inboxdollars.navigation.events.ProfileSurveyCompletedEvent;
import com.lanletix.android.inboxdollars.networking.events.RenewTokenEvent;
import com.lanletix.android.inboxdollars.networking.events.RenewTokenReceivedEvent;
import com.lanletix.android.inboxdollars.ui.activities.BaseActivity;
import com.lanletix.android.inboxdollars.ui.activities.BaseNavigationActivity;
import com.squareup.otto.Subscribe;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

import unnamed.AppConfig;
import unnamed.AccountStore;
import unnamed.BaseFragment;
import unnamed.BusProvider;
import unnamed.DeepLinkRouter;
import unnamed.MessageDialogFragment;
import unnamed.NavigationPath;
import unnamed.OrientationHeaderHolder;
import unnamed.PreferenceFlags;
import unnamed.ProviderModule;
import unnamed.RemoteConfig;
import unnamed.ViewModelRegistry;
import unnamed.WebViewUrlHandler;

/**
 * WebView fragment that hosts web contents and provides callback methods for
 * handling deep link support.
 */
public class WebViewFragment extends BaseFragment {

    public static final String TAG = "WebViewFragment";

    public static final String KEY_POP_ON_EXIT = "pop_on_exit";
    public static final String KEY_IS_EARNINGS_SCREEN = "is_earnings_screen";
    public static final String KEY_IN_MORE_MENU = "in_more_menu";
    public static final String KEY_HAS_REFRESH = "has_refresh";
    public static final String KEY_HAS_BOTTOM_NAVIGATION = "has_bottom_navigation";
    public static final String KEY_FILL_VIEWPORT = "fill_viewport";
    public static final String KEY_KEEP_OPTION_ITEMS = "keep_option_items";

    // Special paths to be used along with hosts
    public static final String PATH_SURVEYS_COMPLETE = "/surveys-complete";
    public static final String PATH_SURVEYS_PROFILER_COMPLETE = "/surveys-profiler-complete";
    public static final String PATH_SURVEYS_DISQUALIFIED = "/surveys-disqualified";
    public static final String PATH_PRESCREEN_UPDATE = "/prescreen_update";

    /**
     * Lookbehind and lookahead keep only the lazy text between "link/" and the next slash, so
     * "x/link/abc/def" yields "abc"; goPattern does the same after "go/".
     */
    public Pattern linkPattern = Pattern.compile("(?<=(link)(/))(.*?)(?=/)");
    public Pattern goPattern = Pattern.compile("(?<=(go)(/))(.*?)(?=/)");

    /**
     * The first %s receives the element id and the second the value; both are escaped by
     * ValueInjector before formatting.
     */
    public static final String JS_SET_FIELD_VALUE_FORMAT = "javascript:(function() {" +
            "var x = document.getElementById('%s').value = '%s';})()";

    public static final String JS_MEMBER_NAV_MIN_WIDTH =
            "document.getElementById('member-nav-dropdown').style.minWidth = \"0px\"";

    public String originalUrl;

    /**
     * currentUrl is what loadUrl requests; it follows navigation and token renewal, while
     * originalUrl stays the argument URL.
     */
    public String currentUrl;
    public String previousUrl;
    public String couponCode;
    public String elementId;
    public ValueInjector valueInjector;
    public LoadingIndicator loadingIndicator;
    public boolean isEarningsScreen;

    public enum LoadingState {
        Show, Hide;

        /**
         * Returns a fresh array on each call.
         */
        public static LoadingState[] all() {
            return new LoadingState[]{Show, Hide};
        }
    }

    @Bind(R.id.web_view)
    WebView webView;

    //checklist
    @Bind(R.id.checklist_congratulations)
    View mChecklistCongratulations;
    @Bind(R.id.header)
    View header;

    public boolean isSurveyComplete;
    public boolean isSurveyFlow;
    public boolean initialized = false;

    public static WebViewFragment newInstance(Bundle args) {
        WebViewFragment webViewFragment = new WebViewFragment();
        webViewFragment.setArguments(args);
        String url = args.getString("url");
        // Set here so back handling works before the first load; loadUrl later recomputes it from
        // originalUrl.
        webViewFragment.isSurveyFlow = !TextUtils.isEmpty(url) && url.contains(AppConfig.surveyClickEvent());
        return webViewFragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_webview;
    }

    @Override
    public int getMenuResId() {
        Bundle args = getArguments();
        // Only an explicit true keeps the parent menu; a missing flag or missing arguments select
        // the web view menu.
        if (args != null && args.getBoolean(KEY_KEEP_OPTION_ITEMS, false)) {
            return super.getMenuResId();
        } else {
            return R.menu.menu_web_view;
        }
    }

    @Override
    public String getSubtitle() {
        return "";
    }

    @Override
    public String getActionBarTitle() {
        Bundle args = getArguments();
        if (args != null && args.containsKey("title_for_action_bar")) {
            return args.getString("title_for_action_bar", "");
        }
        return "";
    }

    @Override
    public boolean onToolbarItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.menu_reload) {
            // Reloads whatever page the WebView shows now, not the starting URL; an empty URL
            // skips the reload but still consumes the item.
            currentUrl = webView.getUrl();
            if (!TextUtils.isEmpty(currentUrl)) {
                if (canReload()) {
                    loadUrl();
                }
            }
            return true;
        } else if (id == R.id.menu_cancel) {
            // Cancelling an unfinished survey needs confirmation; otherwise it navigates straight
            // back.
            if (isSurveyFlow && !isSurveyComplete) {
                showCancelConfirmation();
            } else {
                navigateBack();
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean isToolbarHidden() {
        return false;
    }

    @Override
    public boolean isExternalUrl() {
        // A null originalUrl counts as external; only URLs containing the survey click event are
        // internal.
        return originalUrl == null || !originalUrl.contains(AppConfig.surveyClickEvent());
    }

    @Override
    public void setupWebView() {
        // The client must be set before loadUrl below so the first page start reaches the
        // callbacks, and the injector and indicator must exist by then because those callbacks use
        // them.
        setupWebViewClient();

        valueInjector = new ValueInjector(this);
        loadingIndicator = new LoadingIndicator(this);

         if (getArguments() != null) {
            Bundle args = getArguments();
             // Records the flag in app preferences only when it is explicitly true.
             if (args.containsKey("EXTRA_CANCEL_ACCOUNT_CLICKED") && args.getBoolean("EXTRA_CANCEL_ACCOUNT_CLICKED", false)) {
                 getAppPreferences().edit().putBoolean("cancel_account_clicked", true).apply();
             }
            // A url argument is a precondition; without it setup fails instead of showing a blank
            // page.
            if (!args.containsKey("url")) {
                throw new RuntimeException("WebViewFragment should has EXTRA_URL in params.");
            }
            originalUrl = args.getString("url");
            currentUrl = originalUrl;
            couponCode = args.getString("code");
            elementId = args.getString("element_id");

            if (canReload()) {
                loadUrl();
            }

            FragmentActivity act = getActivity();
            if (act instanceof BaseNavigationActivity) {
                // Only presence of the key matters here, so even a false value hides the back
                // arrow.
                if (args.containsKey(KEY_HAS_BOTTOM_NAVIGATION)) {
                    ((BaseNavigationActivity) act).hideBackArrow();
                }
            }

             if (args.containsKey(KEY_IS_EARNINGS_SCREEN)) {
                 isEarningsScreen = args.getBoolean(KEY_IS_EARNINGS_SCREEN);
             }
        }

        // Hardware back keys reaching the WebView go through onKeyDown, which can block leaving a
        // survey.
        webView.setOnKeyListener((v, keyCode, event) -> WebViewFragment.this.onKeyDown(v, keyCode, event));
    }

    @Override
    public boolean handleBackPressed() {
        // The back press is consumed while a survey is open and unfinished; the dialog decides
        // whether to leave.
        if (isSurveyFlow && !isSurveyComplete) {
            showCancelConfirmation();
            return true;
        }
        return super.handleBackPressed();
    }

    @Override
    public void onBecomeVisible() {
    }

    public boolean canReload() {
        return true;
    }

    public void navigateBack() {
        final FragmentActivity activity = getActivity();
        if (activity != null) {
            Bundle args = getArguments();
            FragmentManager fm = activity.getSupportFragmentManager();
            // fm is null-checked here, but the survey branch below uses it only when this count is
            // at least one.
            boolean hasBackStackEntries = fm != null && fm.getBackStackEntryCount() >= 1;
            boolean hasContinueNavigation = args != null && args.containsKey("uri_path");
            // The extra_sense360_survey flag overrides all other routes and goes to Surveys.
            if (args != null && args.getBoolean("extra_sense360_survey", false)) {
                DeepLinkRouter.navigateWithState(activity, getAppPreferences(), NavigationPath.Surveys.getPath(), new PreferenceFlags(false, true, false));
            } else {
                if (hasBackStackEntries) {
                    if (!isSurveyFlow) {
                        activity.onBackPressed();
                    } else {
                        try {
                            // Popping the last entry returns to the root screen, so the drawer is
                            // disabled first for that case.
                            if (fm.getBackStackEntryCount() == 1 && activity instanceof BaseNavigationActivity) {
                                ((BaseNavigationActivity) activity).setDrawerEnabled(false);
                            }
                            fm.popBackStackImmediate();
                        } catch (IllegalStateException ex) {
                            // If the pop is refused because of the fragment manager state, the
                            // activity is finished instead.
                            activity.supportFinishAfterTransition();
                        }
                    }
                    // A uri_path is followed after going back, so the user lands on that deep link
                    // rather than the previous screen.
                    if (hasContinueNavigation) {
                        navigateToUriPath(activity, args);
                    }
                } else {
                    if (hasContinueNavigation) {
                        navigateToUriPath(activity, args);
                    } else {
                        // With no back stack and no uri_path, a BaseActivity refreshes home; any
                        // other activity closes.
                        if (activity instanceof BaseActivity) {
                            ((BaseActivity) activity).refreshHome();
                        } else {
                            activity.finish();
                        }
                    }
                }
            }
        }
    }

    public boolean isEarningsScreen() {
        return isEarningsScreen;
    }

    public boolean isSurveyFlow() {
        return this.isSurveyFlow;
    }

    public boolean isSurveyCompleteUrl(String url) {
        return url.contains(PATH_SURVEYS_COMPLETE) || url.contains(PATH_SURVEYS_PROFILER_COMPLETE);
    }

    public boolean onKeyDown(View v, int keyCode, KeyEvent event) {
        // Only ACTION_DOWN is consumed; the matching ACTION_UP returns false.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (isSurveyFlow && !isSurveyComplete) {
                showCancelConfirmation();
                return true;
            }
        }

        return false;
    }

    public void showCancelConfirmation() {
        final FragmentActivity activity = getActivity();
        if (activity != null) {
            Bundle args = new Bundle();
            args.putString("dialog_title", "");
            args.putString("dialog_message",
                    getString(R.string.dialog_survey_close_confirmation));
            args.putString("positive_button_text", getString(R.string.yes));
            args.putString("negative_button_text", getString(R.string.no));
            // The dialog reports the pressed button to onExitConfirmed, and cancelable is false so
            // it can't be dismissed without a choice.
            MessageDialogFragment mdf = MessageDialogFragment.newInstance(args, WebViewFragment.this::onExitConfirmed);
            mdf.setNegativeButtonEnabled(true);
            mdf.setCancelable(false);
            mdf.show(activity.getSupportFragmentManager(), MessageDialogFragment.TAG);
        }
    }

    public void onExitConfirmed(int which) {
        // Only the positive button leaves; the negative button closes the dialog and keeps the
        // survey open.
        if (which == DialogInterface.BUTTON_POSITIVE) {
            navigateBack();
        }
    }

    @OnClick(R.id.btn_back_to_list)
    public void onBackToListClicked() {
        DeepLinkRouter.navigateWithState(getActivity(), getAppPreferences(), NavigationPath.Home.getPath(),
                new PreferenceFlags(true, true, false));
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);

        Bundle args = getArguments();
        boolean visible = false;
        if (args != null) {
            boolean isSurvey = args.getBoolean("extra_cancel_survey", false);
            boolean isRewardsCenterSurvey = args.getBoolean("extra_cancel_rewards_center_survey", false);
            boolean isSweepsQuestSurvey = args.getBoolean("extra_cancel_sweeps_quest_survey", false);
            // A uri_path argument also marks a direct survey, so cancel shows whenever any of the
            // four conditions holds.
            boolean isDirectSurvey = args.containsKey("uri_path");
            visible = isSurvey || isRewardsCenterSurvey || isSweepsQuestSurvey || isDirectSurvey;
        }

        MenuItem item = menu.findItem(R.id.menu_cancel);
        if (item != null) {
            item.setVisible(visible);
        }

        item = menu.findItem(R.id.menu_settings);
        if (item != null) {
            item.setVisible(false);
        }

        // Reload defaults to visible; it is hidden only when arguments are missing or has_refresh
        // is explicitly false.
        if (args == null || !args.getBoolean(KEY_HAS_REFRESH, true)) {
            item = menu.findItem(R.id.menu_reload);
            if (item != null) {
                item.setVisible(false);
            }
        }
    }

    //region event subscriptions

    @Subscribe
    public void onRenewTokenEvent(RenewTokenEvent event) {
        // Renewal needs the stored user name and refresh token; nothing is requested once the
        // fragment is detached.
        String emailAddress = ViewModelRegistry.get(AccountStore.class).getUserName();
        String refreshToken = ViewModelRegistry.get(AccountStore.class).getRefreshToken();
        FragmentActivity activity = getActivity();
        if (activity != null) {
            ProviderModule.provideSecondaryService().renewToken(getAppChannelIndex(),
                    activity, refreshToken, emailAddress);
        }
    }

    @Subscribe
    public void onRenewTokenReceivedEvent(RenewTokenReceivedEvent event) {
        // Only the visible fragment reloads, and only when its page needs a session; the URL is
        // first passed through RemoteConfig.
        if (getUserVisibleHint() && requiresSession()) {
            currentUrl = RemoteConfig.getInstance().resolveUrl(currentUrl);
            loadUrl();
        }
    }

    //endregion event subscriptions

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle args = getArguments();
        // OrientationHeaderHolder is built for its side effects on this fragment; the header shows
        // only when show_xp_progress is true.
        if (args != null && args.getBoolean("show_xp_progress", false)) {
            new OrientationHeaderHolder(this, false);
            header.setVisibility(View.VISIBLE);
        } else {
            header.setVisibility(View.GONE);
        }
    }

    public void loadUrl() {
        webView.requestFocus();
        Map<String, String> headers = new HashMap<>();
        headers.put("X-IBD-ID", "InboxDollars Android/4.4");
        headers.put("X-IBD-VERSION", "InboxDollars Android/4.4");
        // The two identifying headers are sent with this request only.
        webView.loadUrl(currentUrl, headers);
        // Recomputing from originalUrl restores survey mode on every load, even after
        // shouldOverrideUrlLoading2 cleared it.
        isSurveyFlow = originalUrl.contains(AppConfig.surveyClickEvent());
    }

    public void navigateToUriPath(Activity targetActivity, Bundle args) {
        String path = args.getString("uri_path");
        DeepLinkRouter.navigateTo(targetActivity, getAppPreferences(), path);
    }

    public boolean requiresSession() {
        Bundle args = getArguments();
        // FORCE_NO_SESSION takes precedence; arguments must be non-null here since they are read
        // without a check.
        if (args.getBoolean("FORCE_NO_SESSION", false)) {
            return false;
        }

        return getArguments().getBoolean("EXTRA_REQUIRES_SESSION", false) ||
                RemoteConfig.getInstance().requiresSessionFor(currentUrl);
    }

    @Override
    public int getAppChannelIndex() {
        Bundle args = getArguments();
        // -1 is returned when there are no arguments or no channel index.
        return args != null ? args.getInt("app_channel_index", -1) : -1;
    }

    @Override
    public String getFragmentTag() {
        return TAG;
    }

    public static class ValueInjector implements Runnable {

        /**
         * Pending time added to the moment of scheduling; because the run is posted 100 ms later,
         * the first run normally finds the delay already passed.
         */
        public static final long SETTLE_DELAY_MS = 50L;
        public WeakReference<WebViewFragment> fragmentRef;
        public Handler handler;
        public long lastChangeTime = 0L;

        public ValueInjector(WebViewFragment parent) {
            fragmentRef = new WeakReference<>(parent);
            handler = new Handler();
        }

        public void scheduleCheck() {
            lastChangeTime = System.currentTimeMillis() + SETTLE_DELAY_MS;
            // Each call posts another run, so a page start and a page finish each lead to their
            // own injection.
            handler.postDelayed(this, 100L);
        }

        // Keeps the value inside the single-quoted JavaScript string literal
        private static String escapeJs(String value) {
            // Backslashes are doubled before quotes are escaped; the other order would double the
            // backslash just added, so "O'Neil" becomes O\'Neil as intended.
            return value.replace("\\", "\\\\").replace("'", "\\'");
        }

        @Override
        public void run() {
            final WebViewFragment parent = fragmentRef.get();
            // The weak reference lets a destroyed fragment be collected; a pending run then does
            // nothing.
            if (parent != null && parent.webView != null) {
                if (System.currentTimeMillis() >= lastChangeTime) {
                    // Injection needs both a coupon code and a target element id; otherwise the
                    // run ends silently.
                    if (!TextUtils.isEmpty(parent.couponCode) && !TextUtils.isEmpty(parent.elementId)) {
                        String js = String.format(JS_SET_FIELD_VALUE_FORMAT, escapeJs(parent.elementId),
                                escapeJs(parent.couponCode));
                        parent.webView.evaluateJavascript(js, new ValueCallback<String>() {
                            @Override
                            public void onReceiveValue(String value) { }
                        });
                    }
                } else {
                    scheduleCheck();
                }
            }
        }
    }

    public static class LoadingIndicator implements Runnable {

        /**
         * Holds a BaseFragment, not WebViewFragment, since only showProgress and hideProgress are
         * needed.
         */
        public WeakReference<BaseFragment> fragmentRef;
        public Handler handler;
        public LoadingState state;
        public long lastStateTime = 0L;

        public LoadingIndicator(BaseFragment parent) {
            fragmentRef = new WeakReference<>(parent);
            handler = new Handler();
        }

        public void setState(LoadingState state) {
            this.state = state;
            // The timestamp starts the 500 ms quiet period that run waits for before applying the
            // state.
            lastStateTime = System.currentTimeMillis();
        }

        public void scheduleUpdate(int delayMs) {
            // An immediate post leaves earlier callbacks queued; a delayed post first removes them
            // so only the newest delay is pending.
            if (delayMs == 0) {
                handler.post(this);
            } else {
                handler.removeCallbacks(this);
                handler.postDelayed(this, delayMs);
            }
        }

        @Override
        public void run() {
            if (state != null) {
                BaseFragment parent = fragmentRef.get();
                if (parent != null) {
                    // A state is applied only after it has held for more than 500 ms. Example:
                    // Show set at t=0 and run at 0 reschedules to 500, then 1000, where progress
                    // appears; a Hide set before then replaces it, so fast pages never flash
                    // progress.
                    if (lastStateTime + 500L < System.currentTimeMillis()) {
                        if (LoadingState.Show.equals(state)) {
                            parent.showProgress();
                        } else {
                            parent.hideProgress();
                        }
                        // Clearing the state makes later queued runs no-ops until setState is
                        // called again.
                        state = null;
                    } else {
                        scheduleUpdate(500);
                    }
                }
            }
        }
    }

    public void scrollViewsToTop(View v) {
        // Resets this view and walks up the parents, scrolling each to the top and stopping at the
        // first parent that is not a View.
        v.scrollTo(0, 0);
        ViewParent parent = v.getParent();
        if (parent instanceof View) {
            scrollViewsToTop((View) parent);
        }
    }

    public void setupWebViewClient() {
        WebViewUrlHandler.configureWebView(getActivity(), webView, new WebViewUrlHandler.WebViewClientMethods() {
            @Override
            public void onPageStarted2(WebView view, String url, Bitmap favicon) {
                WebViewFragment.this.loadingIndicator.setState(WebViewFragment.LoadingState.Show);
                WebViewFragment.this.loadingIndicator.scheduleUpdate(0);
                valueInjector.scheduleCheck();

                // The congratulations banner appears once per clicked_profile_survey flag, which
                // is cleared when shown; any other page hides it.
                if (url.contains("member-guide") || url.contains("qualification_complete")) {
                    if (getAppPreferences().getBoolean("clicked_profile_survey", false)) {
                        if (mChecklistCongratulations != null) {
                            mChecklistCongratulations.setVisibility(View.VISIBLE);
                            InboxDollarsApplication.instance.getPreferences().edit().putBoolean("clicked_profile_survey", false).apply();
                        }
                    }
                } else {
                    if (mChecklistCongratulations != null) {
                        mChecklistCongratulations.setVisibility(View.GONE);
                    }
                }

                Context context = view.getContext();
                if (context instanceof BaseNavigationActivity) {
                    BaseNavigationActivity baseActivity = (BaseNavigationActivity) context;
                    Bundle args = getArguments();
                    boolean showButton;
                    if (args != null) {
                        // Without arguments the bottom-navigation flag counts as false; a path
                        // containing the domain followed by "/games/" also qualifies.
                        showButton = args.getBoolean(KEY_HAS_BOTTOM_NAVIGATION, false) ||
                                !isExternalUrl() ||
                                url.contains(AppConfig.getDomainNullable() + "/" + "games" + "/");
                    } else {
                        showButton = !isExternalUrl() || url.contains(AppConfig.getDomainNullable() + "/" + "games" + "/");
                    }
                    // The back arrow is hidden only when a WebViewFragment is on top and one of
                    // those conditions holds; otherwise it is shown.
                    if (InboxDollarsApplication.instance.findTopFragment(baseActivity) instanceof WebViewFragment
                            && showButton) {
                        baseActivity.hideBackArrow();
                    } else {
                        baseActivity.showBackArrow();
                    }
                }

                if (url.contains(PATH_SURVEYS_PROFILER_COMPLETE)) {
                    BusProvider.getBus().post(new ProfileSurveyCompletedEvent());
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading2(WebView view, String url) {
                currentUrl = url;
                // previousUrl is set after currentUrl, so while canReload is true both hold the
                // new URL.
                if (WebViewFragment.this.canReload()) {
                    previousUrl = currentUrl;
                }
                // After a survey ends, leaving the short host or reaching /login or
                // /two-factor-auth exits survey mode; /top-survey only changes the title.
                if (WebViewFragment.this.isSurveyFlow && WebViewFragment.this.isSurveyComplete) {
                    try {
                        Uri uri = Uri.parse(url);
                        String path = uri.getPath();
                        if (path != null) {
                            int len = path.length();
                            // A trailing slash is dropped so "/login/" matches "/login"; a lone
                            // "/" stays because its length is 1.
                            if (1 < len && path.endsWith("/")) {
                                path = path.substring(0, len - 1);
                            }
                            if (!uri.getHost().contains(AppConfig.getUrlHostShort()) || "/login".equals(path) ||
                                    "/two-factor-auth".equals(path)) {
                                WebViewFragment.this.isSurveyFlow = false;
                                setTitle(R.string.offers_details_title);
                            } else if ("/top-survey".equals(path)) {
                                setTitle(R.string.title_survey);
                            }
                        }
                    } catch (Exception ex) {}
                }
                return WebViewUrlHandler.handleUrlWithSource(getActivity(), getArguments(), view, url, previousUrl, true);
            }

            @Nullable
            @Override
            public WebResourceResponse shouldInterceptRequest2(WebView view, WebResourceRequest request) {
                return null;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                if(url.contains(PATH_SURVEYS_DISQUALIFIED)) {
                    // A disqualified survey is logged as an attempt and a completed one as
                    // complete, as two separate events.
                    AppsFlyerLib.getInstance().logEvent(requireActivity().getApplicationContext(), "survey_attempt", null);
                } else if (url.contains(PATH_SURVEYS_COMPLETE)) {
                    AppsFlyerLib.getInstance().logEvent(requireActivity().getApplicationContext(), "survey_complete", null);
                }

                // Reassigned on every finished page, so moving from a complete page to any other
                // page makes the survey unfinished again.
                WebViewFragment.this.isSurveyComplete = url.contains(PATH_SURVEYS_COMPLETE) ||
                        url.contains(PATH_SURVEYS_PROFILER_COMPLETE) || url.contains(PATH_SURVEYS_DISQUALIFIED) ||
                        url.contains(PATH_PRESCREEN_UPDATE);
                WebViewFragment.this.loadingIndicator.setState(WebViewFragment.LoadingState.Hide);
                // Hide is applied only after 500 ms without a newer state, and this replaces any
                // pending Show update.
                WebViewFragment.this.loadingIndicator.scheduleUpdate(500);

                Bundle args = getArguments();
                if (args != null) {
                    if (args.containsKey("EXTRA_BUTTON_INITIATED")) {
                        // The button-initiated marker lasts only until the first finished page.
                        args.remove("EXTRA_BUTTON_INITIATED");
                    }
                }

                valueInjector.scheduleCheck();
                if (url.contains(AppConfig.accountSettingsPath())) {
                    // Sets the member navigation dropdown's minimum width to zero on the account
                    // settings page; the result is ignored.
                    view.evaluateJavascript(JS_MEMBER_NAV_MIN_WIDTH, web -> { });
                }
                scrollViewsToTop(view);
            }
        });
    }
}
