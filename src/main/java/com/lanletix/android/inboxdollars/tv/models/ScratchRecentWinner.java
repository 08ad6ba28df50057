/*
 * Holds one recent scratch card winner as strings read from JSON, and formats it as a display
 * line.
 */
package com.lanletix.android.inboxdollars.tv.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ScratchRecentWinner implements Serializable {

    private static final long serialVersionUID = -279651299203487478L;

    @SerializedName("first_name")
    private String firstName;
    @SerializedName("last_initial")
    private String lastInitial;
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

    /**
     * Joins the name parts with a trailing dash. First name X, initial Y and prize Z give "X Y -
     * ", and toString gives "X Y - Z". A null part prints as "null".
     */
    public String getPrefix() {
        return firstName + " " + lastInitial + " - ";
    }

    @Override
    public String toString() {
        return getPrefix() + getPrize();
    }

}
