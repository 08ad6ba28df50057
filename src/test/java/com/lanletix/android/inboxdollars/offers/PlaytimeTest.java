package com.lanletix.android.inboxdollars.offers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.lanletix.android.inboxdollars.JobTest;
import com.lanletix.android.inboxdollars.R;
import com.lanletix.android.inboxdollars.ui.playtime.PlaytimeInterstitialActivity;

import org.junit.Test;

/** J30 playtime: the interstitial the offers screen opens before the offer wall. */
public class PlaytimeTest extends JobTest {

    @Test
    public void playOnTheInterstitialAnswersOkForTheOfferWall() throws Exception {
        signIn();
        Intent intent = new Intent(app(), PlaytimeInterstitialActivity.class).addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        PlaytimeInterstitialActivity interstitial = start(PlaytimeInterstitialActivity.class, intent);
        interstitial.findViewById(R.id.btn_play).performClick();
        assertTrue(interstitial.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(interstitial).getResultCode());
    }
}
