// Stand-in for the app's backend server (see BackendServer): online shopping - merchants of data.json with
// their coupons and deals, and each member's favourite merchants.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class ShopHandler {
    private final Store store;

    ShopHandler(Store store) {
        this.store = store;
    }

    /** apm-74: token, sort (all, popular, favorites, featured) -> the merchants. */
    JsonElement merchants(Request req) {
        Member m = store.member(req);
        String sort = req.get("sort", "all");
        JsonArray out = new JsonArray();
        for (JsonElement e : store.list("merchants")) {
            JsonObject mer = e.getAsJsonObject();
            String id = Json.str(mer, "merchantID", "");
            if ("favorites".equals(sort) && !m.favoriteMerchants.contains(id)) continue;
            if ("popular".equals(sort) && !mer.has("popular")) continue;
            if ("featured".equals(sort) && !mer.has("featured")) continue;
            out.add(merchant(mer, m));
        }
        return Json.obj("status", 200, "message", "OK", "merchants", out);
    }

    /** apm-78: token, id -> the merchant with its terms, coupons and deals; an unknown id is an HTTP 404. */
    Object merchantDetails(Request req) {
        Member m = store.member(req);
        JsonObject mer = store.find(store.list("merchants"), "merchantID", req.get("id"));
        if (mer == null) return new WebPages.Content(404, "application/json; charset=utf-8", Json.GSON.toJson(
                Json.obj("status", 404, "message", "Merchant not found")).getBytes(java.nio.charset.StandardCharsets.UTF_8));
        JsonObject out = merchant(mer, m);
        out.addProperty("description", Json.str(mer, "description", ""));
        out.add("terms", store.list(mer, "terms"));
        JsonArray coupons = new JsonArray();
        for (JsonElement c : store.list(mer, "coupons")) {
            JsonObject coupon = c.getAsJsonObject();
            coupons.add(Json.obj("couponCode", Json.str(coupon, "couponCode", ""), "description", Json.str(coupon, "description", ""),
                    "clickUrl", click(mer) + "&coupon=" + Json.str(coupon, "couponCode", ""), "endDate", Json.str(coupon, "endDate", null)));
        }
        JsonArray deals = new JsonArray();
        for (JsonElement d : store.list(mer, "deals")) {
            JsonObject deal = d.getAsJsonObject();
            deals.add(Json.obj("description", Json.str(deal, "description", ""), "clickUrl", click(mer),
                    "endDate", Json.str(deal, "endDate", null)));
        }
        out.add("coupons", coupons);
        out.add("deals", deals);
        return Json.obj("status", 200, "merchant", out);
    }

    /** apm-43: token, merchantid -> the merchant is a favourite. */
    JsonElement addFavorite(Request req) {
        return favorite(req, true);
    }

    /** apm-44: token, merchantid -> the merchant is no longer a favourite. */
    JsonElement removeFavorite(Request req) {
        return favorite(req, false);
    }

    private JsonElement favorite(Request req, boolean add) {
        Member m = store.member(req);
        String id = req.get("merchantid", req.get("merchantID", ""));
        if (store.find(store.list("merchants"), "merchantID", id) == null) {
            return Json.obj("success", false, "error_message", "Merchant not found");
        }
        synchronized (m) {
            if (add) m.favoriteMerchants.add(id);
            else m.favoriteMerchants.remove(id);
        }
        return Json.obj("success", true, "error_message", null);
    }

    JsonObject merchantById(String id) {
        return store.find(store.list("merchants"), "merchantID", id);
    }

    private JsonObject merchant(JsonObject mer, Member m) {
        String id = Json.str(mer, "merchantID", "");
        return Json.obj("merchantID", Json.integer(mer, "merchantID", 0), "merchantName", Json.str(mer, "merchantName", ""),
                "bgImageUrl", store.url(Json.str(mer, "bgImageUrl", "")), "colorLogoImageUrl", store.url(Json.str(mer, "colorLogoImageUrl", "")),
                "payoutFormatted", "Up to " + Json.str(mer, "payoutCashback", "") + " Cash Back", "payoutCashback", Json.str(mer, "payoutCashback", ""),
                "saleFormatted", Json.str(mer, "saleCashback", "").isEmpty() ? null : "Now " + Json.str(mer, "saleCashback", "") + " Cash Back",
                "saleCashback", Json.str(mer, "saleCashback", ""), "isFavorite", m.favoriteMerchants.contains(id),
                "isButtonMerchant", mer.has("isButtonMerchant") && mer.get("isButtonMerchant").getAsBoolean(),
                "clickUrl", click(mer), "sourceUrl", store.url(Json.str(mer, "colorLogoImageUrl", "")));
    }

    private String click(JsonObject mer) {
        return store.url("?cmd=ac-redirect-app&webview=0&appid=59&appversion=13&mc=" + Json.str(mer, "merchantID", "") + "&session={{session}}");
    }
}
