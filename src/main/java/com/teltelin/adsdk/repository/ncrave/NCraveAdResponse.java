package com.teltelin.adsdk.repository.ncrave;

import com.google.gson.annotations.SerializedName;
import com.teltelin.adsdk.vo.NCraveAd;

/**
 * Reply to the ad request: the ads to show (the first is used), the pass-through data and the
 * member's limit and scoring flags.
 */
public class NCraveAdResponse {
    @SerializedName("ads")
    private NCraveAd[] ads;
    @SerializedName("data")
    private String data;
    @SerializedName("hit_daily_limit")
    private boolean hitDailyLimit;
    @SerializedName("scoring_required")
    private boolean scoringRequired;

    public NCraveAd[] getAds() {
        return ads;
    }

    public String getData() {
        return data;
    }

    public boolean isHitDailyLimit() {
        return hitDailyLimit;
    }

    public boolean isScoringRequired() {
        return scoringRequired;
    }
}
