package com.teltelin.adsdk.vo;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One ad served by the ncrave ad server. The server fills url, callback, js, user agent, time and
 * reward; MainAdsActivity copies the config's and the response's values onto it before it is shown.
 * It travels to TeltelinAdsActivity as a Serializable extra.
 */
public class NCraveAd implements Serializable {

    @SerializedName("url")
    private String url;
    @SerializedName("callback")
    private String callback;
    @SerializedName("js")
    private String js;
    @SerializedName("user_agent")
    private String userAgent;
    /** Seconds the ad must be watched. */
    @SerializedName("time")
    private int time;
    @SerializedName("enable_third_party_cookies")
    private boolean enableThirdPartyCookies;
    @SerializedName("reward")
    private String reward;

    private int pageLoadTime;
    private String adTitleText;
    private boolean enablePauseButton;
    private String data;
    private boolean hitDailyLimit;
    private boolean scoringRequired;

    public String getUrl() {
        return url;
    }

    public String getCallback() {
        return callback;
    }

    public String getJs() {
        return js;
    }

    public String getUserAgent() {
        return userAgent;
    }

    public int getTime() {
        return time;
    }

    public boolean isEnableThirdPartyCookies() {
        return enableThirdPartyCookies;
    }

    public String getReward() {
        return reward;
    }

    public int getPageLoadTime() {
        return pageLoadTime;
    }

    public void setPageLoadTime(int pageLoadTime) {
        this.pageLoadTime = pageLoadTime;
    }

    public String getAdTitleText() {
        return adTitleText;
    }

    public void setAdTitleText(String adTitleText) {
        this.adTitleText = adTitleText;
    }

    public boolean isEnablePauseButton() {
        return enablePauseButton;
    }

    public void setEnablePauseButton(boolean enablePauseButton) {
        this.enablePauseButton = enablePauseButton;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public boolean isHitDailyLimit() {
        return hitDailyLimit;
    }

    public void setHitDailyLimit(boolean hitDailyLimit) {
        this.hitDailyLimit = hitDailyLimit;
    }

    public boolean isScoringRequired() {
        return scoringRequired;
    }

    public void setScoringRequired(boolean scoringRequired) {
        this.scoringRequired = scoringRequired;
    }
}
