package com.lanletix.android.inboxdollars.networking.events;

import com.lanletix.android.inboxdollars.models.GameLeaderboard;

/**
 * A game's leaderboard.
 */
public class GameLeaderboardEvent {
    private final GameLeaderboard leaderboard;

    public GameLeaderboardEvent(GameLeaderboard leaderboard) {
        this.leaderboard = leaderboard;
    }

    public GameLeaderboard getLeaderboard() {
        return leaderboard;
    }
}
