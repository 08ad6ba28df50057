/*
 * Holds a progress value and a plain list of integer tiers, unlike UserXPData whose tiers are full
 * UXPTier objects; a missing "progress" key leaves 0 and a missing "tiers" key leaves null.
 */
package com.lanletix.android.inboxdollars.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class UserXP implements Serializable {

    @SerializedName("progress")
    private int progress;

    @SerializedName("tiers")
    private List<Integer> tiers;


    public int getProgress() {
        return progress;
    }

    public List<Integer> getTiers() {
        return tiers;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public void setTiers(List<Integer> tiers) {
        this.tiers = tiers;
    }
}
