/*
 * Maps a bonus amount and a video field from JSON via Gson, both kept as strings and exposed
 * read-only.
 */
package com.lanletix.android.inboxdollars.tv.models;

import com.google.gson.annotations.SerializedName;
import com.lanletix.android.inboxdollars.models.BaseModel;

public class TvFirstViewBonus extends BaseModel {

    @SerializedName("amount")
    private String amount;

    @SerializedName("cstm_video")
    private String cstmVideo;

    public String getAmount() {
        return amount;
    }

    public String getCstmVideo() {
        return cstmVideo;
    }
}
