// Stand-in for the Urban Airship SDK (not served here): tells whether a token was issued for a channel.
package com.urbanairship.channel;

import com.urbanairship.http.AuthToken;

public class ChannelAuthTokenProvider {
    private ChannelAuthTokenProvider() {
    }

    /** True when the token was issued for this channel id. */
    public static boolean a(String channelId, AuthToken token) {
        return token != null && token.getIdentifier().equals(channelId);
    }
}
