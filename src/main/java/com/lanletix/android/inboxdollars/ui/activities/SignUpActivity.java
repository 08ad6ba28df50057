package com.lanletix.android.inboxdollars.ui.activities;

import android.os.Bundle;

import com.lanletix.android.inboxdollars.R;
import com.lanletix.android.inboxdollars.ui.fragments.SignUpFragment;

/**
 * Hosts SignUpFragment, with the intent's extras as its arguments.
 */
public class SignUpActivity extends BaseActivity {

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
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_fragment_container, SignUpFragment.newInstance(getIntent().getExtras()))
                    .commit();
        }
    }
}
