/*
 * Pairs a channel name with a channel id under the JSON keys "channel" and "channel_id"; both
 * start as empty strings rather than null.
 */
package com.lanletix.android.inboxdollars.tv.models;

import com.google.gson.annotations.SerializedName;

public class TVChannel {

    @SerializedName("channel")
    private String channel = "";
    @SerializedName("channel_id")
    private String channelId = "";

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }
}
