/*
 * Records one referred friend: their email, the text of their last visit, their earnings and the
 * member's share. Both amounts are doubles, and bonusComplete tells whether the referral bonus is
 * done. Gson maps the snake_case keys onto camel-case fields.
 */
package com.lanletix.android.inboxdollars.models;

import com.google.gson.annotations.SerializedName;

public class Referral extends BaseModel {

    @SerializedName("bonus_complete")
    private boolean bonusComplete;

    private String email;

    @SerializedName("friend_earnings")
    private double friendEarnings;

    /**
     * Kept as the text received; it is not parsed as a date here.
     */
    @SerializedName("last_visit")
    private String lastVisit;

    @SerializedName("your_share")
    private double yourShare;

    public void setYourShare(double yourShare) {
        this.yourShare = yourShare;
    }

    public String getEmail() {
        return email;
    }

    public double getFriendEarnings() {
        return friendEarnings;
    }

    public String getLastVisit() {
        return lastVisit;
    }

    public double getYourShare() {
        return yourShare;
    }

    public boolean isBonusComplete() {
        return bonusComplete;
    }

    public void setBonusComplete(boolean bonusComplete) {
        this.bonusComplete = bonusComplete;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFriendEarnings(double friendEarnings) {
        this.friendEarnings = friendEarnings;
    }

    public void setLastVisit(String lastVisit) {
        this.lastVisit = lastVisit;
    }

}
