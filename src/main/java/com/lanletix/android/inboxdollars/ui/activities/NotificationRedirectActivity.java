/*
 * Turns a tapped push notification into the right next screen. onCreate sends users with no
 * account to SplashActivity and users with an invalid country flag to ForeignCountryActivity. It
 * then reads the serialized "notification" extra and finishes if that extra is absent.
 * routeNotification passes the notification's title, URL and internal path straight to
 * MainActivity when a session exists. Without a session it saves them in app preferences and opens
 * StartActivity. Tracking starts before routing and is stopped before leaving on the paths that
 * open another screen or drop a missing notification.
 */
package com.lanletix.android.inboxdollars.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.lanletix.android.inboxdollars.R;
import com.lanletix.android.inboxdollars.models.PushNotification;

/**
 * Routes a tapped push notification to the main or start screen.
 */
public class NotificationRedirectActivity extends BaseActivity {


    public PushNotification notification;

    @Override
    public boolean usesNavigationDrawer() {
        return false;
    }

    @Override
    public void navigateBack() {
        // stub
    }

    /**
     * Leaves the key out entirely for a null or empty value, so the receiver sees an absent extra
     * rather than an empty one.
     */
    public void putExtraIfNotEmpty(Intent intent, String keyToPut, String value) {
        if (!TextUtils.isEmpty(value)) {
            intent.putExtra(keyToPut, value);
        }
    }

    public void routeNotification() {
        // A session counts as present only when it is non-null and non-empty.
        if (getSession2() != null && !getSession2().equals("")) {
            Intent intent = new Intent(this, MainActivity.class);
            putExtraIfNotEmpty(intent, "title_for_action_bar", notification.getTitle());
            putExtraIfNotEmpty(intent, "url", notification.getUrl());
            putExtraIfNotEmpty(intent, "uri_path", notification.getUrlInternal());
            // Flags the launch as coming from a notification in app preferences as well as on the
            // intent.
            getAppPreferences().edit().putBoolean("PREF_KEY_SURVEY_NOTIF_TYPE", true).apply();
            intent.putExtra("initialized_from_notifications", true);
            stopTracking();
            startActivity(intent);
            finish();
        } else if (getSession2() != null && !getSession2().equals("")) {
            finish();
        } else {
            Intent intent = new Intent(this, StartActivity.class);
            // CLEAR_TOP with REORDER_TO_FRONT brings an existing StartActivity forward rather than
            // stacking a duplicate.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            intent.putExtra("initialized_from_notifications", true);
            getAppPreferences().edit().putBoolean("PREF_KEY_SURVEY_NOTIF_TYPE", true).apply();
            // These values travel through preferences because this intent carries only the
            // notification flag. Each write uses its own editor and apply. SharedPreferences
            // treats a null string as a removal of the key.
            getAppPreferences().edit().putString("url", notification.getUrl()).apply();
            getAppPreferences().edit().putString("title_for_action_bar", notification.getTitle()).apply();
            getAppPreferences().edit().putString("uri_path", notification.getUrlInternal()).apply();
            stopTracking();
            startActivity(intent);
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getAccount() == null) {
            //has not logged in ever
            startActivity(new Intent(this, SplashActivity.class));
            finish();
            return;
        }

        // The default of true means a missing key counts as a valid country.
        if (!getAppPreferences().getBoolean("is_country_code_valid", true)) {
            Intent intent = new Intent(this, ForeignCountryActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
            return;
        }

        startTracking();
        getSupportActionBar().setTitle("");
        getSupportActionBar().hide();
        // The extra must be a serialized PushNotification. A missing extra gives null, which is
        // handled just below.
        notification = (PushNotification) getIntent().getSerializableExtra("notification");
        if (notification == null) {
            stopTracking();
            finish();
        } else {
            routeNotification();
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_notifications_redirect;
    }
}
