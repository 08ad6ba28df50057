/*
 * Holds the UserXPData given to its constructor and returns that same reference from getXp.
 */
package com.lanletix.android.inboxdollars.networking.events;

import com.lanletix.android.inboxdollars.models.UserXPData;

/**
 * event holding the User XP
 *
 */

public class UserXPDataEvent {
    private UserXPData xp;

    public UserXPDataEvent(UserXPData xp) {
        this.xp = xp;
    }

    public UserXPData getXp() {
        return xp;
    }
}
