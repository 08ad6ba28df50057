/*
 * Maps a TV session response from JSON: the TV token, a take-session value, and earnings and view
 * counters toward credit. All fields have plain getters and setters, and toString prints every
 * field for logging.
 */
package com.lanletix.android.inboxdollars.tv.models;

import com.google.gson.annotations.SerializedName;
import com.lanletix.android.inboxdollars.models.BaseModel;

public class TvSession extends BaseModel {
    @SerializedName("tv_token")
    private String tvToken;

    /**
     * Kept as an opaque string and only passed through by this class.
     */
    @SerializedName("take_session")
    private String takeSession;

    /**
     * A String here, while TvProgress reads the same "earningsSweeps" key as an int. Keep these
     * types in step with what each response actually sends.
     */
    @SerializedName("earningsSweeps")
    private String earningsSweeps;

    @SerializedName("earningsCash")
    private int earningsCash;

    @SerializedName("viewsForCreditTotal")
    private int viewsForCreditTotal;

    @SerializedName("viewsForCreditCurrent")
    private int viewsForCreditCurrent;

    public String getTvToken() {
        return tvToken;
    }

    public void setTvToken(String tvToken) {
        this.tvToken = tvToken;
    }

    public String getEarningsSweeps() {
        return earningsSweeps;
    }

    public void setEarningsSweeps(String earningsSweeps) {
        this.earningsSweeps = earningsSweeps;
    }

    public int getEarningsCash() {
        return earningsCash;
    }

    public void setEarningsCash(int earningsCash) {
        this.earningsCash = earningsCash;
    }

    public int getViewsForCreditTotal() {
        return viewsForCreditTotal;
    }

    public void setViewsForCreditTotal(int viewsForCreditTotal) {
        this.viewsForCreditTotal = viewsForCreditTotal;
    }

    public int getViewsForCreditCurrent() {
        return viewsForCreditCurrent;
    }

    public void setViewsForCreditCurrent(int viewsForCreditCurrent) {
        this.viewsForCreditCurrent = viewsForCreditCurrent;
    }

    public String getTakeSession() {
        return takeSession;
    }

    public void setTakeSession(String takeSession) {
        this.takeSession = takeSession;
    }

    /**
     * Prints all six fields, including the token and take-session value.
     */
    @Override
    public String toString() {
        return "TvSession{" +
                "tvToken='" + tvToken + '\'' +
                ", earningsSweeps='" + earningsSweeps + '\'' +
                ", earningsCash=" + earningsCash +
                ", viewsForCreditTotal=" + viewsForCreditTotal +
                ", viewsForCreditCurrent=" + viewsForCreditCurrent +
                ", takeSession='" + takeSession + '\'' +
                '}';
    }
}
