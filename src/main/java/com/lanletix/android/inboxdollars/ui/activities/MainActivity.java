/*
 * Hosts the main screen. It routes launch intents, notification extras, stored deep-link paths and
 * dynamic links to fragments or outside viewers, keeps the collapsing app bar in step with the top
 * fragment, and reacts to Otto bus events for home data, surveys, navigation and permissions.
 * Routing starts in onCreate, which splits on whether the intent has extras, and goes on in
 * onResume, which handles view intents, delayed uri_path and notification routing, then dynamic
 * links. State is shared through SharedPreferences keys and static AppConfig flags;
 * homeRefreshPending must be true before home data arrives or onHomeInfoLoadedEvent drops it.
 * Location permission runs as a chain of bus posts from requestLocationPermission to
 * onPermissionRequestedEvent and onRequestPermissionsResult.
 */
package com.lanletix.android.inboxdollars.ui.activities;

import android.Manifest;
import android.accounts.Account;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;

import butterknife.ButterKnife;

import com.appsflyer.AppsFlyerLib;
import com.bumptech.glide.Glide;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomsheet.BottomSheetBehaviorV2;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.PendingDynamicLinkData;
import com.lanletix.android.inboxdollars.R;
import com.lanletix.android.inboxdollars.application.InboxDollarsApplication;
import com.lanletix.android.inboxdollars.models.HomeInfo;
import com.lanletix.android.inboxdollars.models.OfferPost;
import com.lanletix.android.inboxdollars.models.SecondHomeInfoDataList;
import com.lanletix.android.inboxdollars.navigation.events.LocationPermissionDiscardedEvent;
import com.lanletix.android.inboxdollars.navigation.events.NavigationEvent;
import com.lanletix.android.inboxdollars.networking.events.DailyGoalsEvent;
import com.lanletix.android.inboxdollars.networking.events.DailyListEvent;
import com.lanletix.android.inboxdollars.networking.events.HomeInfoLoadedEvent;
import com.lanletix.android.inboxdollars.networking.events.RenewTokenReceivedEvent;
import com.lanletix.android.inboxdollars.networking.events.SurveyCompletedEvent;
import com.lanletix.android.inboxdollars.ui.fragments.WebViewFragment;
import com.lanletix.android.inboxdollars.ui.mainHome.MainViewModel;
import com.lanletix.android.inboxdollars.ui.offers.OfferDetailsFragment;
import com.lanletix.android.inboxdollars.ui.surveys.ProfileSurveyCompletedFragment;
import com.lanletix.android.inboxdollars.ui.views.ManagedAppBarLayoutBehavior;
import com.lanletix.android.inboxdollars.ui.views.dailyprogress.DailyProgressView;
import com.lanletix.android.inboxdollars.viewmodel.GameViewModel;
import com.squareup.otto.Subscribe;

import dagger.hilt.android.AndroidEntryPoint;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;

import pub.devrel.easypermissions.EasyPermissions;

import unnamed.ActivityHolder2;
import unnamed.ActivityStartedEvent;
import unnamed.AppConfig;
import unnamed.BaseFragment;
import unnamed.BaseHiltNavigationActivity;
import unnamed.BusProvider;
import unnamed.ConnectivityUtils;
import unnamed.DeepLinkRouter;
import unnamed.DrawableImageTarget;
import unnamed.FcmTokenManager;
import unnamed.GsonProvider;
import unnamed.LocationPromptLauncher;
import unnamed.Logger;
import unnamed.MainActivityHolder;
import unnamed.MemberIdEvent;
import unnamed.NavigationPath;
import unnamed.PermissionResultEvent;
import unnamed.PreferenceFlags;
import unnamed.RemoteConfig;
import unnamed.Resource2;
import unnamed.ScreenQueue;
import unnamed.ProviderModule;
import unnamed.AnalyticsEventSink;
import unnamed.StringArrayHolder;
import unnamed.ToastUtilsKt;
import unnamed.SessionRequirement;
import unnamed.ViewModelRegistry;
import unnamed.WebViewUrlHandler;

@AndroidEntryPoint
public class MainActivity extends BaseHiltNavigationActivity {

    /**
     * Receives the offer loaded through observeOffer. handleViewModelResult swaps in a fresh
     * instance after each successful post, so observers must read this field again after every
     * load.
     */
    public MutableLiveData<OfferPost> offerLiveData = new MutableLiveData<>();
    /**
     * Registered in the constructor. The Activity Result API requires registration before the
     * activity reaches STARTED, and this launcher feeds saveDocumentResult.
     */
    public ActivityResultLauncher<Intent> documentPickerLauncher;

    public static final int REQUEST_CODE_PRIMARY = 568;
    public static final int REQUEST_CODE_SECONDARY = 668;
    public int layoutMode;
    /**
     * Static, so a launch action and data kept while no account exists survive into the next
     * MainActivity instance in the same process. onCreate consumes both once an account is
     * present.
     */
    @Nullable
    public static Uri pendingIntentData;
    @Nullable
    public static String pendingIntentAction;
    public static final int DELAYED_RUN_TIMEOUT_MS = 2000;

    /**
     * Holds the last home payload accepted by onHomeInfoLoadedEvent, and stays null until one
     * arrives while a refresh is pending.
     */
    public HomeInfo homeInfo;
    /**
     * Set by handleIntentExtras when it takes the split-test branch. onResume then leaves
     * notification extras on the intent instead of clearing them.
     */
    public boolean intentHandled = false;
    public boolean newIntentPending = false;
    public boolean navigationAllowed = true;
    /**
     * Recomputed on every app bar offset change. It is true whenever the bar is not resting at the
     * offset equal to the toolbar-height gap, and updateAppBarForFragment will not expand the bar
     * while it is true.
     */
    public boolean appBarLocked = false;
    public MainViewModel mainViewModel;
    public GameViewModel gameViewModel;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_main;
    }

    public static void setAppBarLocked(MainActivity activity, boolean locked) {
        activity.appBarLocked = locked;
    }

    public MainActivity() {
        super();
        // The callback runs saveDocumentResult with the picker's result after createExportDocument
        // launches the create-document intent.
        documentPickerLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> saveDocumentResult(result)
        );
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setSupportActionBar(findViewById(R.id.toolbar));

        final SharedPreferences preferences = getAppPreferences();
        // Records a launch timestamp on every create, including the early return taken when no
        // account exists.
        preferences.edit().putLong("app_start_time", System.currentTimeMillis()).apply();

        final Account account = getAccount();

        final Intent intent = getIntent();
        // Without an account the method returns before any routing, bus registration, view model
        // setup or app bar wiring. mainViewModel stays null, which is why onResume checks it.
        if (account == null) {
            // keep the launch intent until an account is available
            pendingIntentAction = intent.getAction();
            pendingIntentData = intent.getData();

            return;

        } else {
            // The stashed values are restored only when the current intent has neither data nor
            // action, so a fresh deep link is never overwritten. Both statics are cleared after
            // use so they apply once.
            if (intent.getData() == null && intent.getAction() == null) {
                intent.setData(pendingIntentData);
                pendingIntentData = null;
                intent.setAction(pendingIntentAction);
                pendingIntentAction = null;
            }

            // Signup handling runs only when the is_user_signed flag is set. See handleFirstSignup
            // for the two outcomes.
            if (preferences.getBoolean("is_user_signed", false)) {
                handleFirstSignup();
            }
        }

        // Picks the launch path: intents with extras go through handleIntentExtras, which may open
        // a URL or offer first, and the rest go straight to a home refresh.
        if (intent.getExtras() != null) {
            handleIntentExtras();
        } else {
            handleIntentWithoutExtras();
        }

        // Announces this instance on the bus before the permission request posts its own events
        // below.
        BusProvider.getBus().post(new MainActivityHolder(this));

        preferences.getBoolean("initialized_from_signup", false);
        requestLocationPermission();

        // The view models are created after the launch routing above, so nothing in that routing
        // may touch mainViewModel or gameViewModel.
        this.mainViewModel = new ViewModelProvider(this).get(MainViewModel.class);
        this.gameViewModel = new ViewModelProvider(this).get(GameViewModel.class);
        setupAppBarListener();

        final String logURI = preferences.getString("logFeatureURI", null);

        AppConfig.init();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so onResume, which reads getIntent(), routes the new intent
        // rather than the original launch one.
        setIntent(intent);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Drops the extras when the activity pauses, so the next onResume does not route the same
        // url, uri_path or notification extras a second time.
        getIntent().replaceExtras((Bundle) null);
    }

    public void setHomeRefreshPending(boolean pending) {
        AppConfig.homeRefreshPending = pending;
    }

    public void setSignupFlowPending(boolean pending) {
        AppConfig.signupFlowPending = pending;
    }

    /**
     * Loads the toolbar background with Glide. A null URL, a failed load and the in-progress state
     * all show the green colour resource, which matches the reset done in updateAppBarForFragment.
     */
    public void loadToolbarBackground(@Nullable String url) {
        final ImageView ivToolbarBg = findViewById(R.id.iv_toolbar_background);
        if (ivToolbarBg != null) {
            Glide.with(this)
                    .load(url)
                    .fallback(R.color.green)
                    .error(R.color.green)
                    .placeholder(R.color.green)
                    .into(new DrawableImageTarget(ivToolbarBg));
        }
    }

    /**
     * A null URL or a failed load leaves no drawable on the icon view, because both fallback and
     * error are given null.
     */
    public void loadScreenIcon(@Nullable String url) {
        final ImageView ivScreenIcon = findViewById(R.id.iv_screen_icon);
        if (ivScreenIcon != null) {
            Glide.with(this)
                    .load(url)
                    .fallback(null)
                    .error(null)
                    .into(ivScreenIcon);
        }
    }

    public void setScreenTitle(String title) {
        final TextView txtScreenTitle = findViewById(R.id.txt_screen_title);
        if (txtScreenTitle != null) {
            txtScreenTitle.setText(title);
        }
    }

    /**
     * Checks in a fixed priority: a url in the extras or preferences opens an external VIEW intent
     * and refreshes home, then offer_id, then a uri_path in the extras or preferences, then the
     * split-test flag alone. Extras win over preferences when both hold a url. For example, extras
     * with only offer_id and preferences holding a url still open the url.
     */
    public void routeFromBundle(Bundle extras) {
        final SharedPreferences preferences = getAppPreferences();
        if (extras.containsKey("url") || preferences.contains("url")) {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse(extras.containsKey("url") ?
                            extras.getString("url") :
                            preferences.getString("url", ""))));
            refreshHome();
        } else if (extras.containsKey("offer_id")) {
            openOfferFromBundle(extras);
        } else if (extras.containsKey("uri_path") || preferences.contains("uri_path")) {
            handleUriPathExtra(extras);
        } else if (preferences.getBoolean("is_split_test_downloaded", false)) {
            refreshHome();
        }
    }

    public void openOfferFromBundle(Bundle extras) {
        // Rewrites offer_id as a long. If the key was missing or stored as another type,
        // Bundle.getLong returns 0 and that 0 is what the fragment receives.
        extras.putLong("offer_id", extras.getLong("offer_id"));
        BusProvider.getFragmentBus().showFragment(
                OfferDetailsFragment.newInstance(extras),
                false, true, false);
    }

    public void openWebViewFromBundle(Bundle extras) {
        final SharedPreferences preferences = getAppPreferences();

        // The URL comes from the extras or, failing that, from preferences with an empty default,
        // and is then passed through RemoteConfig.resolveUrl with true before being written back
        // into the same bundle.
        final String url = RemoteConfig.getInstance().resolveUrl(
                extras.containsKey("url") ?
                        extras.getString("url") :
                        preferences.getString("url", ""), true);

        final String actionBarTitle = extras.containsKey("title_for_action_bar") ?
                extras.getString("title_for_action_bar") :
                preferences.getString("title_for_action_bar", "");

        extras.putString("url", url);
        extras.putString("title_for_action_bar", actionBarTitle);
        extras.putBoolean("EXTRA_REQUIRES_SESSION", true);

        // The survey notification flag is used once: it adds extra_cancel_survey to this bundle
        // and is removed from preferences at once, so the next web view opened here does not get
        // it.
        if (preferences.getBoolean("PREF_KEY_SURVEY_NOTIF_TYPE", false)) {
            extras.putBoolean("extra_cancel_survey", true);
            preferences.edit().remove("PREF_KEY_SURVEY_NOTIF_TYPE").apply();
        }

        BusProvider.getFragmentBus().showFragment(
                WebViewFragment.newInstance(extras),
                false, true, false);

        navigator.resetNavigation();
    }

    public void handleNotificationExtras(Bundle cachedExtras) {
        routeFromBundle(cachedExtras);
    }

    @Override
    public void startTracking() {
        // Tracking starts only when the application reports this very instance as its current
        // activity, so a MainActivity that is not in front does not start it.
        if (equals(InboxDollarsApplication.instance.getCurrentActivity())) {
            super.startTracking();
        }
    }

    @Override
    public void onBackNavigation() {
        final int backStackEntryCount = getSupportFragmentManager().getBackStackEntryCount();
        // With an empty back stack, back closes the activity and sets signupFlowPending. With
        // exactly one entry the pop returns to the root screen, so the back button is hidden
        // before popping.
        if (backStackEntryCount <= 0) {
            AppConfig.signupFlowPending = true;
            finish();
            applyCloseTransition();
        } else {
            if (backStackEntryCount == 1) {
                setBackButtonVisible(false);
            }
            if (getSupportFragmentManager() != null) {
                try {
                    // popBackStackImmediate throws IllegalStateException when the fragment manager
                    // has already saved state. The exception is caught so a late back press does
                    // not crash the activity.
                    getSupportFragmentManager().popBackStackImmediate();
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public void handleIntentExtras() {

        final SharedPreferences preferences = getAppPreferences();

        // The notification marker excludes url and offer_id extras here because those intents are
        // routed later by onResume through handleNotificationExtras.
        if (getIntent().getExtras().containsKey("url")
                && !getIntent().getExtras().containsKey("initialized_from_notifications")) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getIntent().getExtras().getString("url"))));
        } else if (getIntent().getExtras().containsKey("offer_id")
                && !getIntent().getExtras().containsKey("initialized_from_notifications")) {
            BusProvider.getFragmentBus().showFragment(OfferDetailsFragment.newInstance(getIntent().getExtras()),
                    false, true, true);
        } else if (preferences.getBoolean("is_split_test_downloaded", false)
                && !preferences.getBoolean("is_new_intent_check", false)) {

            // The split-test branch runs only while is_new_intent_check is unset, so a stored deep
            // link takes priority over the home refresh. Non-notification extras are dropped so
            // they are not routed again.
            intentHandled = true;

            if (getIntent().getExtras() == null || !getIntent().getExtras().containsKey("initialized_from_notifications")) {
                getIntent().replaceExtras((Bundle) null);
            }
            if (navigator.canNavigate()) {
                refreshHome();
            }
            AppConfig.homeRefreshPending = false;
        }
        // Set on every path just before the home data request, because onHomeInfoLoadedEvent
        // ignores events that arrive while this flag is false.
        AppConfig.homeRefreshPending = true;
        ProviderModule.providePrimaryService().requestData(
                0, this, getSession(), "basics:amounts:items"
        );
    }

    public void handleIntentWithoutExtras() {
        if (navigator.canNavigate()) {
            refreshHome();
        }

        // The request is skipped when a stored uri_path or the new-intent flag exists, leaving
        // those launches to onResume's deep-link routing. The refresh flag is still raised, so a
        // later home event is processed.
        AppConfig.homeRefreshPending = true;
        if (!getAppPreferences().contains("uri_path")
                && !getAppPreferences().contains("is_new_intent_check")) {
            startTracking();
            ProviderModule.providePrimaryService().requestData(0,
                    this, getSession(), "basics:amounts:items"
            );
        }
    }

    public void onViewDetailsClicked(BottomSheetBehaviorV2 bottomSheetBehavior, View v) {
        /* Collapse the bottom sheet */
        bottomSheetBehavior.setState(4);

        /* Navigate to Daily List */
        DeepLinkRouter.navigateWithBundle(this, getAppPreferences(), NavigationPath.DailyList.getPath(),
                new PreferenceFlags(false, true, true), new Bundle());
    }

    public boolean isNewIntentPending() {
        final SharedPreferences preferences = getAppPreferences();
        // True only when is_user_signed is false, a non-empty session exists and
        // is_new_intent_check is set. For example, a signed-flagged user with a session always
        // gets false.
        return !preferences.getBoolean("is_user_signed", false)
                && getSession() != null
                && !getSession().equals("")
                && preferences.getBoolean("is_new_intent_check", false);
    }

    public void handleFirstSignup() {
        final SharedPreferences preferences = getAppPreferences();
        // The appFirstSignup flag is consumed once: the first pass clears it together with
        // isGPScompleted. Any later pass with is_user_signed set raises signupFlowPending instead,
        // which onHomeInfoLoadedEvent acts on.
        if (preferences.getBoolean("appFirstSignup", false)) {
            final SharedPreferences.Editor editor = preferences.edit();

            editor.putBoolean("isGPScompleted", false);
            editor.putBoolean("appFirstSignup", false);
            editor.apply();
        } else {
            AppConfig.signupFlowPending = true;
        }
    }

    public void putStringIfNotEmpty(SharedPreferences.Editor editor, String key, String value) {
        // Empty or null values leave the existing preference untouched, so a partial home payload
        // does not erase a stored balance or name.
        if (!TextUtils.isEmpty(value)) editor.putString(key, value);
    }

    public void storeUriPath(String uriPath) {
        final SharedPreferences.Editor editor = getAppPreferences().edit();
        // Both keys are written together because onResume's deep-link branch and
        // isNewIntentPending test uri_path and is_new_intent_check as a pair.
        editor.putBoolean("is_new_intent_check", true);
        editor.putString("uri_path", uriPath);
        editor.apply();
    }

    public void fetchAdvertisingId() {
        // Runs on a new thread because AdvertisingIdClient.getAdvertisingIdInfo blocks and throws
        // IllegalStateException on the main thread. When Play services are missing or the lookup
        // fails, ANDROID_ID is stored instead, and limited_ad_tracking stays false.
        Runnable advertisingIdRunnable = new Runnable() {
            @Override
            public void run() {
                int resultCode = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(MainActivity.this);
                boolean limitAdTrackingEnabled = false;
                String idToStore = "";
                if (resultCode == ConnectionResult.SUCCESS) {
                    try {
                        idToStore = AdvertisingIdClient.getAdvertisingIdInfo(MainActivity.this).getId();
                        limitAdTrackingEnabled = AdvertisingIdClient.getAdvertisingIdInfo(MainActivity.this).isLimitAdTrackingEnabled();
                    } catch (IllegalStateException | GooglePlayServicesRepairableException
                            | IOException | GooglePlayServicesNotAvailableException e) {
                        idToStore = Settings.Secure.getString(BaseActivity.getAppContext().getContentResolver(), Settings.Secure.ANDROID_ID);
                    }
                } else {
                    idToStore = Settings.Secure.getString(BaseActivity.getAppContext().getContentResolver(), Settings.Secure.ANDROID_ID);
                }
                getAppPreferences().edit().putString("device_id", idToStore).apply();
                getAppPreferences().edit().putBoolean("limited_ad_tracking", limitAdTrackingEnabled).apply();
            }
        };

        new Thread(advertisingIdRunnable).start();
    }

    public void observeOffer(String offerId) {
        gameViewModel.loadOffer(offerId);
        // Each call adds another observer tied to this activity's lifecycle, so every result
        // posted after any earlier call reaches handleViewModelResult once per call made.
        gameViewModel.getFetchedOffer().observe(this, resource -> handleViewModelResult(resource));
    }

    public void handleViewModelResult(Resource2 resource) {
        if (resource instanceof Resource2.Success) {
            Resource2.Success<OfferPost> result = (Resource2.Success<OfferPost>) resource;
            // The value is posted to the current holder, and then the field points to a fresh
            // empty MutableLiveData. Code must observe offerLiveData before the load finishes to
            // receive the offer.
            offerLiveData.postValue(result.getData());
            offerLiveData = new MutableLiveData<>();
        }

        if (resource instanceof Resource2.Failure) {
            Resource2.Failure error = (Resource2.Failure) resource;
            final String message = error.getError().getErrorMessage();
            // A failure with a null message throws NullPointerException here, so no toast is shown
            // for it.
            Objects.requireNonNull(message);
            ToastUtilsKt.showToast(MainActivity.this, message);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        BusProvider.getBus().post(new ActivityStartedEvent(this));
    }

    @Override
    public void onStop() {
        super.onStop();
        // Clears initialized_from_signup on every stop. The signup-only navigation in
        // requestLocationPermission and onPermissionRequestedEvent therefore fires only before the
        // activity is first stopped.
        getAppPreferences().edit().putBoolean("initialized_from_signup", false).apply();
    }

    @Subscribe
    public void onSurveyCompleted(SurveyCompletedEvent event) {
        try {
            // Removes the survey screen before showing the completion fragment. A pop refused
            // after state save is ignored, and the completion fragment is shown anyway.
            getSupportFragmentManager().popBackStackImmediate();
        } catch (IllegalStateException e) {
        }

        final Bundle bundle = new Bundle();
        bundle.putInt("SURVEY_ID", event.getSurveyId());

        BusProvider.getFragmentBus().showFragment(
                ProfileSurveyCompletedFragment.newInstance(bundle),
                true, true, false);

        navigator.resetNavigation();
    }

    @Subscribe
    public void onMemberIdReceived(MemberIdEvent event) {
        final String memberId = event.getMemberId();
        if (!TextUtils.isEmpty(memberId)) {
            // Every occurrence of the literal text is removed, not only a leading one. For
            // example, "IBD42" becomes "42" before it is set as the AppsFlyer customer user id.
            final String customerUserId = memberId.replace("IBD", "");
            AppsFlyerLib.getInstance().setCustomerUserId(customerUserId);
        }
    }

    @Subscribe
    public void onNavigationEvent(NavigationEvent event) {
        Logger.log("Navigation called on MainActivity");
        handleNavigationEvent(event);
    }

    @Subscribe
    public void onRenewTokenReceivedEvent(RenewTokenReceivedEvent event) {
        // A renewed token marks home data as stale, so the next HomeInfoLoadedEvent is applied
        // instead of ignored.
        AppConfig.homeRefreshPending = true;
    }

    @Subscribe
    public void onPermissionRequestedEvent(StringArrayHolder holder) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            final SessionRequirement userPreferences = ViewModelRegistry.get(SessionRequirement.class);

            // show the prompt only if every permission was never asked before or still allows a rationale
            boolean shouldShowPrompt = true;
            // Worked case: fine location was asked before, so its flag is true and it has no
            // rationale, which makes shouldShowPrompt false. One such permission blocks the prompt
            // even if background location was never asked.
            for (String permission : holder.getValues()) {
                final boolean shouldShowRationale = shouldShowRequestPermissionRationale(permission);
                final boolean acceptedPreviously = userPreferences.getBooleanForKey(permission);
                shouldShowPrompt = shouldShowPrompt && (!acceptedPreviously || shouldShowRationale);
            }
            if (shouldShowPrompt) {
                ScreenQueue.getInstance().enqueue(new LocationPromptLauncher());
            }
        }
        // Runs on every API level after the prompt decision. A launch that came from signup always
        // continues to Home, whether or not a prompt was queued.
        if (InboxDollarsApplication.instance.getPreferences().getBoolean("initialized_from_signup", false)) {
            DeepLinkRouter.navigateWithState(this, getAppPreferences(), NavigationPath.Home.getPath(),
                    new PreferenceFlags(false, true, false));
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        final SessionRequirement userPreferences = ViewModelRegistry.get(SessionRequirement.class);
        // Marks every requested permission as asked, whether it was granted or denied. This is the
        // flag onPermissionRequestedEvent reads as acceptedPreviously.
        for (String permission : permissions) {
            userPreferences.setBooleanForKey(permission, true);
        }
        // An empty permissions array is not forwarded as a PermissionResultEvent.
        if (permissions.length > 0) {
            BusProvider.getBus().post(new PermissionResultEvent(this, requestCode, permissions, grantResults));
        }
    }

    @Subscribe
    public void locationPermissionDiscardedEvent(LocationPermissionDiscardedEvent locationPermissionDiscardedEvent) {
        DeepLinkRouter.navigateWithState(this, getAppPreferences(), NavigationPath.Home.getPath(),
                new PreferenceFlags(false, true, false));
    }

    public void requestLocationPermission() {
        // From Android Q background location is a separate permission, so that is the one checked.
        // When it is missing, both fine and background are asked for together.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (EasyPermissions.hasPermissions(InboxDollarsApplication.instance, Manifest.permission.ACCESS_BACKGROUND_LOCATION)) {
                if (InboxDollarsApplication.instance.getPreferences().getBoolean("initialized_from_signup", false)) {
                    // Already-granted permission after signup skips the prompt and goes straight
                    // to the discarded-event handler, which navigates to Home.
                    BusProvider.getBus().post(new LocationPermissionDiscardedEvent());
                }
            } else {
                BusProvider.getBus().post(new StringArrayHolder(new String[]{
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_BACKGROUND_LOCATION
                }));
            }
        } else {
            if (EasyPermissions.hasPermissions(InboxDollarsApplication.instance, Manifest.permission.ACCESS_FINE_LOCATION)) {
                if (InboxDollarsApplication.instance.getPreferences().getBoolean("initialized_from_signup", false)) {
                    BusProvider.getBus().post(new LocationPermissionDiscardedEvent());
                }
            } else {
                BusProvider.getBus().post(new StringArrayHolder(new String[]{
                        Manifest.permission.ACCESS_FINE_LOCATION
                }));
            }
        }
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Clears the default action bar title so only the logo or the custom screen icon and title
        // views show in the toolbar.
        getSupportActionBar().setTitle(null);
    }

    @Override
    public void onAttachFragment(@NonNull @NotNull Fragment fragment) {
        super.onAttachFragment(fragment);
        updateAppBarForFragment(fragment);
    }

    public void setupAppBarListener() {
        final AppBarLayout appBarLayout = findViewById(R.id.app_bar);
        if (appBarLayout != null) {
            appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
                private int lastOffset = 0;

                @Override
                public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                    // When the toolbar view is missing, the large toolbar height is used as the
                    // expanded height.
                    final int dimen = MainActivity.this.getResources().getDimensionPixelSize(R.dimen.toolbar_height_large);
                    final View toolbar = appBarLayout.findViewById(R.id.toolbar);
                    final int maxHeight = toolbar != null ? toolbar.getLayoutParams().height : dimen;
                    final int minHeight = MainActivity.this.getResources()
                            .getDimensionPixelSize(R.dimen.toolbar_background);
                    final int abs = Math.abs(minHeight - maxHeight);
                    // Locked unless the absolute offset equals the gap between toolbar height and
                    // background height. For example, with heights 200 and 120 the bar is unlocked
                    // only at offset -80.
                    MainActivity.setAppBarLocked(MainActivity.this, abs != Math.abs(verticalOffset));

                    // Repeated callbacks with an unchanged offset skip all layout work below. The
                    // lock flag above is still updated on every callback.
                    if (this.lastOffset == verticalOffset) return;
                    this.lastOffset = verticalOffset;

                    // fromTop runs from 0 when expanded to 1 when fully collapsed. For example,
                    // offset -150 with a scroll range of 200 gives 0.75.
                    float fromTop = ((float) verticalOffset / appBarLayout.getTotalScrollRange());
                    fromTop = Math.abs(fromTop);

                    final View logo = MainActivity.this.findViewById(R.id.logo);
                    if (logo != null) {
                        // The logo stays invisible up to 0.75 and then fades in with fromTop, so
                        // at 0.75 it is still hidden and at 0.9 its alpha is 0.9.
                        if (fromTop > 0.75f) logo.setAlpha(fromTop);
                        else logo.setAlpha(0);
                    }

                    // bias goes from 0 to 0.5. It moves icon and title from the left edge toward
                    // the centre and shrinks them: at fromTop 0.75 the bias is 0.375 and the icon
                    // is 62.5% of its base size.
                    final float bias = fromTop / 2f;

                    final View fragIcon = MainActivity.this.findViewById(R.id.iv_screen_icon);
                    if (fragIcon != null) {
                        final ViewGroup.LayoutParams params = fragIcon.getLayoutParams();
                        if (params instanceof ConstraintLayout.LayoutParams) {
                            ((ConstraintLayout.LayoutParams) params).horizontalBias = bias;
                        }

                        final int baseSize = MainActivity.this.getResources()
                                .getDimensionPixelSize(R.dimen.screen_icon_size);
                        // Width and height get the same value, so the icon stays square. A fully
                        // collapsed bar halves it.
                        params.width = params.height = (int) (baseSize * (1f - bias));

                        fragIcon.setLayoutParams(params);
                    }

                    final TextView fragTitle = (TextView) MainActivity.this.findViewById(R.id.txt_screen_title);
                    if (fragTitle != null) {
                        final ViewGroup.LayoutParams params = fragTitle.getLayoutParams();
                        if (params instanceof ConstraintLayout.LayoutParams) {
                            ((ConstraintLayout.LayoutParams) params).horizontalBias = bias;
                        }

                        if (params instanceof ViewGroup.MarginLayoutParams) {
                            final int basePadding = MainActivity.this.getResources()
                                    .getDimensionPixelSize(R.dimen.toolbar_padding_bottom);
                            // The bottom margin shrinks linearly from half the base padding to
                            // zero. For example, bias 0.375 gives basePadding × 0.125, and bias
                            // 0.5 gives 0.
                            final double tweakedBias =
                                    basePadding * (.5d - (double) bias);
                            ((ViewGroup.MarginLayoutParams) params).bottomMargin =
                                    (int) tweakedBias;
                        }

                        fragTitle.setLayoutParams(params);

                        final int baseTextSize = MainActivity.this.getResources()
                                .getDimensionPixelSize(R.dimen.screen_title_text_size);
                        // The title text shrinks with the same factor as the icon, down to half
                        // size when the bar is collapsed.
                        fragTitle.setTextSize(
                                TypedValue.COMPLEX_UNIT_PX,
                                baseTextSize * (1f - bias));
                    }
                }
            });
        }

        // Back stack changes re-run the app bar setup for whichever fragment is now on top, so
        // popping restores the previous screen's toolbar.
        getSupportFragmentManager().addOnBackStackChangedListener(this::updateToolbarForBackStack);
    }

    public void updateToolbarForBackStack() {
        final BaseFragment fragment = InboxDollarsApplication.instance.findTopFragment(MainActivity.this);
        if (fragment != null) {
            updateAppBarForFragment(fragment);
        }
    }

    public void updateAppBarForFragment(@NotNull Fragment fragment) {
        // Dialog fragments leave the app bar as it is, so showing a dialog does not collapse or
        // resize the toolbar behind it.
        if (!(fragment instanceof DialogFragment)) {
            final AppBarLayout appBarLayout = findViewById(R.id.app_bar);
            if (appBarLayout != null) {
                final boolean expandable = fragment instanceof BaseFragment &&
                        ((BaseFragment) fragment).isExpandable();
                final boolean largeToolbar = fragment instanceof BaseFragment &&
                        ((BaseFragment) fragment).isLargeToolbar();

                // Expands the bar only for expandable BaseFragments that are not locked. Every
                // other fragment collapses it, with animation.
                appBarLayout.setExpanded(expandable && !appBarLocked, true);

                final View toolbar = findViewById(R.id.toolbar);
                if (toolbar != null) {
                    final ViewGroup.LayoutParams params = toolbar.getLayoutParams();
                    // The height set here is the one the offset listener later reads as the
                    // expanded toolbar height.
                    final int toolbarHeight = this.getResources()
                            .getDimensionPixelSize(largeToolbar ?
                                    R.dimen.toolbar_height_large :
                                    R.dimen.toolbar_height_normal);
                    params.height = toolbarHeight;
                    toolbar.setLayoutParams(params);
                }

                final View logo = findViewById(R.id.logo);
                final View fragIcon = findViewById(R.id.iv_screen_icon);
                final View fragTitle = findViewById(R.id.txt_screen_title);

                ImageView ivToolbarBg = findViewById(R.id.iv_toolbar_background);
                // Every fragment change resets the background to green. A screen image must be
                // loaded again with loadToolbarBackground after this runs.
                ivToolbarBg.setImageResource(R.color.green);

                if (logo != null) logo.setVisibility(View.VISIBLE);
                if (fragIcon != null) {
                    fragIcon.setVisibility(View.GONE);
                }
                if (fragTitle != null) {
                    fragTitle.setVisibility(View.GONE);
                }

                // Scrolling is enabled only for expandable fragments, and only when the
                // CoordinatorLayout behaviour is a ManagedAppBarLayoutBehavior.
                final CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams)
                        appBarLayout.getLayoutParams();
                final CoordinatorLayout.Behavior behavior = params.getBehavior();
                if (behavior instanceof ManagedAppBarLayoutBehavior) {
                    ((ManagedAppBarLayoutBehavior) behavior).setScrollEnabled(expandable);
                }

                // The default state shows the logo and hides the screen icon and title.
                // Large-toolbar fragments swap them so the screen's own icon and title appear.
                if (largeToolbar) {
                    if (logo != null) logo.setVisibility(View.GONE);
                    if (fragIcon != null) {
                        fragIcon.setVisibility(View.VISIBLE);
                    }
                    if (fragTitle != null) {
                        fragTitle.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    }

    public void setupDailyListTray() {
        final ViewGroup grpDailyListTray = ButterKnife.findById(this,
                R.id.grp_daily_list_tray);
        final NestedScrollView bottomSheetDailyGoals =
                ButterKnife.findById(this, R.id.bottom_sheet_daily_goals);

        final BottomSheetBehaviorV2 bottomSheetBehavior =
                BottomSheetBehaviorV2.from(bottomSheetDailyGoals);

        final TextView viewDetails =
                (TextView) grpDailyListTray.findViewById(R.id.txt_view_details);
        viewDetails.setText(Html.fromHtml(getString(R.string.view_details)));
        // The click collapses the tray's bottom sheet and then routes to the Daily List path
        // through DeepLinkRouter.
        viewDetails.setOnClickListener((v) -> onViewDetailsClicked(bottomSheetBehavior, v));
    }

    @Subscribe
    public void onHomeInfoLoadedEvent(HomeInfoLoadedEvent event) {
        // Events that arrive while no refresh is pending are dropped whole, so homeInfo and the
        // stored balance fields keep their previous values.
        if (!AppConfig.homeRefreshPending) {
            return;
        }
        homeInfo = event.getHomeInfo();
        final int countryCode = homeInfo.getCountryCode();
        // Only a country code of exactly 1 counts as valid. Any other value opens
        // ForeignCountryActivity in a cleared task and finishes this one, and onResume repeats the
        // same check from the stored flag.
        final boolean isCountryCodeValid = countryCode == 1;

        final SharedPreferences.Editor editor = getAppPreferences().edit();
        editor.putBoolean("is_country_code_valid", isCountryCodeValid);
        // The validity flag is applied on its own before the early return, so onResume sees it
        // even when the rest of the payload is never stored.
        editor.apply();
        if (!isCountryCodeValid) {
            final Intent intent = new Intent(this, ForeignCountryActivity.class);
            intent.addFlags(
                    Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();

            return;
        }

        putStringIfNotEmpty(editor, "balance", homeInfo.getBalance());
        putStringIfNotEmpty(editor, "total_sweeps_amount", homeInfo.getSweepsCountText());
        putStringIfNotEmpty(editor, "pref_key_user_first_name", homeInfo.getFirstName());
        putStringIfNotEmpty(editor, "PREF_KEY_GPS_PRIZE_AMOUNT", homeInfo.getGpsAmount());

        editor.putBoolean("isGPScompleted", homeInfo.isGpsComplete());
        editor.putInt("unreadEmailsCount", homeInfo.getUnreadMailCount());
        editor.putInt("surveysCount", homeInfo.getSurveyCount());
        editor.putBoolean("isUserActivated", homeInfo.isActive());
        editor.putInt("surveysCount", homeInfo.getSurveyCount());

        // The item list is copied into a SecondHomeInfoDataList and stored as Gson JSON. A null
        // list leaves the previous secondHomeData in place.
        if (event.getHomeInfo().getItems() != null) {
            final SecondHomeInfoDataList homeInfoData =
                    new SecondHomeInfoDataList(new ArrayList<>(event.getHomeInfo().getItems()));
            editor.putString("secondHomeData",
                    GsonProvider.getGson().toJson(homeInfoData));
        }
        editor.apply();

        // During a signup flow, a connected device without the split-test flag clears
        // non-notification extras and returns early. That skips the final reset, so
        // homeRefreshPending stays true for the next event.
        if (AppConfig.signupFlowPending) {
            stopTracking();
            if (!getAppPreferences().getBoolean("is_split_test_downloaded", false)
                    && ConnectivityUtils.isConnected(this)) {
                if (getIntent().getExtras() == null
                        || !getIntent().getExtras().containsKey("initialized_from_notifications")) {
                    getIntent().replaceExtras((Bundle) null);
                    return;
                } else {
                    if (!navigator.canNavigate()) {
                        refreshHome();
                    }

                    AppConfig.homeRefreshPending = false;
                }
            } else {
                AppConfig.homeRefreshPending = false;
                if (!navigator.canNavigate()) {
                    refreshHome();
                }
            }
        }

        AppConfig.homeRefreshPending = false;
    }

    @Subscribe
    public void DailyGoalsReceived(DailyGoalsEvent event) {
        final DailyProgressView dailyProgressView = ButterKnife.findById(this, R.id.progress_view_streaks);
    }

    @Subscribe
    public void onDailyListReceived(DailyListEvent event) {
    }

    /**
     * Order matters here: the foreign-country check can finish the activity before any routing,
     * and deep-link data is cleared after use so a later resume does not route it again.
     */
    @Override
    public void onResume() {
        super.onResume();

        final SharedPreferences preferences = getAppPreferences();

        // The default of true means a missing key counts as valid. Only a stored false from
        // onHomeInfoLoadedEvent redirects.
        if (!preferences.getBoolean("is_country_code_valid", true)) {
            final Intent intent = new Intent(this, ForeignCountryActivity.class);
            intent.addFlags(
                    Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
            return;
        }
        BusProvider.getBus().post(new ActivityHolder2(this));


        final String session = getSession();
        if (!TextUtils.isEmpty(session)) {
            // A token is registered on every resume that has a non-empty session.
            new FcmTokenManager(this, session).register();
        }

        // The deep-link branch is taken for a VIEW action or a true "view" extra when extras
        // exist, for a stored uri_path together with is_new_intent_check, or for a VIEW intent
        // carrying data.
        if ((getIntent().getExtras() != null && (Intent.ACTION_VIEW
                .equals(getIntent().getAction())
                || getIntent().getExtras().getBoolean("view")))
                || (preferences.contains("uri_path") &&
                preferences.contains("is_new_intent_check"))
                || (getIntent().getData() != null && Intent.ACTION_VIEW
                .equals(getIntent().getAction()))) {

            // The path is saved before the session check, so a user without a session keeps it
            // through the start flow, where isNewIntentPending can later pick it up.
            final String data = resolveUriPath();

            Log.d("URI_DATA", data);
            storeUriPath(data);

            if (getSession() == null || getSession().equals(""))
                openStartForView();

            else {
                // With a session, the stored path is routed now. It stays in preferences, because
                // storeUriPath has just set both keys.
                if (preferences.contains("uri_path")
                        && getSession() != null
                        && !getSession().equals("")
                        && preferences.getBoolean("is_new_intent_check", false)) {

                    DeepLinkRouter.navigateTo(
                            this, preferences, preferences.getString("uri_path", ""));
                }
            }

            // Clearing action and data stops this branch from firing again for the same intent on
            // the next resume.
            getIntent().setAction("");
            getIntent().setData(null);
        } else if (getIntent().getExtras() != null
                && getIntent().getExtras().containsKey("uri_path")) {
            // Routing waits 2000 ms so the screen set up during creation can settle before a
            // fragment is pushed on top.
            runDelayed(() -> handleUriPathIntent(preferences));
        } else if (getIntent().getExtras() != null
                && getIntent().getExtras().containsKey("initialized_from_notifications")) {
            // The extras are captured now because they are cleared just below, before the delayed
            // task runs two seconds later.
            final Bundle cachedExtras = getIntent().getExtras();
            runDelayed(() -> handleNotificationExtras(cachedExtras));

            if (!intentHandled) {
                getIntent().replaceExtras((Bundle) null);
            }
        }

        // Checks every resume for a pending Firebase dynamic link on the current intent. Success
        // is delivered on this activity's lifecycle to handleDynamicLink.
        FirebaseDynamicLinks.getInstance()
                .getDynamicLink(getIntent())
                .addOnSuccessListener(this, this::handleDynamicLink);

        if (mainViewModel != null) {
            mainViewModel.loadSettings(getAppPreferences());
        }
    }

    public void runDelayed(Runnable runnable) {
        // The Handler binds to the calling thread's looper, which is the main thread when this is
        // called from onResume.
        new Handler().postDelayed(runnable, DELAYED_RUN_TIMEOUT_MS);
    }

    public void handleUriPathIntent(SharedPreferences preferences) {
        if (getIntent().getExtras() != null) {
            final String uriPath = getIntent().getExtras().getString("uri_path");
            // Paths under the Surveys path get false as the third flag, and every other path gets
            // true. For example, a path starting with the Surveys path yields flags (false, false,
            // false).
            final PreferenceFlags flags = new PreferenceFlags(
                    false, false, !uriPath.startsWith(NavigationPath.Surveys.getPath()));
            DeepLinkRouter.navigateWithState(this, preferences, uriPath, flags);
        }
    }

    public void handleUriPathExtra(Bundle cachedExtras) {
        // A uri_path in the bundle overrides the stored one. If neither exists, an empty path goes
        // to the router.
        final String uriPath = cachedExtras.containsKey("uri_path") ?
                cachedExtras.getString("uri_path") :
                getAppPreferences().getString("uri_path", "");

        DeepLinkRouter.navigateTo(this, getAppPreferences(), uriPath);
    }

    public void handleDynamicLink(@Nullable PendingDynamicLinkData pendingDynamicLinkData) {
        final Uri deepLink = pendingDynamicLinkData != null ? pendingDynamicLinkData.getLink() : null;
        if (deepLink != null) {
            String deepLinkUrl = deepLink.toString();
            // Links the internal URI handler accepts stop here. All others open in a
            // WebViewFragment.
            if (!WebViewUrlHandler.handleInternalUri(this, deepLinkUrl, false)) {
                final Bundle bundle = new Bundle();
                if (deepLinkUrl.contains("cashsite.example")) {
                    // keep only the path after the host
                    final int index = deepLinkUrl.indexOf("cashsite.example") + 16;
                    deepLinkUrl = RemoteConfig.getInstance().resolveUrl(deepLinkUrl.substring(index), true);
                    bundle.putBoolean("EXTRA_REQUIRES_SESSION", true);
                }

                bundle.putString("url", deepLinkUrl);

                BusProvider.getFragmentBus().showFragment(WebViewFragment.newInstance(bundle),
                        false, true, true);
            }
        }
    }

    public String resolveUriPath() {
        final SharedPreferences preferences = getAppPreferences();

        String data = "";
        // A non-empty stored uri_path wins over the intent's data, so a path saved earlier is
        // returned again on later resumes.
        if (preferences.contains("uri_path") &&
                !TextUtils.isEmpty(preferences.getString("uri_path", null))) {

            data = preferences.getString("uri_path", "home");
        } else {
            final Uri androidData = getIntent().getData();
            if (androidData != null) {
                final String path;
                if ("cashsite".equals(androidData.getScheme())) {
                    path = androidData.buildUpon().scheme(null).toString();
                } else {
                    path = androidData.getPath();
                }

                if (path != null) {
                    data = path;
                }

                // Strips every leading slash. The result is "" when the intent has no data or the
                // path was only slashes.
                while (data != null && data.startsWith("/")) {
                    data = data.substring(1);
                }
            }
        }

        return data;
    }

    public void createExportDocument() {
        // Opens the system create-document picker for a plain text file with a suggested name. The
        // chosen location comes back through documentPickerLauncher.
        Intent intent = new Intent(Intent.ACTION_CREATE_DOCUMENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TITLE, "apm.txt");

        documentPickerLauncher.launch(intent);
    }

    public void saveDocumentResult(ActivityResult result) {
        if (result.getResultCode() == RESULT_OK && result.getData() != null) {
            Uri uri = result.getData().getData();
            // Stored with commit, which writes synchronously, under the key that onCreate reads as
            // logFeatureURI. A cancelled picker stores nothing.
            getAppPreferences().edit().putString("logFeatureURI", uri.toString()).commit();
        }
    }
}
