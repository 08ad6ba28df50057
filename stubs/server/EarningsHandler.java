// Stand-in for the app's backend server (see BackendServer): the member's balance and earnings history (older
// paths), grouped into categories by what each earning was for.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import java.time.Instant;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class EarningsHandler {
    private final Store store;

    EarningsHandler(Store store) {
        this.store = store;
    }

    /** POST /get_total_balance: session -> the balance. */
    JsonElement totalBalance(Request req) {
        Member m = store.member(req);
        return Json.obj("success", true, "balance", Json.dollars(m.balance), "total_sweeps", "0");
    }

    /** POST /get_current_earnings: session -> earnings per category and the latest earnings. */
    JsonElement currentEarnings(Request req) {
        Member m = store.member(req);
        JsonArray categories = new JsonArray();
        int id = 1;
        for (Map.Entry<String, Integer> e : byCategory(m).entrySet()) {
            categories.add(Json.obj("id", id++, "category", e.getKey(), "balance", Json.dollars(e.getValue()), "details_available", true));
        }
        JsonArray recent = new JsonArray();
        List<Member.Earning> earnings = earnings(m);
        for (int i = earnings.size() - 1; i >= 0 && recent.size() < 10; i--) {
            Member.Earning e = earnings.get(i);
            recent.add(Json.obj("label", e.what, "amount", Json.dollars(e.cents), "isRecent", System.currentTimeMillis() - e.time < 86_400_000L));
        }
        return Json.obj("success", true, "categories", categories, "pending_earnings", new JsonArray(), "recent_earnings", recent,
                "payment_history", new JsonArray(), "recent_sweeps", new JsonArray());
    }

    /** POST /get_balance_category_details: session, category (id from get_current_earnings) -> its earnings. */
    JsonElement categoryDetails(Request req) {
        Member m = store.member(req);
        List<String> names = new ArrayList<>(byCategory(m).keySet());
        int index = req.getInt("category", 0) - 1;
        JsonArray details = new JsonArray();
        if (index >= 0 && index < names.size()) {
            for (Member.Earning e : earnings(m)) {
                if (category(e).equals(names.get(index))) {
                    details.add(Json.obj("description", e.what, "date", Instant.ofEpochMilli(e.time).toString().substring(0, 10),
                            "amount", Json.dollars(e.cents)));
                }
            }
        }
        return Json.obj("success", true, "details", details);
    }

    /** POST /get_recent_sweeps: session -> sweepstakes entries (this server runs none). */
    JsonElement recentSweeps(Request req) {
        store.member(req);
        return Json.obj("success", true, "categories", new JsonArray(), "recent_sweeps", new JsonArray());
    }

    private static List<Member.Earning> earnings(Member m) {
        synchronized (m) {
            return new ArrayList<>(m.earnings);
        }
    }

    private static Map<String, Integer> byCategory(Member m) {
        Map<String, Integer> out = new LinkedHashMap<>();
        for (Member.Earning e : earnings(m)) out.merge(category(e), e.cents, Integer::sum);
        return out;
    }

    /** "Email: Weekly deals" -> "Email"; "Sign-up bonus" stays as it is. */
    private static String category(Member.Earning e) {
        int colon = e.what.indexOf(':');
        return colon > 0 ? e.what.substring(0, colon) : e.what;
    }
}
