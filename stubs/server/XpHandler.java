// Stand-in for the app's backend server (see BackendServer): XP levels and the level-up prize, from the levels
// of data.json and the member's XP.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;

final class XpHandler {
    private final Store store;
    private final SecureRandom random = new SecureRandom();

    XpHandler(Store store) {
        this.store = store;
    }

    /** apm-104: token -> the levels and recent prize winners. */
    JsonElement levels(Request req) {
        store.member(req);
        JsonArray levels = new JsonArray();
        for (JsonElement e : store.list("xpLevels")) {
            JsonObject l = e.getAsJsonObject();
            levels.add(Json.obj("id", Json.integer(l, "id", 0), "xpStart", Json.integer(l, "xpStart", 0),
                    "xpEnd", Json.integer(l, "xpEnd", 0), "maxPrize", Json.integer(l, "maxPrize", 0)));
        }
        return Json.obj("levels", levels, "recent", store.list("xpWinners"));
    }

    /**
     * apm-105: token -> the prize of the highest level the member reached and has not claimed: one of the
     * level's prizes is drawn and paid (won). With nothing to claim, the current level's prizes and won=false. The card
     * shows six values.
     */
    JsonElement prizeInfo(Request req) {
        Member m = store.member(req);
        synchronized (m) {
            JsonObject current = level(m.xp);
            int id = Json.integer(current, "id", 1);
            JsonArray prizes = current == null ? new JsonArray() : store.list(current, "prizes");
            boolean won = id > 1 && prizes.size() > 0 && m.claimedXpLevels.add(id);
            int amount = won ? prizes.get(random.nextInt(prizes.size())).getAsInt() : 0;
            if (won) m.earn(amount, "XP prize: level " + id);
            // The card's six cells: the prize won in every other cell (three alike), the level's prizes between.
            JsonArray shown = new JsonArray();
            for (int i = 0; i < 6; i++) {
                if (i % 2 == 0) shown.add(won ? Json.dollars(amount) : "No Win");
                else shown.add(prizes.size() == 0 ? "No Win" : Json.dollars(prizes.get(i / 2 % prizes.size()).getAsInt()));
            }
            return Json.obj("displayValues", shown, "amount", amount, "won", won);
        }
    }

    /** GET /get_xp_data: session -> the member's tiers and the recent prize winners. */
    JsonElement xpDataOld(Request req) {
        Member m = store.member(req);
        JsonArray winners = new JsonArray();
        for (JsonElement e : store.list("xpWinners")) {
            String name = Json.str(e.getAsJsonObject(), "name", "");
            String[] parts = name.split(" ");
            winners.add(Json.obj("first_name", parts[0], "last_initial", parts.length > 1 ? parts[1].substring(0, 1) : "",
                    "prize", Json.str(e.getAsJsonObject(), "prize", "")));
        }
        JsonArray tiers = new JsonArray();
        for (JsonElement e : store.list("xpLevels")) {
            JsonObject l = e.getAsJsonObject();
            tiers.add(Json.obj("id", Json.integer(l, "id", 0), "max_prize", Json.integer(l, "maxPrize", 0),
                    "unlocked", m.xp >= Json.integer(l, "xpStart", 0)));
        }
        return Json.obj("success", true, "tiers", tiers, "recent_winners", winners);
    }

    /** The level whose range holds xp (the last level past the top). */
    JsonObject level(int xp) {
        JsonObject found = null;
        for (JsonElement e : store.list("xpLevels")) {
            JsonObject l = e.getAsJsonObject();
            if (xp >= Json.integer(l, "xpStart", 0)) found = l;
        }
        return found;
    }

    /** The member's XP as the home screen reads it (UserXP): progress (the XP balance) and the tiers (each level's end). */
    JsonObject userXp(Member m) {
        JsonArray tiers = new JsonArray();
        for (JsonElement e : store.list("xpLevels")) tiers.add(Json.integer(e.getAsJsonObject(), "xpEnd", 0));
        return Json.obj("progress", m.xp, "tiers", tiers);
    }
}
