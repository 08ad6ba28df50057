// Stand-in for the app's backend server (see BackendServer): arcade games of data.json, each played on its web
// page, with the member's scores and the leaderboards built from all members' scores.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class GamesHandler {
    private final Store store;

    GamesHandler(Store store) {
        this.store = store;
    }

    /** GET /get_games_list: session -> the games with the member's high scores. */
    JsonElement gamesList(Request req) {
        Member m = store.member(req);
        JsonArray games = new JsonArray();
        for (JsonElement e : store.list("arcadeGames")) {
            JsonObject g = e.getAsJsonObject();
            String id = Json.str(g, "offer_id", "");
            games.add(Json.obj("title", Json.str(g, "title", ""), "description", Json.str(g, "description", ""),
                    "url", store.url("arcade?game=" + id + "&session={{session}}"), "offer_id", id, "video_ad_campaign_code", "",
                    "high_score", m.bestScores.getOrDefault(id, 0L), "thumbnail", store.url(Json.str(g, "thumbnail", "")),
                    "video_ad_location_id", ""));
        }
        return Json.obj("success", true, "is_firsttime_player", m.bestScores.isEmpty(), "games", games);
    }

    /** GET /get_leaderboard: session, game_id -> all-time and today's best scores of all members. */
    JsonElement leaderboard(Request req) {
        Member me = store.member(req);
        String game = req.get("game_id", "");
        return Json.obj("success", true, "scores_alltime", board(me, game, false), "scores_today", board(me, game, true));
    }

    /** Records a score the game page reports (GET /arcade/score?game=&score=&session=). */
    String recordScore(Member m, String game, long score) {
        if (store.find(store.list("arcadeGames"), "offer_id", game) == null) return "No such game.";
        synchronized (m) {
            if (!LocalDate.now().equals(m.scoresDay)) {
                m.todayScores.clear();
                m.scoresDay = LocalDate.now();
            }
            m.bestScores.merge(game, score, Math::max);
            m.todayScores.merge(game, score, Math::max);
        }
        return "Score " + score + " saved.";
    }

    private JsonArray board(Member me, String game, boolean today) {
        List<Object[]> rows = new ArrayList<>();
        for (Member m : store.members()) {
            Map<String, Long> scores = today ? (LocalDate.now().equals(m.scoresDay) ? m.todayScores : Map.of()) : m.bestScores;
            Long s = scores.get(game);
            if (s != null) rows.add(new Object[]{m, s});
        }
        rows.sort((a, b) -> Long.compare((Long) b[1], (Long) a[1]));
        JsonArray out = new JsonArray();
        int rank = 1;
        for (Object[] r : rows) {
            Member m = (Member) r[0];
            String name = m.firstName.isEmpty() ? m.email.substring(0, m.email.indexOf('@')) : m.firstName
                    + (m.lastName.isEmpty() ? "" : " " + m.lastName.charAt(0) + ".");
            out.add(Json.obj("rank", rank++, "name", name, "score", r[1], "is_user", m == me));
        }
        return out;
    }
}
