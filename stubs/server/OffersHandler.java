// Stand-in for the app's backend server (see BackendServer): the offer wall and game offers - the catalogue
// of data.json with each member's goal progress; an offer's goals are completed on its web page.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class OffersHandler {
    private final Store store;

    OffersHandler(Store store) {
        this.store = store;
    }

    /** apm-13: token, pagenumber, pagesize, placementtype [, attribute] -> the offers of that placement (with that
     *  attribute), one page. */
    JsonElement offers(Request req) {
        Member m = store.member(req);
        int type = req.getInt("placementtype", 0);
        String attribute = req.get("attribute", "");
        List<JsonObject> all = new ArrayList<>();
        for (JsonElement e : store.list("offers")) {
            JsonObject o = e.getAsJsonObject();
            if ((type == 0 || Json.integer(o, "placementtype", type) == type)
                    && (attribute.isEmpty() || AccountHandler.stringList(store.list(o, "attributes")).contains(attribute))) all.add(o);
        }
        JsonArray page = new JsonArray();
        for (JsonObject o : page(all, req.getInt("pagenumber", 0), req.getInt("pagesize", 0))) page.add(wallOffer(o, m));
        return Json.obj("offers", page, "httpStatus", 200, "responseCode", 200, "message", "OK", "totalCount", all.size());
    }

    /** apm-14: token, placementid -> one offer (a game offer in the shape the games screen reads). */
    JsonElement offerDetails(Request req) {
        Member m = store.member(req);
        JsonObject o = offer(req.get("placementid"));
        if (o == null) {
            return Json.obj("offer", null, "httpStatus", 404, "status", 404, "message", "Offer not found",
                    "errors", new String[]{"Offer not found"});
        }
        JsonObject offer = o.has("game") ? gameOffer(o, m) : Json.obj("header", Json.str(o, "header", ""),
                "placementid", Json.integer(o, "placementID", 0), "payoutAmount", Json.integer(o, "payoutAmount", 0),
                "subHeader", Json.str(o, "subHeader", ""), "disclaimer", Json.str(o, "disclaimer", ""),
                "copy", Json.str(o, "copy", ""), "image", store.url(Json.str(o, "image", "")),
                "thingsToKnow", o.get("thingsToKnow"), "link", path(o), "linkOutOfApp", false, "enabled", true,
                "startDate", Json.integer(o, "startDate", 0), "endDate", Json.integer(o, "endDate", 0), "goals", goals(o, m));
        return Json.obj("offer", offer, "httpStatus", 200, "status", 200, "message", "OK", "errors", new String[0]);
    }

    /** apm-140: token, pagenumber, pagesize, filterid, sortid -> the game offers, one page; sortid is the app's
     *  SortOption: 0 most popular (catalogue order), 1 A-Z, 2 Z-A, 3 payout low to high, 4 payout high to low. */
    JsonElement gameOffers(Request req) {
        Member m = store.member(req);
        List<JsonObject> games = new ArrayList<>();
        for (JsonElement e : store.list("offers")) {
            if (e.getAsJsonObject().has("game")) games.add(e.getAsJsonObject());
        }
        java.util.Comparator<JsonObject> byName = java.util.Comparator.comparing(o -> Json.str(o, "header", ""));
        java.util.Comparator<JsonObject> byPayout = java.util.Comparator.comparingInt(o -> Json.integer(o, "payoutAmount", 0));
        int sort = req.getInt("sortid", 0);
        if (sort > 0 && sort <= 4) games.sort(sort == 1 ? byName : sort == 2 ? byName.reversed() : sort == 3 ? byPayout : byPayout.reversed());
        JsonArray out = new JsonArray();
        for (JsonObject o : page(games, req.getInt("pagenumber", 0), req.getInt("pagesize", 0))) out.add(gameOffer(o, m));
        return Json.obj("offers", out, "status", 200, "errors", new String[0], "message", "OK");
    }

    /** POST /get_offers: session, location [, limit, offset] -> the offer wall in the older list shape. */
    JsonElement offersOld(Request req) {
        return offersList(req, false);
    }

    /** POST /get_app_offers: session [, limit, offset] -> the game (app) offers in the older list shape. */
    JsonElement appOffersOld(Request req) {
        return offersList(req, true);
    }

    /** GET /go/SESSION/OFFERID: the offer click is recorded; the offer page is where its goals are done. */
    JsonElement goToOfferOld(Request req) {
        String[] parts = req.path.split("/");
        Store.Session s = parts.length >= 4 ? store.session(parts[2]) : null;
        if (s == null) throw new Store.NotLoggedIn();
        JsonObject o = parts.length >= 4 ? offer(parts[3]) : null;
        if (o == null) return Json.obj("success", false, "error_message", "Offer not found");
        synchronized (s.member) {
            s.member.events.add("go " + parts[3]);
        }
        return Json.obj("success", true, "error_message", null);
    }

    private JsonElement offersList(Request req, boolean games) {
        Member m = store.member(req);
        List<JsonObject> all = new ArrayList<>();
        for (JsonElement e : store.list("offers")) {
            if (e.getAsJsonObject().has("game") == games) all.add(e.getAsJsonObject());
        }
        int limit = req.getInt("limit", 0);
        int offset = Math.max(0, req.getInt("offset", 0));
        JsonArray out = new JsonArray();
        for (int i = offset; i < all.size() && (limit <= 0 || out.size() < limit); i++) {
            JsonObject o = all.get(i);
            String payout = Json.dollars(Json.integer(o, "payoutAmount", 0));
            out.add(Json.obj("offer_id", Json.str(o, "id", ""), "listing_id", Json.str(o, "placementID", ""), "name", Json.str(o, "header", ""),
                    "placementID", Json.integer(o, "placementID", 0), "payout", String.valueOf(Json.integer(o, "payoutAmount", 0)), "description", Json.str(o, "copy", ""), "payout_fulltext", "Earn " + payout,
                    "image_url", store.url(Json.str(o, "image", "")), "image_url_large", store.url(Json.str(o, "image", "")),
                    "offer_url", link(o), "qualification_detail", Json.str(o, "disclaimer", ""), "credit_timing", "",
                    "is_pending", started(o, m) && !allGoalsDone(o, m)));
        }
        return Json.obj("success", true, "offer_count", all.size(), "offers", out);
    }

    /** Completes one goal of an offer for the member (once) and pays it; returns what happened. */
    String completeGoal(Member m, String offerId, int goalId) {
        JsonObject o = offer(offerId);
        if (o == null) return "No such offer.";
        for (JsonElement g : store.list(o, "goals")) {
            JsonObject goal = g.getAsJsonObject();
            if (Json.integer(goal, "goalGroupID", -1) != goalId) continue;
            String key = offerId + ":" + goalId;
            synchronized (m) {
                if (!m.completedOfferGoals.add(key)) return "This goal is already complete.";
                m.earn(Json.integer(goal, "payout", 0), Json.str(o, "header", "Offer"));
                if (allGoalsDone(o, m)) m.xp += Json.integer(o, "xp", 0);
            }
            return "Goal complete: " + Json.str(goal, "description", "") + " (" + Json.dollars(Json.integer(goal, "payout", 0)) + ")";
        }
        return "No such goal.";
    }

    JsonObject offer(String id) {
        return store.find(store.list("offers"), "id", id);
    }

    /** The offer page's path on the router host: the app puts the router origin (BaseUrls.goBaseUrl) before "link". */
    String path(JsonObject o) {
        return "/offer?id=" + Json.str(o, "id", "") + "&session={{session}}";
    }

    String link(JsonObject o) {
        return store.url("offer?id=" + Json.str(o, "id", "") + "&session={{session}}");
    }

    private JsonObject wallOffer(JsonObject o, Member m) {
        int payout = Json.integer(o, "payoutAmount", 0);
        return Json.obj("id", Json.str(o, "id", ""), "placementID", Json.integer(o, "placementID", 0), "goals", goals(o, m),
                "header", Json.str(o, "header", ""), "copy", Json.str(o, "copy", ""), "disclaimer", Json.str(o, "disclaimer", ""),
                "link", path(o), "thingsToKnow", o.get("thingsToKnow"), "payout_fulltext", "Earn " + Json.dollars(payout),
                "image", store.url(Json.str(o, "image", "")), "image_url", store.url(Json.str(o, "image", "")),
                "image_url_large", store.url(Json.str(o, "image", "")), "offer_url", link(o),
                "qualification_detail", Json.str(o, "disclaimer", ""), "credit_timing", String.join(", ",
                        AccountHandler.stringList(store.list(o, "thingsToKnow"))), "subheader", Json.str(o, "subHeader", ""),
                "payoutAmount", payout, "payout", String.valueOf(payout), "is_pending", started(o, m) && !allGoalsDone(o, m));
    }

    private JsonObject gameOffer(JsonObject o, Member m) {
        int earned = 0;
        for (JsonElement g : store.list(o, "goals")) {
            JsonObject goal = g.getAsJsonObject();
            if (m.completedOfferGoals.contains(Json.str(o, "id", "") + ":" + Json.integer(goal, "goalGroupID", 0))) {
                earned += Json.integer(goal, "payout", 0);
            }
        }
        return Json.obj("disclaimer", Json.str(o, "disclaimer", ""), "attributes", o.has("attributes") ? o.get("attributes") : new JsonArray(),
                "goals", goals(o, m), "image", store.url(Json.str(o, "image", "")), "placementID", Json.integer(o, "placementID", 0),
                "totalEarned", earned, "header", Json.str(o, "header", ""), "payout", Json.integer(o, "payoutAmount", 0),
                "impressionScript", "", "daysToComplete", Json.integer(o, "daysToComplete", 0), "copy", Json.str(o, "copy", ""),
                "modalButtonText", "Play now", "thingsToKnow", o.get("thingsToKnow"), "hot", o.has("hot"), "impressions", 0,
                "new", !started(o, m), "linkOutOfApp", link(o), "shareLink", link(o), "enabled", true,
                "endDate", Json.integer(o, "endDate", 0), "payoutAmount", Json.integer(o, "payoutAmount", 0), "suppressX", false,
                "showUpTo", false, "link", path(o), "subHeader", Json.str(o, "subHeader", ""), "startDate", Json.integer(o, "startDate", 0));
    }

    private JsonArray goals(JsonObject o, Member m) {
        JsonArray out = new JsonArray();
        for (JsonElement g : store.list(o, "goals")) {
            JsonObject goal = g.getAsJsonObject();
            int id = Json.integer(goal, "goalGroupID", 0);
            boolean done = m.completedOfferGoals.contains(Json.str(o, "id", "") + ":" + id);
            int payout = Json.integer(goal, "payout", 0);
            out.add(Json.obj("goalGroupID", id, "description", Json.str(goal, "description", ""),
                    "formattedPayout", Json.dollars(payout), "completed", done, "totalEarned", done ? payout : 0,
                    "payout", payout, "completions", new JsonArray()));
        }
        return out;
    }

    private boolean started(JsonObject o, Member m) {
        for (String key : m.completedOfferGoals) if (key.startsWith(Json.str(o, "id", "") + ":")) return true;
        return false;
    }

    private boolean allGoalsDone(JsonObject o, Member m) {
        for (JsonElement g : store.list(o, "goals")) {
            if (!m.completedOfferGoals.contains(Json.str(o, "id", "") + ":" + Json.integer(g.getAsJsonObject(), "goalGroupID", 0))) return false;
        }
        return true;
    }

    /** Page n (0 and 1 both mean the first) of size items; size 0 means all. */
    static <T> List<T> page(List<T> items, int number, int size) {
        if (size <= 0) return items;
        int from = Math.max(0, number - 1) * size;
        return from >= items.size() ? new ArrayList<>() : items.subList(from, Math.min(items.size(), from + size));
    }
}
