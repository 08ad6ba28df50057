/*
 * Shows a blocking screen with HTML header and footer text and a logout button, with the action
 * bar hidden and back navigation disabled. When a HomeInfoLoadedEvent arrives on the Otto bus, the
 * activity stores whether the country code equals 1 in the app preferences, after first
 * registering itself for preference changes. If that write sets the flag to true, the screen opens
 * StartActivity and closes itself. Logout records an analytics event with reason content_blocker
 * before logging the user out.
 */
package com.lanletix.android.inboxdollars.ui.activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Html;
import android.util.Pair;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.heapanalytics.android.internal.HeapInternal;
import com.lanletix.android.inboxdollars.R;
import com.lanletix.android.inboxdollars.application.InboxDollarsApplication;
import com.lanletix.android.inboxdollars.networking.events.HomeInfoLoadedEvent;
import com.squareup.otto.Subscribe;

/**
 * Class represents the screen shown when the user's country is not supported.
 */
public class ForeignCountryActivity extends BaseActivity implements SharedPreferences.OnSharedPreferenceChangeListener {

    @Bind(R.id.tv_foreign_header)
    TextView mHeaderText;

    @Bind(R.id.tv_foreign_footer)
    TextView mFooterText;

    @Bind(R.id.btn_logout)
    Button mBtnLogout;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_foreign_country_interstitial;
    }

    /**
     * Back navigation does nothing here, so the user cannot leave except through logout or a valid
     * country.
     */
    @Override
    public void navigateBack() {
        // do nothing
    }

    @Override
    public boolean usesNavigationDrawer() {
        return false;
    }

    public void populateTexts() {
        // Header and footer strings are parsed as HTML so markup in the resources renders, and the
        // text is set through the Heap wrapper.
        HeapInternal.suppress_android_widget_TextView_setText(mHeaderText,
                Html.fromHtml(getString(R.string.foreign_country_header)));
        HeapInternal.suppress_android_widget_TextView_setText(mFooterText,
                Html.fromHtml(getString(R.string.foreign_country_footer)));
    }

    @OnClick(R.id.btn_logout)
    public void logout() {
        // The reason parameter "content_blocker" separates this logout from others in analytics.
        InboxDollarsApplication.appContext.logEventWithParams("logout", new Pair<>("reason", "content_blocker"));
        logoutUser(null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // ButterKnife.bind needs the content view in place, and this call guarantees it before
        // binding.
        setContentView(getLayoutResId());
        ButterKnife.bind(this);

        populateTexts();

        // Guards against a missing action bar before hiding it.
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
    }

    @Subscribe
    public void onHomeInfoLoadedEvent(HomeInfoLoadedEvent event) {
        // Only country code 1 counts as valid; any other code stores false.
        boolean isCountryCodeValid = event.getHomeInfo().getCountryCode() == 1;

        SharedPreferences sharedPreferences = getAppPreferences();
        // Registration comes before the write so that the apply below can reach
        // onSharedPreferenceChanged. Android keeps these listeners by weak reference, and the
        // activity itself is the listener.
        sharedPreferences.registerOnSharedPreferenceChangeListener(this);

        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("is_country_code_valid", isCountryCodeValid);
        editor.apply();
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // Only this key holding true moves on; false keeps the user on this screen.
        if ("is_country_code_valid".equals(key) &&
                sharedPreferences.getBoolean(key, false)) {
            Intent intent = new Intent(this, StartActivity.class);
            intent.putExtra("view", true);
            startActivity(intent);
            // finish() after startActivity removes this screen from the back stack.
            finish();
        }
    }
}
