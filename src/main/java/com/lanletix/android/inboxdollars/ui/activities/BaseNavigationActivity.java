/*
 * Extends the base screen with a navigator that owns the drawer, back arrow, navigation icon and
 * back handling, so most methods here delegate to it. onCreate creates and attaches the navigator
 * before the base onCreate runs and calls setup afterwards. A missing account logs the user out at
 * once. Two bus subscribers, one for session-switch events and one for fragment-shown events, are
 * registered while the activity is active and replaced on each resume.
 */
package com.lanletix.android.inboxdollars.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.util.Pair;
import android.view.MenuItem;

import com.heapanalytics.android.internal.HeapInternal;
import com.lanletix.android.inboxdollars.R;
import com.lanletix.android.inboxdollars.application.InboxDollarsApplication;
import com.lanletix.android.inboxdollars.navigation.events.FragmentShownEvent;
import com.lanletix.android.inboxdollars.navigation.events.NavigationEvent;
import com.lanletix.android.inboxdollars.networking.events.PlutoSwitchEvent;
import com.squareup.otto.Subscribe;

import java.lang.ref.WeakReference;

import unnamed.BottomNavigationActivity;
import unnamed.BusProvider;
import unnamed.Callback2;
import unnamed.NavigationTarget;
import unnamed.ProgressDialogManager;
import unnamed.PlutoSwitchListener;
import unnamed.PlutoSwitchListener2;
import unnamed.SessionExpiredListener;

public abstract class BaseNavigationActivity extends BaseActivity implements PlutoSwitchListener2, Callback2 {
    public NavigationTarget navigator;
    public PlutoSwitchListener sessionSubscriber;
    public FragmentShownSubscriber fragmentShownSubscriber;

    @Override
    public boolean usesNavigationDrawer() {
        return true;
    }

    @Override
    public void refreshHome() {
        navigator.refreshHome();
    }

    public final void setDrawerEnabled(boolean enabled) {
        navigator.setDrawerEnabled(enabled);
    }

    public void hideBackArrow() {
        navigator.hideBackArrow();
    }

    public void hideNavigationIcon() {
        navigator.hideNavigationIcon();
    }

    @Override
    public void onBackPressed() {
        navigator.navigateBack();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Created before super.onCreate so it already exists when the base onCreate runs the
        // subclass hooks; setup runs only after the content view is in place.
        navigator = new BottomNavigationActivity();
        navigator.attach(this);
        super.onCreate(savedInstanceState);

        navigator.setup();

        // With no account the user is logged out and this screen finishes, and onCreate registers
        // neither subscriber.
        if (getAccount() == null) {
            InboxDollarsApplication.appContext.logEventWithParams(
                    "logout",
                    Pair.create("reason", "renew_failure")
            );

            logout("");
            finish();
        } else {
            registerSessionSubscriber();
            registerFragmentShownSubscriber();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        HeapInternal.capture_android_app_Activity_onOptionsItemSelected(this, item);
        // usesNavigationDrawer returns true unless a subclass overrides it, so the navigator
        // normally sees the item first; anything it does not consume falls through to super.
        if (usesNavigationDrawer()) {
            if (navigator.onOptionsItemSelected(item)) {
                return true;
            }
        } else {
            if (android.R.id.home == item.getItemId()) {
                onBackPressed();
                return true;
            }
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
        unregisterSessionSubscriber();
        unregisterFragmentShownSubscriber();
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        navigator.onPostCreate();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Unregistering the old instance first keeps at most one subscriber of each kind on the
        // bus, even on the first resume after onCreate has already registered one.
        unregisterSessionSubscriber();
        registerSessionSubscriber();

        unregisterFragmentShownSubscriber();
        registerFragmentShownSubscriber();
    }

    public final void closeNavigator() {
        navigator.close();
    }

    @Override
    public void navigateBack() {
        navigator.navigateBack();
    }

    @Override
    public boolean onPlutoSwitch(PlutoSwitchEvent event) {
        // True when the request URL contains "/renew" or the status code is 0; any other case
        // returns false.
        return event.getUrl().contains("/renew") || event.getStatusCode() == 0;
    }

    public void unregisterSessionSubscriber() {
        if (sessionSubscriber != null) {
            try {
                // Otto throws IllegalArgumentException for an object that is not registered, as
                // after an earlier unregister, and it is ignored here.
                BusProvider.getBus().unregister(sessionSubscriber);
            } catch (IllegalArgumentException ignored) {
            }
        }
    }

    public void unregisterFragmentShownSubscriber() {
        if (fragmentShownSubscriber != null) {
            try {
                BusProvider.getBus().unregister(fragmentShownSubscriber);
            } catch (IllegalArgumentException ignored) {
            }
        }
    }

    public void registerSessionSubscriber() {
        sessionSubscriber = new PlutoSwitchListener(this);
        BusProvider.getBus().register(sessionSubscriber);
    }

    public void registerFragmentShownSubscriber() {
        fragmentShownSubscriber = new FragmentShownSubscriber(this);
        BusProvider.getBus().register(fragmentShownSubscriber);
    }

    public void showBackArrow() {
        navigator.showBackArrow();
    }

    public void showNavigationIcon() {
        navigator.showNavigationIcon();
    }

    @Override
    public void onComplete() {
        // Logged with the reason "pluto-switch" before the shared logout path runs.
        InboxDollarsApplication.appContext.logEventWithParams(
                "logout",
                Pair.create("reason", "pluto-switch")
        );

        logout("");
    }

    @Override
    public void reset() {
        // Shows the session-expired progress dialog with a listener bound to this activity.
        ProgressDialogManager.getInstance().showProgress(this, R.string.session_expired, new SessionExpiredListener(this));
    }

    @Override
    public void onNavigationEvent(NavigationEvent event) {
        handleNavigationEvent(event);
    }

    public void handleNavigationEvent(NavigationEvent event) {
        navigator.navigate(event);
    }

    /** The Up arrow of the action bar. */
    public void setBackButtonVisible(boolean visible) {
        navigator.setHomeUp(visible);
    }

    /** Closing this activity shows no animation. */
    public void applyCloseTransition() {
        overridePendingTransition(0, 0);
    }

    public void openStartForView() {
        closeNavigator();
        Intent intent = new Intent(this, StartActivity.class);
        // The original intent's data URI is passed on together with the view flag; the navigator
        // is closed before leaving.
        intent.putExtra("view", true);
        intent.setData(getIntent().getData());

        startActivity(intent);
        finish();
    }

    public static class FragmentShownSubscriber {
        public WeakReference<BaseNavigationActivity> activityRef;

        public FragmentShownSubscriber(BaseNavigationActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Subscribe
        public void onFragmentShown(FragmentShownEvent event) {
            BaseNavigationActivity activity = activityRef.get();
            if (activity != null) {
                // Each event sets both the back arrow and the navigation icon, so the bar always
                // matches the last fragment shown.
                if (event.isBackArrowShown()) {
                    activity.showBackArrow();
                } else {
                    activity.hideBackArrow();
                }

                if (event.isNavigationIconShown()) {
                    activity.showNavigationIcon();
                } else {
                    activity.hideNavigationIcon();
                }
            }
        }
    }
}
