/*
 * Maps the response to a take-session request from JSON. It has the same token, earnings and view
 * counters as TvSession, without the take-session value but with a stale flag.
 */
package com.lanletix.android.inboxdollars.tv.models;

import com.google.gson.annotations.SerializedName;
import com.lanletix.android.inboxdollars.models.BaseModel;

public class TvTakeSession extends BaseModel {
    @SerializedName("tv_token")
    private String tvToken;

    /**
     * A String, matching TvSession, while TvProgress uses an int for the same key.
     */
    @SerializedName("earningsSweeps")
    private String earningsSweeps;

    @SerializedName("earningsCash")
    private int earningsCash;

    @SerializedName("viewsForCreditTotal")
    private int viewsForCreditTotal;

    @SerializedName("viewsForCreditCurrent")
    private int viewsForCreditCurrent;

    /** Set by the server on a result that answers an outdated request; the player ignores it. */
    @SerializedName("stale")
    private boolean stale;

    public boolean isStale() {
        return stale;
    }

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


    /**
     * Omits the stale flag, so logged output cannot show whether a result was stale.
     */
    @Override
    public String toString() {
        return "TvTakeSession{" +
                "tvToken='" + tvToken + '\'' +
                ", earningsSweeps='" + earningsSweeps + '\'' +
                ", earningsCash=" + earningsCash +
                ", viewsForCreditTotal=" + viewsForCreditTotal +
                ", viewsForCreditCurrent=" + viewsForCreditCurrent +
                '}';
    }
}
