package com.lanletix.android.inboxdollars.networking.events;

import com.lanletix.android.inboxdollars.models.BaseModel;

/**
 * A message the server sends to show over the video player.
 */
public class TVMessageEvent extends BaseModel {
    private String message;

    public String getMessage() {
        return message;
    }
}
