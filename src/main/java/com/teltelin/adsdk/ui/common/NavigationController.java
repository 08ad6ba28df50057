package com.teltelin.adsdk.ui.common;

import android.app.Activity;

import com.teltelin.adsdk.ui.activities.TeltelinAdsActivity;
import com.teltelin.adsdk.vo.NCraveAd;

/**
 * Moves the ad flow from its host activity to the screens that show ads.
 */
public class NavigationController {
    private final Activity mActivity;

    public NavigationController(Activity activity) {
        mActivity = activity;
    }

    /** Opens the ad screen for a result (TeltelinAdsActivity.INTENT_REQUEST_CODE). */
    public void navigateToNCraveAds(NCraveAd ad) {
        TeltelinAdsActivity.start(mActivity, ad);
    }
}
