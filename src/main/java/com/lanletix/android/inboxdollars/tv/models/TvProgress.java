/*
 * Carries a progress update from the server: sweeps, cash and XP earnings, XP progress, view
 * counters toward credit, a TV token, a game flag and cross-promo state. The cross-promo times
 * stay raw strings and are turned into Joda DateTime values only when the parse methods are
 * called. isEmpty checks whether the update carries any reward at all.
 */
package com.lanletix.android.inboxdollars.tv.models;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;
import com.lanletix.android.inboxdollars.models.BaseModel;

import org.joda.time.DateTime;

import unnamed.DateFormatUtils;

public class TvProgress extends BaseModel {
    @SerializedName("earningsSweeps")
    private int earningsSweeps;
    @SerializedName("earningsCash")
    private int earningsCash;
    @SerializedName("earningsXp")
    private int earningsXp;
    @SerializedName("xpProgress")
    private int xpProgress;
    @SerializedName("viewsForCreditTotal")
    private int viewsForCreditTotal;
    @SerializedName("viewsForCreditCurrent")
    private int viewsForCreditCurrent;
    @SerializedName("tv_token")
    private String tvToken;
    @SerializedName("show_game")
    private boolean showGame;
    @SerializedName("cross_promo_active")
    private boolean crossPromoActive;
    @SerializedName("cross_promo_expire")
    private String crossPromoExpire;
    @SerializedName("cross_promo_current_time")
    private String crossPromoCurrentTime;

    /** Set by the server on a result that answers an outdated request; the player ignores it. */
    @SerializedName("stale")
    private boolean stale;

    public boolean isStale() {
        return stale;
    }

    public int getEarningsSweeps() {
        return earningsSweeps;
    }

    public void setEarningsSweeps(int earningsSweeps) {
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

    public String getTvToken() {
        return tvToken;
    }

    public void setTvToken(String tvToken) {
        this.tvToken = tvToken;
    }

    public boolean isShowGame() {
        return showGame;
    }

    public void setShowGame(boolean showGame) {
        this.showGame = showGame;
    }

    public int getEarningsXp() {
        return earningsXp;
    }

    public void setEarningsXp(int earningsXp) {
        this.earningsXp = earningsXp;
    }

    /** True when the update carries no earnings and no XP progress. */
    public boolean isEmpty() {
        // Ignores the view counters, token and flags. An update with viewsForCreditCurrent = 3 but
        // all four reward values at 0 still counts as empty.
        return earningsSweeps == 0 && earningsCash == 0 && earningsXp == 0 && xpProgress == 0;
    }

    public int getXpProgress() {
        return xpProgress;
    }

    public void setXpProgress(int xpProgress) {
        this.xpProgress = xpProgress;
    }

    public boolean isCrossPromoActive() {
        return crossPromoActive;
    }

    public void setCrossPromoActive(boolean crossPromoActive) {
        this.crossPromoActive = crossPromoActive;
    }

    public String getCrossPromoCurrentTime() {
        return crossPromoCurrentTime;
    }

    public void setCrossPromoCurrentTime(String crossPromoCurrentTime) {
        this.crossPromoCurrentTime = crossPromoCurrentTime;
    }

    public String getCrossPromoExpire() {
        return crossPromoExpire;
    }

    public void setCrossPromoExpire(String crossPromoExpire) {
        this.crossPromoExpire = crossPromoExpire;
    }

    /**
     * Returns null when the expiry is missing or unparseable, because any exception from parsing
     * is swallowed. Callers must handle null.
     */
    @Nullable
    public DateTime parseCrossPromoExpire() {
        try {
            // Uses the shared ISO formatter from DateFormatUtils, the same one used for the
            // current time below.
            return DateFormatUtils.isoDateTimeFormatter.parseDateTime(crossPromoExpire);
        } catch (Exception ignored) {}
        return null;
    }

    /**
     * Same null-on-failure rule as parseCrossPromoExpire. Because both use the same formatter, an
     * expiry and a current time from one response can be compared directly.
     */
    @Nullable
    public DateTime parseCrossPromoCurrentTime() {
        try {
            return DateFormatUtils.isoDateTimeFormatter.parseDateTime(crossPromoCurrentTime);
        } catch (Exception ignored) {}
        return null;
    }
}
