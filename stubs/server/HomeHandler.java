// Stand-in for the app's backend server (see BackendServer): the home screen summary (older /get_home_info
// path) built from the member's state and the catalogue.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class HomeHandler {
    private final Store store;
    private final XpHandler xp;

    HomeHandler(Store store, XpHandler xp) {
        this.store = store;
        this.xp = xp;
    }

    /** POST /get_home_info: session, location, filter, limit -> balance, counts, XP, offers and tiles. */
    JsonElement homeInfo(Request req) {
        Member m = store.member(req);
        int limit = req.getInt("limit", 0);
        JsonArray offers = new JsonArray();
        JsonArray items = new JsonArray();
        if (!m.emailVerified) {
            items.add(Json.obj("type", "activation", "id", "activation", "token", "home-activation", "title", "Verify your email",
                    "subtitle", "We sent a code to " + m.email, "url", "cashsite://verify_email"));
        }
        if (m.profileAnswers.size() < store.list("profileQuestions").size()) {
            // The app opens the profile survey by this id (1 is the general profile survey).
            items.add(Json.obj("type", "gps", "id", "1", "token", "home-gps-1", "finish_location_id", 1, "title", "Complete your profile",
                    "payout", Json.dollars(store.bonus("profiler")), "payout_text", "Earn " + Json.dollars(store.bonus("profiler")),
                    "url", "cashsite://profile_survey"));
        }
        for (JsonElement e : store.list("offers")) {
            JsonObject o = e.getAsJsonObject();
            if (limit > 0 && offers.size() >= limit) break;
            String payout = Json.dollars(Json.integer(o, "payoutAmount", 0));
            String link = store.url("offer?id=" + Json.str(o, "id", "") + "&session={{session}}");
            offers.add(Json.obj("offer_id", Json.str(o, "id", ""), "listing_id", Json.str(o, "placementID", ""),
                    "name", Json.str(o, "header", ""), "payout", payout, "description", Json.str(o, "copy", ""),
                    "payout_fulltext", "Earn " + payout, "image_url", store.url(Json.str(o, "image", "")),
                    "image_url_large", store.url(Json.str(o, "image", "")), "offer_url", link,
                    "qualification_detail", Json.str(o, "disclaimer", ""), "credit_timing", "", "is_pending", false));
            items.add(Json.obj("type", "offer", "id", Json.str(o, "id", ""), "token", "home-offer-" + Json.str(o, "id", ""),
                    "placementID", Json.str(o, "placementID", ""),
                    "title", Json.str(o, "header", ""), "subtitle", Json.str(o, "subHeader", ""), "payout", payout,
                    "payout_text", "Earn " + payout, "image_url", store.url(Json.str(o, "image", "")), "url", link));
        }
        JsonArray tests = new JsonArray();
        for (JsonElement e : store.list("splitTests")) {
            JsonObject t = e.getAsJsonObject();
            tests.add(Json.obj("id", Json.integer(t, "id", 0), "name", Json.str(t, "name", ""),
                    "description", Json.str(t, "description", ""), "memberInSplit", Json.str(t, "member_in_split", ""),
                    "member_in_split", Json.str(t, "member_in_split", "")));
        }
        int surveys = 0;
        for (JsonElement e : store.list("surveys")) {
            if (!m.completedSurveys.contains(Json.str(e.getAsJsonObject(), "survey_id", ""))) surveys++;
        }
        return Json.obj("success", true, "token", req.sessionToken(), "obfuscated_member_id", m.id,
                "activation_amount", Json.dollars(store.bonus("verification")), "balance", Json.dollars(m.balance),
                "country", "US".equals(m.countryCode) ? 1 : -1, "display_nps_question", !answeredNps(m), "email", m.email,
                "first_name", m.firstName, "gps_amount", Json.dollars(store.bonus("profiler")), "is_active", m.emailVerified,
                "is_first", m.earnings.size() <= 1, "is_gps_complete", m.profileAnswers.size() >= store.list("profileQuestions").size(),
                "items", items, "membership_day_no", String.valueOf(membershipDay(m)), "new_pending_earnings_count", pendingOffers(m),
                "offer_count", store.list("offers").size(), "streak_count", streak(m), "survey_count", surveys,
                "unread_mail_count", EmailHandler.unreadCount(store, m), "xp", xp.userXp(m), "active_tests", tests,
                "offers", offers, "otpVerified", m.otpVerified);
    }

    /** GET /get_checklist: session -> the getting-started checklist, each item done from the member's state. */
    JsonElement checklistOld(Request req) {
        Member m = store.member(req);
        boolean video = m.tvViews > 0 || m.tvCredited > 0;
        boolean games = !m.bestScores.isEmpty();
        boolean profile = m.profileAnswers.size() >= store.list("profileQuestions").size();
        boolean email = !m.paidEmails.isEmpty();
        JsonObject items = Json.obj("watchVideo", item("Watch a video", 1, video), "playArcadeGames", item("Play a game", 2, games),
                "profileSurvey", item("Complete your profile", 3, profile), "confirmPaidEmail", item("Read a paid email", 4, email));
        return Json.obj("success", true, "checklist", Json.obj("checklist_info", Json.obj("checklist_name", "Getting started",
                "incent_cash", Json.dollars(store.bonus("verification")), "incent_sweeps", "0",
                "checklist_complete", video && games && profile && email ? "1" : "0"), "items", items));
    }

    private static JsonObject item(String name, int sequence, boolean done) {
        return Json.obj("item", name, "sequence", sequence, "item_complete", done ? "1" : "0");
    }

    /** The app sends /save_nps_response when it shows the question (empty answer) and with the answer; asked until then. */
    private static boolean answeredNps(Member m) {
        synchronized (m) {
            for (String e : m.events) if (e.startsWith("/save_nps_response ")) return true;
        }
        return false;
    }

    /** Days in a row, up to today or yesterday, on which the member finished the daily list. */
    private static int streak(Member m) {
        java.time.LocalDate day = java.time.LocalDate.now();
        if (!m.bonusesPaid.contains("list:" + day)) day = day.minusDays(1);
        int n = 0;
        for (; m.bonusesPaid.contains("list:" + day); day = day.minusDays(1)) n++;
        return n;
    }

    /** Offers the member started whose goals are not all done yet: earnings still pending. */
    private int pendingOffers(Member m) {
        int n = 0;
        for (JsonElement e : store.list("offers")) {
            JsonObject o = e.getAsJsonObject();
            JsonArray goals = store.list(o, "goals");
            int done = 0;
            for (JsonElement g : goals) {
                if (m.completedOfferGoals.contains(Json.str(o, "id", "") + ":" + Json.integer(g.getAsJsonObject(), "goalGroupID", 0))) done++;
            }
            if (done > 0 && done < goals.size()) n++;
        }
        return n;
    }

    private static long membershipDay(Member m) {
        return java.time.temporal.ChronoUnit.DAYS.between(java.time.LocalDate.parse(m.registered), java.time.LocalDate.now()) + 1;
    }
}
