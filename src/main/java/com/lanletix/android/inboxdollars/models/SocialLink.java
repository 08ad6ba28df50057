package com.lanletix.android.inboxdollars.models;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of the social link tracker (/social_tracker): how to open the link ("webview" or another
 * type) and the link itself.
 */
public class SocialLink extends BaseModel {

    @SerializedName("type")
    private String type;

    @SerializedName("link")
    private String link;

    public String getType() {
        return type;
    }

    public String getLink() {
        return link;
    }
}
