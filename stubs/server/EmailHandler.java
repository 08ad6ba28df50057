// Stand-in for the app's backend server (see BackendServer): paid emails (data.json) and the member's own
// messages (codes and links the server sends), with read state; a paid email pays once.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;

final class EmailHandler {
    private final Store store;

    EmailHandler(Store store) {
        this.store = store;
    }

    /** apm-107: token -> the member's messages, newest first. */
    JsonElement list(Request req) {
        Member m = store.member(req);
        JsonArray out = new JsonArray();
        synchronized (m) {
            for (int i = m.messages.size() - 1; i >= 0; i--) {
                Member.Message msg = m.messages.get(i);
                out.add(Json.obj("msgID", msg.id, "subject", msg.subject, "sent", Instant.ofEpochMilli(msg.sent).toString(),
                        "read", m.readEmails.contains(msg.id)));
            }
            JsonArray emails = store.list("emails");
            for (int i = emails.size() - 1; i >= 0; i--) {
                JsonObject e = emails.get(i).getAsJsonObject();
                String id = Json.str(e, "msgID", "");
                out.add(Json.obj("msgID", id, "subject", Json.str(e, "subject", ""), "sent", Json.str(e, "sent", ""),
                        "read", m.readEmails.contains(id)));
            }
        }
        return Json.obj("messages", out, "status", 200, "message", "OK");
    }

    /** apm-108: token, msgID -> the message; it is now read, and a paid email pays the first time. */
    JsonElement details(Request req) {
        Member m = store.member(req);
        String id = req.get("msgID", "");
        synchronized (m) {
            for (Member.Message msg : m.messages) {
                if (msg.id.equals(id)) {
                    m.readEmails.add(id);
                    return Json.obj("msg", Json.obj("msgID", id, "subject", msg.subject, "body", msg.body, "read", true),
                            "status", 200, "message", "OK");
                }
            }
            JsonObject e = store.find(store.list("emails"), "msgID", id);
            if (e == null) return Json.obj("msg", null, "status", 404, "message", "Message not found");
            m.readEmails.add(id);
            m.done("email");
            int payout = Json.integer(e, "payout", 0);
            String note = "";
            if (payout > 0 && m.paidEmails.add(id)) {
                m.earn(payout, "Email: " + Json.str(e, "subject", ""));
                note = "<p>You earned " + Json.dollars(payout) + " for reading this email.</p>";
            }
            return Json.obj("msg", Json.obj("msgID", id, "subject", Json.str(e, "subject", ""),
                    "body", note + Json.str(e, "body", ""), "read", true), "status", 200, "message", "OK");
        }
    }

    /** GET /get_mail_details: session, email_id -> the message in the older shape (read, paid once, as apm-108). */
    JsonElement mailDetailsOld(Request req) {
        req.fields.put("msgID", req.get("email_id", ""));
        JsonObject reply = details(req).getAsJsonObject();
        JsonElement msg = reply.get("msg");
        if (msg == null || msg.isJsonNull()) return Json.obj("success", false, "error_message", "Message not found");
        JsonObject o = msg.getAsJsonObject();
        return Json.obj("success", true, "id", Json.str(o, "msgID", ""), "title", Json.str(o, "subject", ""),
                "html", Json.str(o, "body", ""), "mailingRead", true);
    }

    static int unreadCount(Store store, Member m) {
        synchronized (m) {
            int n = 0;
            for (Member.Message msg : m.messages) if (!m.readEmails.contains(msg.id)) n++;
            for (JsonElement e : store.list("emails")) {
                if (!m.readEmails.contains(Json.str(e.getAsJsonObject(), "msgID", ""))) n++;
            }
            return n;
        }
    }
}
