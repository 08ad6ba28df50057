package com.lanletix.android.inboxdollars.networking.events;

import com.lanletix.android.inboxdollars.models.ArcadeGamesList;

/**
 * The arcade games.
 */
public class GamesListEvent {
    private final ArcadeGamesList gamesList;

    public GamesListEvent(ArcadeGamesList gamesList) {
        this.gamesList = gamesList;
    }

    public ArcadeGamesList getGamesList() {
        return gamesList;
    }
}
