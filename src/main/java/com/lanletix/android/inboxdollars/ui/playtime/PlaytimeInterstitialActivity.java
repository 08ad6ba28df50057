/*
 * Prompt shown before playtime content. It records in SessionRequirement that the interstitial was
 * shown, makes the links in the privacy disclosure tappable, and reports a result to its caller.
 * Play logs an event, sets RESULT_OK and finishes. No logs its own event, sets RESULT_CANCELED,
 * posts a PlaytimeClosedEvent on the bus and finishes.
 */
package com.lanletix.android.inboxdollars.ui.playtime;

import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanletix.android.inboxdollars.R;
import com.lanletix.android.inboxdollars.application.InboxDollarsApplication;
import com.lanletix.android.inboxdollars.navigation.events.PlaytimeClosedEvent;
import com.lanletix.android.inboxdollars.ui.activities.BaseActivity;

import unnamed.BusProvider;
import unnamed.SessionRequirement;
import unnamed.ViewModelRegistry;

public class PlaytimeInterstitialActivity extends BaseActivity {

    @Override
    public int getLayoutResId() {
        return R.layout.activity_playtime_interstitial;
    }

    @Override
    public void navigateBack() {
        // Empty
    }

    @Override
    public boolean usesNavigationDrawer() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ButterKnife.bind(this);

        // Allow links to be clicked in the textbox
        TextView txtPrivacyDisclosure = findViewById(R.id.txt_privacy_disclosure);
        // Without LinkMovementMethod, links in the TextView are drawn but tapping them does
        // nothing.
        txtPrivacyDisclosure.setMovementMethod(LinkMovementMethod.getInstance());

        // Mark the privacy disclosure as accepted
        ViewModelRegistry.get(SessionRequirement.class).setPlaytimeInterstitialShown(true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    @OnClick(R.id.btn_play)
    public void onPlayClicked() {
        // Send analytics
        InboxDollarsApplication.appContext.logEventWithParams(getString(R.string.playtime_analytics_play_tap));

        // The result is set before finish so that the caller receives RESULT_OK when this activity
        // closes.
        setResult(RESULT_OK);
        finish();
    }

    @OnClick(R.id.btn_no)
    public void onNoClicked() {
        // Send analytics
        InboxDollarsApplication.appContext.logEventWithParams(getString(R.string.playtime_analytics_no_tap));

        setResult(RESULT_CANCELED);
        // Besides the cancelled result code, the bus event tells any subscribers that the prompt
        // was declined, and it is posted before the activity finishes.
        BusProvider.getBus().post(new PlaytimeClosedEvent());
        finish();
    }
}
