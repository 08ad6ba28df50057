/*
 * Shows one offer card as a house ad and tells the launching activity whether the user acted on
 * it. The offer and session id arrive as intent extras and go into an OfferCardFragment, whose
 * listener this activity implements. Opening the offer URL swaps the card for a web view and sets
 * adClicked. The result is RESULT_AD_CLICKED or RESULT_AD_DISMISSED depending on how the screen
 * ends, and adClicked survives recreation through the saved state.
 */
package com.lanletix.android.inboxdollars.tv.activities;

import android.content.pm.ActivityInfo;
import android.os.Bundle;

import butterknife.ButterKnife;

import com.lanletix.android.inboxdollars.R;
import com.lanletix.android.inboxdollars.networking.teltelin.models.Offer;
import com.lanletix.android.inboxdollars.navigation.events.NavigationEvent;
import com.lanletix.android.inboxdollars.tv.fragments.OfferCardFragment;
import com.lanletix.android.inboxdollars.ui.activities.OrientationAwareActivity;
import com.lanletix.android.inboxdollars.ui.fragments.WebViewFragment;
import com.squareup.otto.Subscribe;

import unnamed.AdClosedEvent;
import unnamed.BusProvider;

public class HouseAdActivity extends OrientationAwareActivity implements OfferCardFragment.OfferCardListener {

    /**
     * The caller reads these two result codes; AdWaterfallActivity treats only RESULT_AD_DISMISSED
     * as a cancel.
     */
    public static final int RESULT_AD_CLICKED = 111;
    public static final int RESULT_AD_DISMISSED = 112;
    public static final String EXTRA_SESSION = "session";
    public static final String EXTRA_OFFER = "house_ad_offer";
    public static final String EXTRA_RESULT = "house_ad_result";
    private static final String KEY_AD_CLICKED = "ad_clicked";

    private String sessionId;
    private Offer offer;
    private boolean adClicked = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so any NavigationEvent during the
        // activity's whole life ends it.
        BusProvider.getBus().register(this);

        setContentView(R.layout.activity_house_ad);
        sessionId = getIntent().getStringExtra(EXTRA_SESSION);
        offer = (Offer) getIntent().getSerializableExtra(EXTRA_OFFER);

        // After recreation the fragment manager restores the card itself, so adding it again would
        // put a second card in the container.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.grp_content, OfferCardFragment.newInstance(sessionId, offer))
                    .commit();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putBoolean(KEY_AD_CLICKED, adClicked);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);

        adClicked = savedInstanceState.getBoolean(KEY_AD_CLICKED);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);

        BusProvider.getBus().unregister(this);
    }

    @Override
    public void onBackPressed() {
        // Back reports clicked only if the offer URL was opened before.
        setResult(adClicked ? RESULT_AD_CLICKED : RESULT_AD_DISMISSED);
        finish();
    }

    @Override
    public void setRequestedOrientation(int requestedOrientation) {
        // Ignores the requested value and always locks to landscape.
        super.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    @Override
    public void onOfferStarted() {
        // Posts AdClosedEvent carrying this offer's id.
        BusProvider.getBus().post(new AdClosedEvent(offer.getOfferId()));
    }

    @Override
    public void openOfferUrl(String url) {
        // Set before the web view is shown so that a later back press reports RESULT_AD_CLICKED.
        adClicked = true;

        Bundle args = new Bundle();
        args.putString("url", url);
        args.putBoolean("EXTRA_REQUIRES_SESSION", true);
        args.putInt("app_channel_index", 33);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.grp_content, WebViewFragment.newInstance(args))
                .commit();
    }

    @Override
    public void onOfferExpired() {
        // An expired offer is reported as clicked, which the caller handles as a normal finish.
        setResult(RESULT_AD_CLICKED);
        finish();
    }

    @Subscribe
    public void consumeNavigationEvent(NavigationEvent event) {
        // Any navigation event closes the house ad as dismissed.
        setResult(RESULT_AD_DISMISSED);
        finish();
    }
}
