/*
 * Response model with a tier list and a recent-winner list, whose elements are mapped by UXPTier
 * and UXPRecentWinner. Either list is null, not empty, when its key is absent, so callers must
 * check before iterating.
 */
package com.lanletix.android.inboxdollars.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UserXPData extends BaseModel {

    @SerializedName("tiers")
    private List<UXPTier> tiers;

    @SerializedName("recent_winners")
    private List<UXPRecentWinner> recentWinners;

    public List<UXPRecentWinner> getRecentWinners() {
        return recentWinners;
    }

    public List<UXPTier> getTiers() {
        return tiers;
    }

    public void setRecentWinners(List<UXPRecentWinner> recentWinners) {
        this.recentWinners = recentWinners;
    }

    public void setTiers(List<UXPTier> tiers) {
        this.tiers = tiers;
    }


}
