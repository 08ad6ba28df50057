package com.lanletix.android.inboxdollars.ui.activities;

import android.os.Bundle;

import com.lanletix.android.inboxdollars.R;
import com.lanletix.android.inboxdollars.ui.fragments.WebViewFragment;

import unnamed.GeneratedComponentActivity;

/**
 * Hosts WebViewFragment, with the intent's extras ("url", "title_for_action_bar", ...) as its
 * arguments.
 */
public class WebViewActivity extends GeneratedComponentActivity {

    @Override
    public int getLayoutResId() {
        return R.layout.activity_generic;
    }

    @Override
    public boolean usesNavigationDrawer() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            Bundle args = getIntent().getExtras() != null ? getIntent().getExtras() : new Bundle();
            setTitle(args.getString("title_for_action_bar", ""));
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_fragment_container, WebViewFragment.newInstance(args))
                    .commit();
        }
    }
}
