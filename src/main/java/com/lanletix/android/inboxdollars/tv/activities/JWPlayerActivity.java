/*
 * Hosts a JWPlayerFragment in landscape, handing it the category bundle received in the launch
 * intent.
 */
package com.lanletix.android.inboxdollars.tv.activities;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import androidx.fragment.app.FragmentTransaction;

import com.lanletix.android.inboxdollars.R;
import com.lanletix.android.inboxdollars.tv.fragments.JWPlayerFragment;
import com.lanletix.android.inboxdollars.ui.activities.BaseActivity;

public class JWPlayerActivity extends BaseActivity {

    private Bundle categoryBundle;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        // Read from the intent on every creation, including after recreation.
        categoryBundle = getIntent().getBundleExtra("extra_bundle_category_info");

        // The fragment is added only on first creation; after recreation the fragment manager
        // restores it.
        if (savedInstanceState == null) {
            addPlayerFragment();
        }
    }

    private void addPlayerFragment() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        JWPlayerFragment fragment = JWPlayerFragment.newInstance(categoryBundle);
        transaction.add(R.id.fl_tv_container, fragment);
        // Allows the commit even after the state has been saved.
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBundle("extra_bundle_category_info", categoryBundle);
    }

    @Override
    public void setRequestedOrientation(int requestedOrientation) {
        // Any requested orientation is replaced with landscape.
        super.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_jw_player;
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
