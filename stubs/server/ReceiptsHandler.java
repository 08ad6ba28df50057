// Stand-in for the app's backend server (see BackendServer): in-store offers and stores of data.json, each
// member's clipped list and favourite stores, receipt upload (pays the clipped offers the receipt's products
// meet), manual review, banners, categories and the verification check.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

final class ReceiptsHandler {
    private final Store store;
    private final Set<String> uploadedReceipts = new LinkedHashSet<>();
    private long nextUploadId = 1000;

    ReceiptsHandler(Store store) {
        this.store = store;
    }

    private JsonObject inStore() {
        return store.section("inStore");
    }

    /**
     * apm-80: token and one of myList=true (the member's clipped list), categoryID, merchantID (+medium),
     * sortType -> the matching in-store offers and what they pay together.
     */
    JsonElement offers(Request req) {
        Member m = store.member(req);
        boolean myList = req.getBool("myList");
        String category = req.get("categoryID");
        String merchant = req.get("merchantID");
        String medium = req.get("medium");
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : store.list(inStore(), "offers")) {
            JsonObject o = e.getAsJsonObject();
            if (myList && !m.clippedOffers.contains(Json.str(o, "offerID", ""))) continue;
            if (category != null && !category.isEmpty() && !AccountHandler.stringList(store.list(o, "categories")).contains(category)) continue;
            if (merchant != null && !merchant.isEmpty() && !AccountHandler.stringList(store.list(o, "merchants")).contains(merchant)) continue;
            if (medium != null && !medium.isEmpty() && !offerMediums(o).contains(medium)) continue;
            found.add(o);
        }
        int sort = req.getInt("sortType", 0);
        if (sort == 1) found.sort(Comparator.comparingInt((JsonObject o) -> Json.integer(o, "award", 0)).reversed());
        else if (sort == 2) found.sort(Comparator.comparing((JsonObject o) -> Json.str(o, "expirationDate", "")));
        JsonArray data = new JsonArray();
        int total = 0;
        for (JsonObject o : found) {
            JsonObject row = offer(o, m);
            // the member's own list: its boxes are ticked to take an offer off the list
            if (myList) row.addProperty("addedToList", false);
            data.add(row);
            total += Json.integer(o, "award", 0);
        }
        JsonObject reply = ok("OK");
        reply.addProperty("totalAwardsAvailable", total);
        reply.addProperty("totalAwardsFormat", Json.dollars(total));
        reply.add("data", data);
        return reply;
    }

    /** apm-81: token, offerID -> the offer's details. */
    JsonElement offerDetails(Request req) {
        Member m = store.member(req);
        JsonObject o = store.find(store.list(inStore(), "offers"), "offerID", req.get("offerID"));
        if (o == null) return error(404, "Offer not found");
        JsonArray restrict = new JsonArray();
        for (String id : AccountHandler.stringList(store.list(o, "merchants"))) {
            JsonObject s = store.find(store.list(inStore(), "merchants"), "id", id);
            if (s != null) restrict.add(Json.obj("merchantID", id, "merchantName", Json.str(s, "name", ""),
                    "logoUrl", store.url(Json.str(s, "logoUrl", "")), "mediums", s.get("mediums")));
        }
        int award = Json.integer(o, "award", 0);
        JsonObject data = Json.obj("addedToList", m.clippedOffers.contains(Json.str(o, "offerID", "")), "allowRawHtml", false,
                "anyReceiptEligible", false, "categoryIDs", o.get("categories"), "conditions", Json.str(o, "line2", ""),
                "eligibleMediums", offerMediumsArray(o), "eligibleProducts", o.get("products"),
                "expirationDate", Json.str(o, "expirationDate", ""), "featured", o.has("featured"),
                "imageUrl", store.url("ucontent/pimages/o" + Json.str(o, "offerID", "") + ".png"), "isIncentivized", true,
                "line1", Json.str(o, "line1", ""), "line2", Json.str(o, "line2", ""), "line3", Json.str(o, "line3", ""),
                "line4", Json.dollars(award), "longDescription", Json.str(o, "line1", "") + " - " + Json.str(o, "line2", ""),
                "offerID", Json.str(o, "offerID", ""), "purchaseQuantity", Json.integer(o, "purchaseQuantity", 1),
                "restrictToMerchants", restrict, "restrictedToMerchants", restrict.size() > 0,
                "shortDescription", Json.str(o, "line1", ""), "startDate", "",
                "buyingOptions", new JsonArray());
        JsonObject reply = ok("OK");
        reply.add("data", data);
        return reply;
    }

    /** apm-83: token, offerID, action add|remove -> the member's clipped list changes. */
    JsonElement clip(Request req) {
        Member m = store.member(req);
        String id = req.get("offerID", "");
        if (store.find(store.list(inStore(), "offers"), "offerID", id) == null) return error(404, "Offer not found");
        synchronized (m) {
            if ("remove".equals(req.get("action"))) {
                m.clippedOffers.remove(id);
                return ok("Removed from your list");
            }
            int max = Integer.parseInt(Json.str(store.section("settings"), "MAX_OFFERS", "10"));
            if (!m.clippedOffers.contains(id) && m.clippedOffers.size() >= max) return error(400, "Your list is full (" + max + " offers).");
            m.clippedOffers.add(id);
            return ok("Added to your list");
        }
    }

    /** apm-84: token [, merchantID, medium, getRecent, getUploadList] -> the stores. */
    JsonElement stores(Request req) {
        Member m = store.member(req);
        String merchant = req.get("merchantID");
        String medium = req.get("medium");
        JsonArray data = new JsonArray();
        for (JsonElement e : store.list(inStore(), "merchants")) {
            JsonObject s = e.getAsJsonObject();
            if (merchant != null && !merchant.isEmpty() && !merchant.equals(Json.str(s, "id", ""))) continue;
            if (medium != null && !medium.isEmpty() && !AccountHandler.stringList(store.list(s, "mediums")).contains(medium)) continue;
            if (req.getBool("getRecent") && !hasClipped(m, Json.str(s, "id", ""))) continue;
            data.add(storeJson(s, m));
        }
        JsonObject reply = ok("OK");
        reply.add("data", data);
        reply.addProperty("receiptUploadEnabled", true);
        return reply;
    }

    /** apm-110: token, merchantID, favorite -> the store is a favourite of the member or not. */
    JsonElement favoriteStore(Request req) {
        Member m = store.member(req);
        String id = req.get("merchantID", "");
        if (store.find(store.list(inStore(), "merchants"), "id", id) == null) return Json.obj("success", false);
        synchronized (m) {
            if (req.getBool("favorite")) m.favoriteStores.add(id);
            else m.favoriteStores.remove(id);
        }
        return Json.obj("success", true);
    }

    /** apm-115: token [, merchantID] -> the categories (those with offers at that store). */
    JsonElement categories(Request req) {
        store.member(req);
        String merchant = req.get("merchantID");
        JsonArray data = new JsonArray();
        for (JsonElement e : store.list(inStore(), "categories")) {
            JsonObject c = e.getAsJsonObject();
            String id = Json.str(c, "id", "");
            boolean used = false;
            for (JsonElement oe : store.list(inStore(), "offers")) {
                JsonObject o = oe.getAsJsonObject();
                if (AccountHandler.stringList(store.list(o, "categories")).contains(id)
                        && (merchant == null || merchant.isEmpty() || AccountHandler.stringList(store.list(o, "merchants")).contains(merchant))) used = true;
            }
            if (used) data.add(Json.obj("id", id, "name", Json.str(c, "name", ""), "typeID", Json.str(c, "typeID", ""),
                    "url", store.url("ucontent/pimages/c" + id + ".png")));
        }
        JsonObject reply = ok("OK");
        reply.add("data", data);
        return reply;
    }

    /** apm-117: token -> whether the member must verify the phone before uploading receipts. */
    JsonElement checkVerification(Request req) {
        Member m = store.member(req);
        JsonObject reply = ok("OK");
        reply.addProperty("require_reverification", false);
        reply.addProperty("requiresVerification", !m.otpVerified);
        reply.addProperty("verificationUrl", store.url("verify_phone?session={{session}}"));
        return reply;
    }

    /** apm-93: token -> the receipts home banners. */
    JsonElement banners(Request req) {
        store.member(req);
        JsonArray data = new JsonArray();
        for (JsonElement e : store.list(inStore(), "banners")) {
            JsonObject b = e.getAsJsonObject();
            data.add(Json.obj("bannerID", Json.str(b, "bannerID", ""), "clickUrl", "cashsite://receipts",
                    "imageUrl", store.url(Json.str(b, "imageUrl", "")), "isNative", true, "nativeViewType", "ROLLUP",
                    "offerID", Json.str(b, "offerID", "")));
        }
        JsonObject reply = ok("OK");
        reply.add("data", data);
        return reply;
    }

    /** apm-94: token, bannerID -> the offers the banner rolls up. */
    JsonElement rollup(Request req) {
        Member m = store.member(req);
        JsonObject b = store.find(store.list(inStore(), "banners"), "bannerID", req.get("bannerID"));
        if (b == null) return Json.obj("status", 404, "data", null);
        JsonArray offers = new JsonArray();
        for (String id : AccountHandler.stringList(store.list(b, "offers"))) {
            JsonObject o = store.find(store.list(inStore(), "offers"), "offerID", id);
            if (o == null) continue;
            JsonObject full = offer(o, m);
            full.addProperty("allowRawHtml", false);
            full.addProperty("conditions", Json.str(o, "line2", ""));
            full.addProperty("line1", Json.str(o, "line1", ""));
            full.addProperty("line5", "");
            full.addProperty("longDescription", Json.str(o, "line1", "") + " - " + Json.str(o, "line2", ""));
            full.addProperty("purchaseQuantity", String.valueOf(Json.integer(o, "purchaseQuantity", 1)));
            full.addProperty("redemptionsPerClaim", "1");
            full.addProperty("shortDescription", Json.str(o, "line1", ""));
            full.addProperty("squareImageUrl", full.get("imageUrl").getAsString());
            full.addProperty("startDate", "");
            offers.add(full);
        }
        return Json.obj("status", 200, "data", Json.obj("instoreOffers", offers, "onlineMerchantID", Json.str(b, "onlineMerchantID", ""),
                "shoplyNativeBannerView", "rollup", "subtitle", Json.str(b, "subtitle", ""), "title", Json.str(b, "title", "")));
    }

    /**
     * apm-87 (multipart): token, merchantID, offerIDs, imageCount, receipt (JSON with products), blinkReceiptID,
     * img0.. -> each named offer that is on the member's list, is good at that store and whose products are on
     * the receipt is confirmed and paid (and leaves the list); a listed offer of that store whose product was not read goes to manual review, the others are rejected, each with why.
     */
    JsonElement uploadReceipt(Request req) {
        Member m = store.member(req);
        String merchant = req.get("merchantID", "");
        if (store.find(store.list(inStore(), "merchants"), "id", merchant) == null) return uploadError(2, "Please choose the store of the receipt.");
        if (req.files.isEmpty()) return uploadError(1, "Please take a picture of the receipt.");
        String receiptId = req.get("blinkReceiptID", "");
        synchronized (uploadedReceipts) {
            if (!receiptId.isEmpty() && !receiptId.equals("null") && !uploadedReceipts.add(receiptId)) {
                return uploadError(3, "This receipt was already uploaded.");
            }
        }
        List<JsonObject> products = products(req.get("receipt"));
        JsonArray confirmed = new JsonArray();
        JsonArray rejected = new JsonArray();
        JsonArray review = new JsonArray();
        int paid = 0;
        synchronized (m) {
            for (String id : req.get("offerIDs", "").split(",")) {
                id = id.trim();
                if (id.isEmpty()) continue;
                JsonObject o = store.find(store.list(inStore(), "offers"), "offerID", id);
                String why = null;
                if (o == null) why = "This offer does not exist.";
                else if (!m.clippedOffers.contains(id)) why = "This offer is not on your list.";
                else if (!AccountHandler.stringList(store.list(o, "merchants")).contains(merchant)) why = "This offer is not good at this store.";
                else if (bought(o, products) < Json.integer(o, "purchaseQuantity", 1)) why = "We could not find this product on your receipt.";
                if (o == null) continue;
                JsonObject row = offer(o, m);
                row.addProperty("uploadOfferID", id);
                if (why == null) {
                    int award = Json.integer(o, "award", 0);
                    m.earn(award, "Receipt: " + Json.str(o, "line1", ""));
                    m.clippedOffers.remove(id);
                    paid += award;
                    row.addProperty("addedToList", false);
                    confirmed.add(row);
                } else {
                    row.addProperty("shortErrorStr", why);
                    row.addProperty("errorStr", why);
                    // a listed offer of this store whose product was not read: the member may ask for a review
                    (why.startsWith("We could not") ? review : rejected).add(row);
                }
            }
            m.receiptUploads++;
        }
        JsonObject data = new JsonObject();
        data.add("confirmed", confirmed.size() == 0 ? null : Json.obj("offers", confirmed, "totalAward", Json.dollars(paid), "totalAwardCashback", ""));
        data.add("rejected", rejected.size() == 0 ? null : Json.obj("offers", rejected, "totalAward", Json.dollars(0), "totalAwardCashback", ""));
        data.add("manualReview", review.size() == 0 ? null : Json.obj("offers", review, "totalAward", Json.dollars(0), "totalAwardCashback", ""));
        JsonObject reply = ok(confirmed.size() > 0 ? "You earned " + Json.dollars(paid) + "." : "No offers were confirmed.");
        reply.add("data", data);
        reply.add("errorCode", null);
        synchronized (uploadedReceipts) {
            reply.addProperty("receiptUploadID", nextUploadId++);
        }
        reply.add("loyaltyAccountScanData", Json.obj("bonusAwarded", false, "bonusAwardAmountFormatted", ""));
        return reply;
    }

    /** apm-92: token, uploadOfferIDs -> the rejected offers are sent for manual review. */
    JsonElement manualReview(Request req) {
        Member m = store.member(req);
        String ids = req.get("uploadOfferIDs", "").trim();
        if (ids.isEmpty()) return error(400, "No offers to review.");
        synchronized (m) {
            m.manualReviews.add(ids);
        }
        return ok("Thanks! We will review your receipt within 48 hours.");
    }

    private JsonObject offer(JsonObject o, Member m) {
        String id = Json.str(o, "offerID", "");
        JsonArray restrict = new JsonArray();
        for (String sid : AccountHandler.stringList(store.list(o, "merchants"))) {
            JsonObject s = store.find(store.list(inStore(), "merchants"), "id", sid);
            if (s != null) restrict.add(Json.obj("id", sid, "name", Json.str(s, "name", ""),
                    "source_url", store.url(Json.str(s, "logoUrl", "")), "mediums", s.get("mediums")));
        }
        int award = Json.integer(o, "award", 0);
        return Json.obj("offerID", id, "imageUrl", store.url("ucontent/pimages/o" + id + ".png"),
                "rectangleImageUrl", store.url("ucontent/pimages/o" + id + "r.png"), "line1", Json.str(o, "line1", ""),
                "line2", Json.str(o, "line2", ""), "line3", Json.str(o, "line3", ""), "line4", Json.dollars(award),
                "line6", "Expires " + Json.str(o, "expirationDate", ""), "award", Json.dollars(award),
                "expirationDate", Json.str(o, "expirationDate", ""), "featured", o.has("featured"), "notManyLeft", false,
                "addedToList", m.clippedOffers.contains(id), "restrictedToMerchants", restrict.size() > 0,
                "restrictToMerchants", restrict, "receiptChallengeID", 0, "clippedInReceiptChallenge", false,
                "anyReceiptEligible", false, "purchaseQuantity", Json.integer(o, "purchaseQuantity", 1),
                "eligibleMediums", offerMediumsArray(o), "isIncentivized", true, "uploadOfferID", "", "surveyUrl", "");
    }

    private JsonObject storeJson(JsonObject s, Member m) {
        String id = Json.str(s, "id", "");
        return Json.obj("id", id, "name", Json.str(s, "name", ""), "logoUrl", store.url(Json.str(s, "logoUrl", "")),
                "colorLogoImageUrl", store.url(Json.str(s, "logoUrl", "")), "mediums", s.get("mediums"),
                "isFav", m.favoriteStores.contains(id), "hasOfferOnMyList", hasClipped(m, id), "isFeatured", false,
                "isLoyaltyAccountLinked", false, "desc1", Json.str(s, "desc1", ""), "desc2", "", "desc3", "",
                "loyaltyLinkingInfo", Json.obj("loyaltyLinkingEnabled", false, "registrationLink", "",
                        "bgImageURL", store.url(Json.str(s, "logoUrl", "")), "blinkMerchantID", Json.integer(s, "blinkMerchantID", -1),
                        "tutorialText1", "", "tutorialText2", ""));
    }

    private boolean hasClipped(Member m, String storeId) {
        for (String id : m.clippedOffers) {
            JsonObject o = store.find(store.list(inStore(), "offers"), "offerID", id);
            if (o != null && AccountHandler.stringList(store.list(o, "merchants")).contains(storeId)) return true;
        }
        return false;
    }

    private Set<String> offerMediums(JsonObject o) {
        Set<String> out = new LinkedHashSet<>();
        for (String sid : AccountHandler.stringList(store.list(o, "merchants"))) {
            JsonObject s = store.find(store.list(inStore(), "merchants"), "id", sid);
            if (s != null) out.addAll(AccountHandler.stringList(store.list(s, "mediums")));
        }
        return out;
    }

    private JsonArray offerMediumsArray(JsonObject o) {
        return Json.array(offerMediums(o));
    }

    /** The products of the receipt JSON (products and each shipment's products). */
    private static List<JsonObject> products(String receipt) {
        List<JsonObject> out = new ArrayList<>();
        try {
            JsonObject r = JsonParser.parseString(receipt).getAsJsonObject();
            if (r.has("products")) for (JsonElement p : r.getAsJsonArray("products")) out.add(p.getAsJsonObject());
            if (r.has("shipments")) {
                for (JsonElement s : r.getAsJsonArray("shipments")) {
                    JsonObject sh = s.getAsJsonObject();
                    if (sh.has("products")) for (JsonElement p : sh.getAsJsonArray("products")) out.add(p.getAsJsonObject());
                }
            }
        } catch (RuntimeException e) {
            // no readable receipt: no products
        }
        return out;
    }

    /** How many of the offer's products the receipt holds (by name or description, quantity counted). */
    private int bought(JsonObject o, List<JsonObject> products) {
        int n = 0;
        for (JsonObject p : products) {
            if (p.has("isVoided") && p.get("isVoided").getAsBoolean()) continue;
            String text = (Json.str(p, "productName", "") + " " + Json.str(p, "productDescription", "")).toLowerCase(Locale.US);
            for (String keyword : AccountHandler.stringList(store.list(o, "products"))) {
                if (text.contains(keyword.toLowerCase(Locale.US))) {
                    n += Math.max(1, Math.round(p.has("quantity") ? p.get("quantity").getAsFloat() : 1f));
                    break;
                }
            }
        }
        return n;
    }

    private static JsonObject ok(String message) {
        return Json.obj("status", 200, "errors", new String[0], "message", message);
    }

    private static JsonObject error(int status, String message) {
        return Json.obj("status", status, "errors", new String[]{message}, "message", message);
    }

    private static JsonObject uploadError(int code, String message) {
        JsonObject reply = error(400, message);
        reply.add("data", null);
        reply.addProperty("errorCode", code);
        return reply;
    }
}
