// Stand-in for the app's backend server (see BackendServer): Win-It codes - a code is checked against the
// codes of data.json and pays once per member.
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Locale;

final class WinItHandler {
    private final Store store;

    WinItHandler(Store store) {
        this.store = store;
    }

    /** apm-11: token, pcode -> the code's prize is paid, or status 400 with why not. */
    JsonElement redeem(Request req) {
        Member m = store.member(req);
        String code = req.get("pcode", "").trim().toUpperCase(Locale.US);
        JsonObject found = store.find(store.list("winItCodes"), "code", code);
        if (found == null) return Json.obj("status", 400, "message", "Sorry, " + code + " is not a valid code.");
        synchronized (m) {
            if (!m.redeemedCodes.add(code)) return Json.obj("status", 400, "message", "You have already redeemed this code.");
            int amount = Json.integer(found, "amount", 0);
            m.earn(amount, "Win-It: " + code);
            return Json.obj("status", 200, "message", Json.str(found, "message", "You won " + Json.dollars(amount) + "!"));
        }
    }
}
