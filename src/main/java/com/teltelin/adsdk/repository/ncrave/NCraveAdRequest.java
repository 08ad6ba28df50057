package com.teltelin.adsdk.repository.ncrave;

import com.google.gson.annotations.SerializedName;

/**
 * Body of the ad request: the token from the token request, the winner flag and the publisher's
 * pass-through data.
 */
public class NCraveAdRequest {
    @SerializedName("token")
    private final String token;
    @SerializedName("is_winner")
    private final boolean isWinner;
    @SerializedName("data")
    private final String data;

    public NCraveAdRequest(String token, boolean isWinner, String data) {
        this.token = token;
        this.isWinner = isWinner;
        this.data = data;
    }
}
