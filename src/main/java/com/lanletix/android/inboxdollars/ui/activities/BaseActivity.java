/*
 * Base screen for the app's activities. It wires each one into the shared event bus, the app-wide
 * visibility tracker and the default shared preferences. Its onCreate calls subclass hooks in a
 * fixed order: content view, bus registration, toolbar, drawer, then views. Logout and restart
 * paths end the server session, wipe the stored user keys, send the user to StartActivity and post
 * bus events. When the app comes to the foreground it refreshes the advertising ID and resyncs
 * location and notification opt-in state with the server, and a permission result does the same
 * for location. A WebView file chooser is bridged through startActivityForResult and a single
 * pending callback.
 */
package com.lanletix.android.inboxdollars.ui.activities;

import android.accounts.Account;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.webkit.CookieManager;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.core.app.NotificationManagerCompat;
import androidx.fragment.app.FragmentManager;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.heapanalytics.android.internal.HeapInternal;
import com.lanletix.android.inboxdollars.R;
import com.lanletix.android.inboxdollars.application.InboxDollarsApplication;
import com.lanletix.android.inboxdollars.models.SplitTest;
import com.lanletix.android.inboxdollars.models.TriggerData;
import com.lanletix.android.inboxdollars.navigation.events.AppOpenedEvent;
import com.lanletix.android.inboxdollars.navigation.events.NavigationEvent;
import com.lanletix.android.inboxdollars.networking.events.HomeRequiredEvent;
import com.lanletix.android.inboxdollars.networking.events.LogoutRequiredEvent;
import com.lanletix.android.inboxdollars.networking.events.SplitTestsEvent;
import com.squareup.otto.Subscribe;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import pub.devrel.easypermissions.EasyPermissions;

import unnamed.AccountStore;
import unnamed.AdvertisingIdListener;
import unnamed.AppUtils;
import unnamed.AppVisibilityTracker;
import unnamed.ActivityHolder;
import unnamed.ActivityHolder3;
import unnamed.BusProvider;
import unnamed.CollectionUtils;
import unnamed.ContextHolder2;
import unnamed.HomePreferenceListener;
import unnamed.LoadingDialogManager;
import unnamed.LocationHelper2;
import unnamed.Logger;
import unnamed.M2mBeaconRegistrar;
import unnamed.MessageDialogFragment;
import unnamed.ProviderModule;
import unnamed.RatingDialogFragment;
import unnamed.ReturnToStartEvent;
import unnamed.SplitTestManager;
import unnamed.StoreReviewManager;
import unnamed.ViewModelRegistry;
import unnamed.BaseNavigationDelegate;

public abstract class BaseActivity extends OrientationAwareActivity implements AppVisibilityTracker.AppVisibilityListener {
    public static final int FILE_CHOOSER_REQUEST_CODE = 1000;
    private static final String TAG = "BaseActivity";
    /**
     * Static and overwritten by every activity's onCreate, so it holds the most recently created
     * activity rather than the Application object; reportDeviceId casts it to BaseActivity.
     */
    public static Context appContext;
    public static boolean appOpenedOnce;
    /**
     * Set true by requestSplitTests and cleared by ActivityBusSubscriber only after a non-empty
     * split test has been saved.
     */
    public static AtomicBoolean loginInProgress = new AtomicBoolean(false);
    public String errorMessage;

    public SharedPreferences preferences;
    public Account account = null;
    public ActivityBusSubscriber busSubscriber;
    /**
     * Pending WebView callback; deliverFileChooserResult hands it one value and then clears it, so
     * each callback is answered once.
     */
    public ValueCallback<Uri[]> fileChooserCallback;
    public boolean windowFocusLost;

    /**
     * Returns the field directly, without the lazy loading that getAppPreferences does.
     */
    public static SharedPreferences preferencesOf(BaseActivity activity) {
        return activity.preferences;
    }

    public static AtomicBoolean getLoginInProgress() {
        return loginInProgress;
    }

    public static Context getAppContext() {
        return appContext;
    }

    /**
     * Hooks. The subclasses were written against several versions of this class; each name they
     * use has a default here that leads on to the other name of the same thing.
     */
    /** Content view; 0 sets none. */
    public int getLayoutResId() {
        return getLayoutId();
    }

    protected int getLayoutId() {
        return 0;
    }

    /** Back press when the navigation drawer (navigator) is in use. */
    public void navigateBack() {
        onBackNavigation();
    }

    public void onBackNavigation() {
        handleBack();
    }

    public boolean usesNavigationDrawer() {
        return isNavigationDrawerEnabled();
    }

    public boolean isNavigationDrawerEnabled() {
        return isDrawerEnabled();
    }

    public boolean isDrawerEnabled() {
        return false;
    }

    /** Whether onCreate styles the action bar (setupToolbar). */
    public boolean shouldAddToolbar() {
        return true;
    }

    /** Gives the action bar the app's colour and logo. */
    public void setupToolbar() {
        // getSupportActionBar returns null when the theme has no action bar, and then nothing is
        // styled.
        ActionBar actionBar = getSupportActionBar();

        if (actionBar != null) {
            actionBar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.green)));
            actionBar.setIcon(R.drawable.ic_appbar_logo);
        }
    }

    /** Called from onCreate when usesNavigationDrawer(). */
    public void setupDrawer() {
    }

    /** Called from onCreate once the content view is set and the bus is registered. */
    public void setUpViews() {
    }

    /** Called by subclasses once their login has completed. */
    protected void onPostLogin() {
    }

    public void showProgress() {
        // Paired with hideProgress; startTracking and stopTracking acquire and release the same
        // manager.
        LoadingDialogManager.acquire();
    }

    public void hideProgress() {
        LoadingDialogManager.release();
    }

    /** Opens the login screen in place of this one; a non-empty message is shown there. */
    public void openLoginScreen(String message) {
        // Unlike restartToStart, this keeps the stored preferences and finishes the current
        // screen.
        Intent intent = new Intent(this, LoginActivity.class);
        if (!TextUtils.isEmpty(message)) {
            intent.putExtra("ERROR_MESSAGE", message);
        }
        startActivity(intent);
        finish();
    }

    public void trackEvent(int categoryId, String label) {
        logIntStringEvent(categoryId, label);
    }

    public void logoutUser(String message) {
        logout(message);
    }

    public void logEvent(int categoryId, int actionId, int labelId) {
        logTripleEvent(categoryId, actionId, labelId);
    }

    public void restartToLogin(String message) {
        restartToStart(message);
    }

    public void trackPageAndEvent(int pageId, int eventId) {
        logIntEvent(pageId, eventId);
    }

    public void setAnalyticsPage(String page) {
        setScreenTitle(page);
    }

    public String getSession() {
        return getSession2();
    }

    public SharedPreferences getSharedPreferences() {
        return getAppPreferences();
    }

    /**
     * A null array tells the WebView that nothing was chosen; clearing the field stops the same
     * callback from being answered twice.
     */
    public void deliverFileChooserResult(@Nullable Uri[] uris) {
        if (fileChooserCallback != null) {
            fileChooserCallback.onReceiveValue(uris);
            fileChooserCallback = null;
        }
    }

    public void setScreenTitle(String title) {
        ((InboxDollarsApplication) getApplication()).logScreenView(title);
        // The screen view is recorded by the application and also written to the local log.
        Logger.log("screenTitle " + title);
    }

    public void handleBack() {
        FragmentManager fm = getSupportFragmentManager();
        // With zero or one back-stack entry the activity itself finishes, and a navigation
        // activity also closes its navigator; otherwise the superclass back handling runs.
        if (fm.getBackStackEntryCount() <= 1) {
            finish();
            if (this instanceof BaseNavigationActivity) {
                ((BaseNavigationActivity) this).closeNavigator();
            }
        } else {
            super.onBackPressed();
        }
    }

    public void showLogoutDialog(Context context) {
        new AlertDialog.Builder(context)
                .setTitle(R.string.logout)
                .setMessage(R.string.logout_text)
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Reports the click to the analytics library before acting on it.
                        HeapInternal.capture_android_content_DialogInterface_OnClickListener_onClick(dialog, which);
                        dialog.dismiss();
                    }
                })
                .setPositiveButton(R.string.logout, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        HeapInternal.capture_android_content_DialogInterface_OnClickListener_onClick(dialog, which);
                        // The reason "user_demand" separates this path from the "trigger",
                        // "renew_failure" and "pluto-switch" logouts logged elsewhere.
                        InboxDollarsApplication.appContext.logEventWithParams(
                                "logout",
                                Pair.create("reason", "user_demand")
                        );

                        // An empty message means StartActivity receives no ERROR_MESSAGE extra.
                        logout("");
                    }
                })
                .show();
    }

    public void logout(String errorMessage) {
        // The session is read and ended on the server before the account store is logged out.
        ProviderModule.provideSecondaryService().endSession(getSession2());
        ViewModelRegistry.get(AccountStore.class).logout();
        // returnToStart clears preferences, starts StartActivity and finishes this activity;
        // first_app_login is read first, defaulting to true when it was never stored, and is
        // written back after the wipe.
        returnToStart(errorMessage, getAppPreferences().getBoolean("first_app_login", true));

        // The navigator is torn down after StartActivity has already been started.
        if (this instanceof BaseNavigationActivity) {
            BaseNavigationActivity activity = (BaseNavigationActivity) this;
            activity.closeNavigator();
            activity.navigator.destroy();
        }
        // Clears every WebView cookie, so pages loaded later no longer carry the old session's
        // cookies.
        CookieManager.getInstance().removeAllCookie();
        // Posted last, once all local state has been cleared.
        BusProvider.getBus().post(new ActivityHolder(this));
    }

    public void requestSplitTests() {
        // Without a session, null or empty, no request is made and loginInProgress stays as it
        // was.
        String session = getSession2();
        if (!TextUtils.isEmpty(session)) {
            loginInProgress.set(true);
            ProviderModule.providePrimaryService().requestSplitTests(this, session);
        }
    }

    public void clearUserPreferences() {
        // Only the keys named here are removed; others, such as first_app_login, first_app_start,
        // device_id and limited_ad_tracking, survive a logout.
        SharedPreferences.Editor editor = preferences.edit();
        editor.remove("firstName");
        editor.remove("session");
        editor.remove("password");
        editor.remove("unreadEmailsCount");
        editor.remove("split_test_data");
        editor.remove("cached_split_test_data");
        editor.remove("is_split_test_downloaded");
        editor.remove("isGPScompleted");
        editor.remove("are_videos_active_split_test");
        editor.remove("are_streaks_active_split_test");
        editor.remove("SURVEY_NAME");
        editor.remove("last_instant_act_timeframe");
        editor.remove("user_instant_activity_experience");
        editor.remove("pref_key_user_email");
        editor.remove("instant_activity_data");
        editor.remove("last_instant_button_id");

        editor.remove("pref_key_user_country_code");
        editor.remove("PREF_KEY_SURVEY_NOTIF_TYPE");
        editor.remove("PREF_KEY_GPS_PRIZE_AMOUNT");
        editor.remove("auto_login_id");
        editor.remove("is_country_code_valid");
        editor.remove("ad_count");
        editor.remove("tv_verbosity");
        editor.remove("SURVEY_LOCATION_ID");
        editor.remove("latest_le_question_id");
        editor.remove("latest_le_poll_id");
        editor.remove("latest_le_survey_url");
        editor.remove("latest_le_survey_title");
        editor.remove("latest_le_survey_type");
        editor.remove("is_signup");
        editor.remove("checklistData");
        editor.remove("clicked_watch_tv");
        editor.remove("clicked_watch_a_video");
        editor.remove("clicked_confirm_paidemail");
        editor.remove("clicked_profile_survey");
        editor.remove("location_opt_in");
        editor.remove("notification_opt_in");
        editor.remove("lanuchesRequired");
        editor.remove("launchNumber");
        editor.remove("shouldShowStoreReviewDialog");
        editor.remove("xp");
        editor.remove("balance");
        editor.remove("initialized_from_signup");
        editor.remove("scansense_locations_count");
        editor.remove("scansense_products_value");
        editor.remove("is_post_signup_redirect_active");
        editor.remove("is_tv_waterfall_break_active");
        editor.remove("is_inmarket_scansense_active");
        editor.remove("server_date");
        editor.remove("le_image");
        editor.remove("pref_key_referral_eligible");
        editor.remove("Cookie");
        editor.remove("xpLevelsData");
        // apply updates the in-memory preferences at once and writes to disk later; the cached
        // view models are dropped afterwards.
        editor.apply();
        ViewModelRegistry.clearAll();
    }

    public final void popAllBackStack() {
        FragmentManager fm = getSupportFragmentManager();
        // The count is taken once, so the loop pops exactly that many entries. A pop that throws
        // IllegalStateException, as it does after state has been saved, is printed and the loop
        // goes on.
        int backStackCount = fm.getBackStackEntryCount();
        for (int i = 0; i < backStackCount; i++) {
            try {
                fm.popBackStackImmediate();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        }
    }

    public final void stopTracking() {
        LoadingDialogManager.release();
    }

    public final SharedPreferences getAppPreferences() {
        // Lazy, so this works even before onCreate has assigned the field.
        if (preferences == null) {
            preferences = PreferenceManager.getDefaultSharedPreferences(this);
        }

        return preferences;
    }

    public void restartToStart(String message) {
        // Read before the wipe and written back after it, so the flag keeps its value; a missing
        // key counts as true.
        boolean firstAppLogin = getAppPreferences().getBoolean("first_app_login", true);
        clearUserPreferences();

        // Unlike returnToStart, this neither finishes the current activity nor posts
        // ReturnToStartEvent.
        Intent intent = new Intent(this, StartActivity.class);
        if (!TextUtils.isEmpty(message)) {
            intent.putExtra("ERROR_MESSAGE", message);
        }

        getAppPreferences().edit().putBoolean("first_app_login", firstAppLogin).apply();

        startActivity(intent);
    }

    /**
     * The caller supplies firstAppLogin because clearUserPreferences runs first here; logout reads
     * it from preferences before calling.
     */
    public void returnToStart(String message, boolean firstAppLogin) {
        clearUserPreferences();

        Intent intent = new Intent(this, StartActivity.class);
        if (!TextUtils.isEmpty(message)) {
            intent.putExtra("ERROR_MESSAGE", message);
        }

        getAppPreferences().edit().putBoolean("first_app_login", firstAppLogin).apply();
        // Posted before StartActivity is launched and before this activity finishes.
        BusProvider.getBus().post(new ReturnToStartEvent());

        startActivity(intent);
        finish();
    }

    public final Account getAccount() {
        // Cached after the first non-null lookup; a null result is looked up again on the next
        // call.
        if (account == null) {
            account = InboxDollarsApplication.appContext.getAccount();
        }

        return account;
    }

    public void showDialog() {
        RatingDialogFragment f = RatingDialogFragment.newInstance(null, StoreReviewManager.getInstance());
        f.show(getSupportFragmentManager(), RatingDialogFragment.TAG);
    }

    public void openFileChooser(ValueCallback<Uri[]> filePathValueCallback, WebChromeClient.FileChooserParams fileChooserParams) {
        // Ensure that there is no pending result
        deliverFileChooserResult(null);

        // Keep the callback obtained from the WebView
        fileChooserCallback = filePathValueCallback;

        // If no activity can handle the chooser intent, the callback just stored is answered with
        // null, so the WebView is not left waiting.
        try {
            // Launch new activity to choose the file
            startActivityForResult(fileChooserParams.createIntent(), FILE_CHOOSER_REQUEST_CODE);
        } catch (ActivityNotFoundException e) {
            deliverFileChooserResult(null);
        }
    }

    public void refreshHome() {
        // Builds a fresh home fragment from the current preferences; BaseNavigationActivity
        // replaces this with its navigator's refresh.
        BusProvider.getNavigationManager().showFragment(new HomePreferenceListener()
                .createFragment(getAppPreferences(), null, null), true, true, false);
    }

    public void startTracking() {
        LoadingDialogManager.acquire();
    }

    public void reportDeviceId() {
        // Sends only with a session and when limited ad tracking is stored as false. Because the
        // flag defaults to true, nothing is sent until the advertising ID has been fetched at
        // least once.
        if (getSession2() != null && !getAppPreferences().getBoolean("limited_ad_tracking", true)) {
            ProviderModule.provideSecondaryService().sendAdvertisingId((BaseActivity) getAppContext(), getSession2(), getAppPreferences().getString("device_id", ""));
        }
    }

    /**
     * These helpers cast getApplication() to the app's Application subclass and pass their
     * arguments on unchanged.
     */
    public final void logIntEvent(int screenId, int actionId) {
        ((InboxDollarsApplication) getApplication()).logCategoryEvent(screenId, actionId);
    }

    public final void logTripleEvent(int param1, int param2, int param3) {
        ((InboxDollarsApplication) getApplication()).logResourceEvent(param1, param2, param3);
    }

    public final void logIntPairEvent(int screenNameId, int paramId) {
        ((InboxDollarsApplication) getApplication()).logApiResultFromResources(screenNameId, paramId);
    }

    public final void logIntStringEvent(int screenNameId, String screenName) {
        ((InboxDollarsApplication) getApplication()).logApiResult(screenNameId, screenName);
    }

    public final void logException(Exception exception) {
        ((InboxDollarsApplication) getApplication()).logException(exception);
    }

    public boolean isWindowFocusLost() {
        return windowFocusLost;
    }

    @Override
    public void finish() {
        // Unregistering here as well as in onDestroy stops a finishing activity from receiving bus
        // events at once; unregisterBus tolerates the second call.
        unregisterBus();
        super.finish();
    }

    public void onNavigationEvent(NavigationEvent event) {
        BaseNavigationDelegate.performNavigation(event, this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Every created activity replaces the shared static reference.
        appContext = this;

        // Must exist before the bus registration below.
        busSubscriber = new ActivityBusSubscriber(this);

        // A zero layout id leaves it to the subclass to set its own content view, or none.
        if (getLayoutResId() != 0) {
            setContentView(getLayoutResId());
        }

        // Assigned before bus registration and the hooks, so subscribers and setUpViews can use
        // the preferences.
        preferences = PreferenceManager.getDefaultSharedPreferences(this);

        BusProvider.getBus().register(this);
        BusProvider.getBus().register(busSubscriber);

        if (shouldAddToolbar()) {
            setupToolbar();
        }
        if (usesNavigationDrawer()) {
            setupDrawer();
        }
        setUpViews();

        // Started again from the launcher while the task is already running
        if (!isTaskRoot() &&
                getIntent().hasCategory(Intent.CATEGORY_LAUNCHER) &&
                getIntent().getAction() != null &&
                getIntent().getAction().equals(Intent.ACTION_MAIN)) {
            // A launcher start on a task that already holds activities would stack a second copy;
            // finishing it returns the user to the running task.
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // usesNavigationDrawer defaults to false through the hook chain, and the default
        // navigateBack also ends in handleBack, so both branches reach the same place unless a
        // subclass overrides them.
        if (usesNavigationDrawer()) {
            navigateBack();
        } else {
            handleBack();
        }
    }

    @Override
    public void onDestroy() {
        Logger.log("NullState");
        unregisterBus();
        super.onDestroy();
    }

    public void unregisterBus() {
        try {
            // Otto throws when unregistering an object that is not registered; both calls swallow
            // it, so this can run from both finish and onDestroy.
            BusProvider.getBus().unregister(this);
        } catch (Exception ignored) {
        }
        try {
            BusProvider.getBus().unregister(busSubscriber);
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onAppBackground() {
    }

    @Override
    public void onAppForeground() {
        SharedPreferences preferences = getAppPreferences();
        // first_app_start is stored as true only when the key is absent, which happens on the
        // first foreground after install or after the data is cleared. Every later foreground
        // stores false, and logout does not remove the key.
        if (preferences.contains("first_app_start")) {
            preferences.edit().putBoolean("first_app_start", false).apply();
        } else {
            preferences.edit().putBoolean("first_app_start", true).apply();
        }

        BusProvider.getBus().post(new AppOpenedEvent());
        Bundle bundle = new Bundle();
        bundle.putBoolean(M2mBeaconRegistrar.didInitKey, appOpenedOnce);
        BusProvider.getBus().post(new ContextHolder2(this));
        // Static, so it stays true from the first foreground onward.
        appOpenedOnce = true;

        AppUtils.fetchAdvertisingId(this, new AdvertisingIdListener() {
            @Override
            public void onAdvertisingIdLoaded(AdvertisingIdClient.Info adInfo) {
                SharedPreferences.Editor editor = preferencesOf(BaseActivity.this).edit();
                // A null adInfo stores an empty id and marks tracking as limited, and
                // reportDeviceId then sends nothing.
                editor.putString("device_id", adInfo != null ? adInfo.getId() : "");
                editor.putBoolean("limited_ad_tracking", adInfo == null || adInfo.isLimitAdTrackingEnabled());
                // commit writes to disk before it returns; reportDeviceId then reads the values
                // just stored.
                editor.commit();

                reportDeviceId();
            }
        });

        String session = getSession2();

        if (!TextUtils.isEmpty(session)) {
            // Stored values default to false; a missing key also forces an update below.
            boolean locationAllowed = preferences.getBoolean("location_opt_in", false);
            boolean notificationsAllowed = preferences.getBoolean("notification_opt_in", false);

            boolean currentLocationAllowed = LocationHelper2.hasLocationPermission();
            boolean currentNotificationsAllowed = NotificationManagerCompat
                    .from(InboxDollarsApplication.appContext)
                    .areNotificationsEnabled();

            // For example, stored location true and notifications false, with both now allowed,
            // gives one update sending (true, true). A key that was never stored forces an update
            // even when the values match.
            if (currentLocationAllowed != locationAllowed || currentNotificationsAllowed != notificationsAllowed ||
                    !preferences.contains("location_opt_in") || !preferences.contains("notification_opt_in")) {
                ProviderModule.providePrimaryService().updateOptInStatus(-1, this, session, currentLocationAllowed, currentNotificationsAllowed);
            }

            // Stored whether or not an update was sent, so the next foreground compares against
            // what was just seen.
            preferences
                    .edit()
                    .putBoolean("location_opt_in", currentLocationAllowed)
                    .putBoolean("notification_opt_in", currentNotificationsAllowed)
                    .apply();
        }
    }

    public String getSession2() {
        AccountStore accountStore = ViewModelRegistry.get(AccountStore.class);

        // Reads the session from the shared account store on each call, with no caching here.
        return accountStore.getSession();
    }

    @Override
    public void onActivityResult(int requestCode, final int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (FILE_CHOOSER_REQUEST_CODE == requestCode) {
            Uri[] results = null;
            // A cancelled chooser delivers null, meaning no selection.
            if (Activity.RESULT_OK == resultCode) {
                results = WebChromeClient.FileChooserParams.parseResult(resultCode, data);
            }

            deliverFileChooserResult(results);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        LoadingDialogManager.suspend();
    }

    /**
     * A grant result of 0 is PackageManager.PERMISSION_GRANTED. Location counts as allowed when
     * coarse or fine location appears in this result and was granted. When neither appears,
     * nothing is stored or sent; otherwise the value stored below is false.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Lets EasyPermissions dispatch the result to this activity's permission callbacks.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
        String session = getSession2();

        if (!TextUtils.isEmpty(session)) {
            boolean currentLocationAllowed = false;
            boolean locationInResult = false;
            // For example, permissions [COARSE, FINE] with results [0, -1] give allowed true,
            // since either grant is enough. [FINE] with [-1] gives false.
            for (int i = 0; i < permissions.length; i++) {
                if ("android.permission.ACCESS_COARSE_LOCATION".equals(permissions[i])) {
                    currentLocationAllowed |= grantResults[i] == 0;
                    locationInResult = true;
                }

                if ("android.permission.ACCESS_FINE_LOCATION".equals(permissions[i])) {
                    currentLocationAllowed |= grantResults[i] == 0;
                    locationInResult = true;
                }
            }
            if (!locationInResult) {
                return;
            }

            boolean locationAllowed = preferences.getBoolean("location_opt_in", false);
            // The server is told only when the stored location value changes; the notification
            // state is read fresh and sent with it.
            if (currentLocationAllowed != locationAllowed) {
                boolean notificationsAllowed = NotificationManagerCompat
                        .from(InboxDollarsApplication.appContext)
                        .areNotificationsEnabled();
                ProviderModule.providePrimaryService().updateOptInStatus(-1, this, session, currentLocationAllowed, notificationsAllowed);
            }

            preferences.edit().putBoolean("location_opt_in", currentLocationAllowed).apply();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putString("WORKAROUND_FOR_BUG_19917_KEY", "WORKAROUND_FOR_BUG_19917_VALUE");
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Each started activity becomes the tracker's listener, so onAppForeground and
        // onAppBackground reach the most recently started one.
        AppVisibilityTracker.setListener(this);
        AppVisibilityTracker.onActivityStarted(this);
        BusProvider.getBus().post(new ActivityHolder3(this));
        Log.v(TAG, "onStart() Activity Count: " + AppVisibilityTracker.getStartedCount());
    }

    @Override
    public void onStop() {
        super.onStop();
        AppVisibilityTracker.onActivityStopped(this);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // True while another window, such as a dialog, has input focus.
        windowFocusLost = !hasFocus;
    }

    public boolean containsString(List<String> verificationCodes, String code) {
        // A null list counts as no match; TextUtils.equals also matches a null code against a null
        // entry.
        if (verificationCodes == null) {
            return false;
        }

        for (String c : verificationCodes) {
            if (TextUtils.equals(c, code)) {
                return true;
            }
        }

        return false;
    }

    public void handleTrigger(TriggerData triggerData) {
        // Trigger values other than these three do nothing.
        switch (triggerData.getTrigger()) {
            case "logout":
                // Not cancelable, so the only way out is OK, which logs the user out.
                new AlertDialog.Builder(this)
                        .setMessage(R.string.session_expired)
                        .setCancelable(false)
                        .setPositiveButton(R.string.ok, (dialogInterface, i) -> onLogoutConfirmed(dialogInterface, i))
                        .show();
                break;
            case "message":
                // An empty payload shows no dialog; the title is always an empty string.
                if (!TextUtils.isEmpty(triggerData.getPayload())) {
                    Bundle args = new Bundle();
                    args.putString("dialog_message", triggerData.getPayload());
                    args.putString("dialog_title", "");

                    MessageDialogFragment dialogFragment = MessageDialogFragment.newInstance(args, null);
                    dialogFragment.setCancelable(false);
                    dialogFragment.show(getSupportFragmentManager(), MessageDialogFragment.TAG);
                }
                break;
            case "update":
                AppUtils.showUpdateDialog(this);
                break;
        }
    }

    public void onLogoutConfirmed(DialogInterface dialogInterface, int i) {
        HeapInternal.capture_android_content_DialogInterface_OnClickListener_onClick(dialogInterface, i);
        InboxDollarsApplication.appContext.logEventWithParams(
                "logout",
                Pair.create("reason", "trigger")
        );

        // logout finishes this activity through returnToStart; the dialog is dismissed afterwards.
        logout("");
        dialogInterface.dismiss();
    }

    /**
     * Holds the activity weakly so the bus registration does not keep a destroyed activity in
     * memory; each handler does nothing once the activity has been collected.
     */
    public static final class ActivityBusSubscriber {
        public WeakReference<BaseActivity> activityRef;

        public ActivityBusSubscriber() {
        }

        public ActivityBusSubscriber(BaseActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Subscribe
        public void onHomeRequiredEvent(HomeRequiredEvent event) {
            BaseActivity activity = activityRef.get();
            if (activity != null) {
                Bundle args = new Bundle();
                // The home fragment receives migration_refresh in its arguments; otherwise it
                // matches refreshHome.
                args.putBoolean("migration_refresh", true);
                BusProvider.getNavigationManager().showFragment(new HomePreferenceListener()
                                .createFragment(activity.getAppPreferences(), null, args),
                        true, true, false);
            }
        }

        @Subscribe
        public void onLogoutRequiredEvent(LogoutRequiredEvent event) {
            BaseActivity activity = activityRef.get();
            if (activity != null) {
                activity.logout("");
            }
        }

        @Subscribe
        public void onSplitTestEvent(SplitTestsEvent event) {
            SplitTest splitTest = event.getSplitTest();
            // Do not save split test, if the test is empty
            if (CollectionUtils.isEmpty(splitTest.getSplitTestDataList())) {
                return;
            }
            SplitTestManager.saveSplitTest(splitTest);
            // This is the only place the flag is cleared, so an empty split test leaves it as it
            // was.
            getLoginInProgress().set(false);
        }
    }

    /**
     * Told by the service facade (sendAppUpdateStatus), which survey 1's questions screen calls to load its
     * questions: requests the profile questions, as SurveysQuestionsViewModel.loadQuestions does; they arrive
     * as a GetQuestionsEvent.
     */
    public void onAppUpdateStatus(boolean isAfterUpdate) {
        ProviderModule.providePrimaryService().requestQuestions(-1, this, getSession2(), isAfterUpdate);
    }
}
