// Stand-in for the app's backend server (see BackendServer): TV - categories and playlists of data.json, a TV
// session per member, views (from the player's tracking events) credited to the balance, first-view and daily bonus
// once each, the scratch card.
// The app names no paths for these calls (its repository is missing), so the server gives them /tv/... paths.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.time.LocalDate;

final class TvHandler {
    private final Store store;
    private final SecureRandom random = new SecureRandom();

    TvHandler(Store store) {
        this.store = store;
    }

    private JsonObject tv() {
        return store.section("tv");
    }

    /** POST /tv/categories: session -> the categories, each with its playlist URL, and the first-view offer. */
    JsonElement categories(Request req) {
        Member m = store.member(req);
        JsonArray out = new JsonArray();
        for (JsonElement e : store.list(tv(), "categories")) {
            JsonObject c = e.getAsJsonObject();
            String code = Json.str(c, "playlist_code", "");
            // The category's ad slots: its ad tag URLs, plain and with their positions.
            JsonArray tags = new JsonArray();
            JsonArray detailed = new JsonArray();
            for (JsonElement t : store.list(c, "ad_tags")) {
                tags.add(store.url(t.getAsString()));
                detailed.add(Json.obj("id", Integer.toString(detailed.size()), "tag", store.url(t.getAsString())));
            }
            out.add(Json.obj("sequence", Json.integer(c, "sequence", 0), "name", Json.str(c, "name", ""), "playlist_code", code,
                    "playlist_url", store.url("tv/playlist/" + code), "player_code", Json.str(c, "player_code", ""),
                    "path", Json.str(c, "path", ""), "img_url", store.url(Json.str(c, "img_url", "")),
                    "ad_tag", tags.size() > 0 ? tags.get(0).getAsString() : "", "ad_tags", tags, "ad_tags_detailed", detailed));
        }
        boolean firstDone = m.bonusesPaid.contains("tv:first");
        JsonObject firstCategory = store.list(tv(), "categories").size() > 0 ? store.list(tv(), "categories").get(0).getAsJsonObject() : new JsonObject();
        return Json.obj("success", true, "timeout", 30, "ip_address", "127.0.0.1", "verbosity", 0,
                "first_view_of_day", !m.bonusesPaid.contains("tv:daily:" + LocalDate.now()),
                "first_view_ever", Json.obj("incent_amount", Json.integer(tv(), "firstViewBonus", 0), "is_complete", firstDone,
                        "video_url", store.url("tv/playlist/" + Json.str(firstCategory, "playlist_code", "")),
                        "prvw_img", store.url(Json.str(firstCategory, "img_url", ""))),
                "suppressed", false, "suppressed_msg", "", "ad_count", 0, "direct_ads_completed", new JsonArray(), "direct_ads_active", new JsonArray(),
                "cross_promo_active", false, "cross_promo_expire", 0, "cross_promo_url", "", "is_daily_limit_reached", false,
                "categories", out);
    }

    /** GET /tv/playlist/CODE -> the playlist in the JSON shape the video player reads. */
    JsonElement playlist(Request req) {
        String code = req.path.substring(req.path.lastIndexOf('/') + 1);
        JsonObject playlists = tv().getAsJsonObject("playlists");
        JsonArray out = new JsonArray();
        if (playlists != null && playlists.has(code)) {
            for (JsonElement e : playlists.getAsJsonArray(code)) {
                JsonObject v = e.getAsJsonObject();
                String id = Json.str(v, "mediaid", "");
                JsonArray sources = new JsonArray();
                sources.add(Json.obj("file", store.url("tv/media/" + id + ".mp4"), "type", "video/mp4"));
                out.add(Json.obj("mediaid", id, "title", Json.str(v, "title", ""), "image", store.url("ucontent/pimages/tv" + id + ".png"),
                        "sources", sources));
            }
        }
        return Json.obj("title", code, "playlist", out);
    }

    /** POST /tv/session: session -> a new TV session for the member. */
    JsonElement session(Request req) {
        Member m = store.member(req);
        synchronized (m) {
            m.tvToken = store.newId(8);
            m.tvViews = 0;
            m.tvViewsAnswered = 0;
            m.tvEventsCounted.clear();
            JsonObject reply = earnings(m);
            reply.addProperty("take_session", store.newId(4));
            return reply;
        }
    }

    /** POST /tv/take_session: session, take_session -> the member's TV session is moved to this device. */
    JsonElement takeSession(Request req) {
        Member m = store.member(req);
        synchronized (m) {
            if (m.tvToken == null) m.tvToken = store.newId(8);
            return earnings(m);
        }
    }

    /**
     * POST /tv/events: session, tv_token, events (the player's tracking items, JSON) -> each video played to its end
     * (a Content End item not counted before in this TV session) is one view; every viewsForCredit views pay
     * creditPerViews. Answers the session's progress.
     */
    JsonElement events(Request req) {
        Member m = store.member(req);
        synchronized (m) {
            if (m.tvToken == null || !m.tvToken.equals(req.get("tv_token", ""))) {
                return Json.obj("success", false, "error_message", "Your TV session has ended.", "tv_token", null);
            }
            boolean game = false;
            JsonElement events = com.google.gson.JsonParser.parseString(req.get("events", "[]"));
            for (JsonElement e : events.isJsonArray() ? events.getAsJsonArray() : new JsonArray()) {
                JsonObject item = e.getAsJsonObject();
                boolean contentEnd = "Content".equals(Json.str(item, "type", "")) && "End".equals(Json.str(item, "state", ""));
                if (contentEnd && m.tvEventsCounted.add(Json.str(item, "id", "") + "@" + Json.str(item, "timestamp", ""))) {
                    game |= countView(m);
                }
            }
            return progressReply(m, game, false);
        }
    }

    /**
     * POST /tv/progress: session -> the TV session's progress. Views are counted only from the tracking events, so
     * asking again pays nothing; an answer with no view counted since the previous answer is marked stale.
     */
    JsonElement progress(Request req) {
        Member m = store.member(req);
        synchronized (m) {
            if (m.tvToken == null) {
                return Json.obj("success", false, "error_message", "Your TV session has ended.", "tv_token", null);
            }
            return progressReply(m, false, m.tvViews == m.tvViewsAnswered);
        }
    }

    /** One view: XP for it, and the credit (with a scratch card, when none waits) at every viewsForCredit views. */
    private boolean countView(Member m) {
        m.tvViews++;
        m.xp += Json.integer(tv(), "xpPerView", 0);
        int per = Math.max(1, Json.integer(tv(), "viewsForCredit", 1));
        if (m.tvViews % per != 0) return false;
        int credit = Json.integer(tv(), "creditPerViews", 0);
        m.earn(credit, "TV");
        m.tvCredited += credit;
        if (m.scratchPending != null) return false;
        JsonArray prizes = store.list(tv(), "scratchPrizes");
        if (prizes.size() > 0) m.scratchPending = prizes.get(random.nextInt(prizes.size())).getAsInt();
        return m.scratchPending != null;
    }

    private JsonObject progressReply(Member m, boolean game, boolean stale) {
        int per = Math.max(1, Json.integer(tv(), "viewsForCredit", 1));
        m.tvViewsAnswered = m.tvViews;
        JsonObject reply = earnings(m);
        reply.addProperty("earningsXp", m.xp);
        reply.addProperty("xpProgress", m.tvViews % per * 100 / per);
        reply.addProperty("show_game", game);
        reply.addProperty("stale", stale);
        reply.addProperty("cross_promo_active", false);
        reply.addProperty("cross_promo_expire", 0);
        reply.addProperty("cross_promo_current_time", System.currentTimeMillis() / 1000);
        return reply;
    }

    /** POST /tv/bonus: session, type (first|daily) -> the first-view bonus once ever, the daily one once a day. */
    JsonElement bonus(Request req) {
        Member m = store.member(req);
        String key = "daily".equals(req.get("type")) ? "tv:daily:" + LocalDate.now() : "tv:first";
        int amount = Json.integer(tv(), "firstViewBonus", 0);
        synchronized (m) {
            if (!m.bonusesPaid.add(key)) return Json.obj("success", false, "amount", 0, "cstm_video", "");
            m.earn(amount, "TV bonus");
        }
        return Json.obj("success", true, "amount", amount, "cstm_video", "");
    }

    /** POST /tv/scratch_card: session -> the scratch card the member won by watching (amount 0 when none). */
    JsonElement scratchCard(Request req) {
        Member m = store.member(req);
        JsonArray values = new JsonArray();
        for (JsonElement p : store.list(tv(), "scratchPrizes")) values.add(Json.dollars(p.getAsInt()));
        Integer amount;
        synchronized (m) {
            amount = m.scratchPending;
        }
        return Json.obj("success", amount != null, "amount", amount == null ? 0 : amount, "type", "cash", "scratchBarCount", 3,
                "recent_winners", new JsonArray(), "display_values", values);
    }

    /** POST /tv/scratch_card/report: session -> the scratched prize is paid once. */
    JsonElement reportScratchCard(Request req) {
        Member m = store.member(req);
        synchronized (m) {
            if (m.scratchPending == null) return Json.obj("success", false, "error_message", "No scratch card to claim.");
            int amount = m.scratchPending;
            m.scratchPending = null;
            m.earn(amount, "Scratch card");
            return Json.obj("success", true, "error_message", null, "amount", amount);
        }
    }

    private JsonObject earnings(Member m) {
        int per = Math.max(1, Json.integer(tv(), "viewsForCredit", 1));
        // The views of the credit under way, 1..per (per of per when it was just paid).
        return Json.obj("success", true, "tv_token", m.tvToken, "earningsSweeps", 0, "earningsCash", m.tvCredited,
                "viewsForCreditTotal", per, "viewsForCreditCurrent", m.tvViews == 0 ? 0 : (m.tvViews - 1) % per + 1);
    }
}
