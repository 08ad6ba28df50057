// Stand-in for the app's backend server (see BackendServer): the tracking calls the app sends (ad data,
// clicks, permissions, NPS answers, landing page, advertising id): recorded for the member, or for the device
// before anyone logs in.
package server;

import com.google.gson.JsonElement;

final class TrackingHandler {
    private final Store store;

    TrackingHandler(Store store) {
        this.store = store;
    }

    /** Any tracking path: records path and fields; answers success. */
    JsonElement track(Request req) {
        Store.Session s = store.session(req.sessionToken());
        String event = req.path + " " + req.fields + (req.query.isEmpty() ? "" : " " + req.query);
        if (s != null) {
            synchronized (s.member) {
                s.member.events.add(event);
            }
        } else {
            store.deviceEvents.add(event);
        }
        return Json.obj("success", true, "error_message", null);
    }

    /** GET /app_click: session, offer_id, location_id -> recorded; the notification id it answers with. */
    JsonElement appClick(Request req) {
        track(req);
        return Json.obj("success", true, "notification_id", store.newId(4));
    }

    /** POST /social_tracker: session, url_code, platform -> recorded; the share link. */
    JsonElement socialLink(Request req) {
        Member m = store.member(req);
        track(req);
        return Json.obj("success", true, "url", store.url("join?ref=" + m.id + "&code=" + req.get("url_code", "")),
                "platform", req.get("platform", ""));
    }
}
