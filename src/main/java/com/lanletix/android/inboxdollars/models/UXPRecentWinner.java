/*
 * Maps one entry of the "recent_winners" list in UserXPData, reading the first name, last initial
 * and prize from snake_case keys. It implements Serializable so it can pass through Java
 * serialization.
 */
package com.lanletix.android.inboxdollars.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UXPRecentWinner implements Serializable {

    @SerializedName("first_name")
    private String firstName;

    @SerializedName("last_initial")
    private String lastInitial;

    /**
     * The prize is kept as the text in the JSON, not as a number.
     */
    @SerializedName("prize")
    private String prize;

    public String getFirstName() {
        return firstName;
    }

    public String getLastInitial() {
        return lastInitial;
    }

    public String getPrize() {
        return prize;
    }


    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setLastInitial(String lastInitial) {
        this.lastInitial = lastInitial;
    }

    public void setPrize(String prize) {
        this.prize = prize;
    }


}
