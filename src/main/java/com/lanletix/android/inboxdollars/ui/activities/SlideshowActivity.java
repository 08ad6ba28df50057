/*
 * Runs the welcome slideshow as a chain of fragments in one container. onCreate shows screen one,
 * records in the preferences that the slideshow has been shown and begins a SlideshowSession. Each
 * later screen is swapped in when its request event arrives through an Otto @Subscribe handler.
 * finish ends the flow by posting SlideshowClosedEvent and ending the session, so begin and end
 * are paired with onCreate and finish.
 */
package com.lanletix.android.inboxdollars.ui.activities;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;

import com.lanletix.android.inboxdollars.R;
import com.lanletix.android.inboxdollars.application.InboxDollarsApplication;
import com.lanletix.android.inboxdollars.navigation.events.SlideshowClosedEvent;
import com.lanletix.android.inboxdollars.navigation.events.SlideshowFourthScreenRequestedEvent;
import com.lanletix.android.inboxdollars.navigation.events.SlideshowSecondScreenRequestedEvent;
import com.lanletix.android.inboxdollars.navigation.events.SlideshowThirdScreenRequestedEvent;
import com.lanletix.android.inboxdollars.ui.fragments.SlideshowScreenFourFragment;
import com.lanletix.android.inboxdollars.ui.fragments.SlideshowScreenOneFragment;
import com.lanletix.android.inboxdollars.ui.fragments.SlideshowScreenThreeFragment;
import com.lanletix.android.inboxdollars.ui.fragments.SlideshowScreenTwoFragment;

import unnamed.BusProvider;
import unnamed.SlideshowSession;
import com.squareup.otto.Subscribe;

/**
 * Activity with fragments, representing the welcome (slideshow) screens
 */
public class SlideshowActivity extends BaseActivity
{

    @Override
    public boolean shouldAddToolbar()
    {
        return false;
    }

    @Override
    public void finish()
    {
        // The close event is posted and the session ended only after the normal finish, so every
        // path that finishes the activity reports the close.
        super.finish();
        BusProvider.getEventBus().post(new SlideshowClosedEvent());
        SlideshowSession.end();
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        // requesting to turn the title OFF
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Android rejects window features requested after content is set, so the no-title request
        // comes before super.onCreate.
        super.onCreate(savedInstanceState);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // first fragment transaction
        if(null == savedInstanceState)
        {
            // Screen one is added only on a fresh start; after recreation the fragment manager
            // restores the current screen, and adding it again would stack a duplicate.
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_fragment_container, SlideshowScreenOneFragment.newInstance(null))
                    .commit();
        }

        // Runs on every onCreate, including recreation; apply() writes the flag asynchronously.
        InboxDollarsApplication.getInstance().getPreferences().edit().putBoolean("has_shown_slideshow", true).apply();

        SlideshowSession.begin();
    }

    @Override
    public int getLayoutId()
    {
        return R.layout.activity_generic;
    }

    @Override
    public void setUpViews()
    {
    }

    @Subscribe
    public void onSecondScreenRequested(SlideshowSecondScreenRequestedEvent event)
    {
        // toggle fragment
        getSupportFragmentManager().beginTransaction().
                replace(R.id.fl_fragment_container, SlideshowScreenTwoFragment.newInstance(null))
                .addToBackStack(null)
                .commit();
    }

    @Subscribe
    public void onThirdScreenRequested(SlideshowThirdScreenRequestedEvent event)
    {
        // toggle fragment
        getSupportFragmentManager().beginTransaction().
                replace(R.id.fl_fragment_container, SlideshowScreenThreeFragment.newInstance(null))
                .addToBackStack(null)
                .commit();
    }

    @Subscribe
    public void onFourthScreenRequested(SlideshowFourthScreenRequestedEvent event)
    {
        // toggle fragment
        getSupportFragmentManager().beginTransaction().
                replace(R.id.fl_fragment_container, SlideshowScreenFourFragment.newInstance(null))
                .addToBackStack(null)
                .commit();
    }
}
