/*
 * Shows the system splash screen and forwards at once to the next screen. That is the shared
 * sign-in list when accounts are saved but none is active, and the start screen otherwise. Each
 * onCreate also adds one to the splash_screen_shows counter in app preferences.
 */
package com.lanletix.android.inboxdollars.ui.activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.core.splashscreen.SplashScreen;

import com.lanletix.android.inboxdollars.R;

import unnamed.AccountStore;
import unnamed.ViewModelRegistry;

public class SplashActivity extends BaseActivity {

    //region Overrides

    @Override
    public int getLayoutResId() {
        return R.layout.activity_generic;
    }

    @Override
    public boolean usesNavigationDrawer() {
        return false;
    }

    @Override
    public void navigateBack() {

    }

    //endregion

    //region Methods

    /**
     * Navigates to the shared sign-in screen when saved accounts exist but none is active,
     * otherwise to the start screen
     */
    public void navigateToNextScreen() {
        Class<?> cls;
        // getAccounts is checked for null before size is read, so a missing or empty list routes
        // to StartActivity.
        if (ViewModelRegistry.get(AccountStore.class).getActiveAccount() == null
                && ViewModelRegistry.get(AccountStore.class).getAccounts() != null
                && ViewModelRegistry.get(AccountStore.class).getAccounts().size() > 0) {
            cls = SharedSignInActivity.class;
        } else {
            cls = StartActivity.class;
        }
        Intent intent = new Intent(this, cls);
        startActivity(intent);
    }

    //endregion

    //region lifecycle

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The androidx splash API requires installSplashScreen to run before super.onCreate.
        SplashScreen splashScreen = SplashScreen.installSplashScreen(this);
        super.onCreate(savedInstanceState);

        // The condition always returns true, so it never releases the splash; finish below ends
        // this screen.
        splashScreen.setKeepOnScreenCondition(SplashActivity::shouldKeepSplashOnScreen);

        SharedPreferences prefs = getAppPreferences();
        // The counter defaults to 0, and the pre-increment runs before the write. A missing value
        // therefore stores 1, and a stored 2 becomes 3.
        int splashScreenShowTimes = prefs.getInt("splash_screen_shows", 0);
        prefs.edit().putInt("splash_screen_shows", ++splashScreenShowTimes).apply();
        navigateToNextScreen();
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Routes again each time the activity resumes, using the same account check.
        navigateToNextScreen();
    }

    //endregion

    public static boolean shouldKeepSplashOnScreen() {
        return true;
    }
}
