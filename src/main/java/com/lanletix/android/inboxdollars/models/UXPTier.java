/*
 * Maps one tier in the "tiers" list of UserXPData: its id, its maximum prize as text and whether
 * it is unlocked.
 */
package com.lanletix.android.inboxdollars.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UXPTier implements Serializable {

    @SerializedName("id")
    private int id;

    @SerializedName("max_prize")
    private String maxPrize;

    /**
     * A tier with no "unlocked" key keeps the default false, so it reads as locked.
     */
    @SerializedName("unlocked")
    private boolean unlocked;

    public int getId() {
        return id;
    }

    public String getMaxPrize() {
        return maxPrize;
    }

    public boolean isUnlocked() {
        return unlocked;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMaxPrize(String maxPrize) {
        this.maxPrize = maxPrize;
    }

    public void setUnlocked(boolean unlocked) {
        this.unlocked = unlocked;
    }


}
