package unnamed;

import com.lanletix.android.inboxdollars.models.ArcadeGame;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The arcade games last loaded, by game id (the offer id), and the game the member opened last.
 * The game and leaderboard screens read the game from here rather than from their arguments.
 */
public class ArcadeGameCache {

    private static final ArcadeGameCache INSTANCE = new ArcadeGameCache();

    private final Map<String, ArcadeGame> games = new LinkedHashMap<>();
    private ArcadeGame currentGame;

    public static ArcadeGameCache getInstance() {
        return INSTANCE;
    }

    /** Keeps every game of a loaded list, replacing earlier entries with the same id. */
    public synchronized void cacheGames(List<ArcadeGame> list) {
        if (list == null) {
            return;
        }
        for (ArcadeGame game : list) {
            if (game != null) {
                games.put(game.getOfferId(), game);
            }
        }
    }

    /** Keeps the game and makes it the current one. */
    public synchronized void cacheGame(ArcadeGame game) {
        if (game == null) {
            return;
        }
        games.put(game.getOfferId(), game);
        currentGame = game;
    }

    /** The cached game with this id, or null when none is cached. */
    public synchronized ArcadeGame getGame(String gameId) {
        return games.get(gameId);
    }

    public synchronized ArcadeGame getCurrentGame() {
        return currentGame;
    }

    /** Id of the current game, or null when no game has been opened. */
    public synchronized String getGameId() {
        return currentGame != null ? currentGame.getOfferId() : null;
    }

    /** Title of the current game, or an empty string when no game has been opened. */
    public synchronized String getGameTitle() {
        return currentGame != null && currentGame.getTitle() != null ? currentGame.getTitle() : "";
    }
}
