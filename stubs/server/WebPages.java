// Stand-in for the app's backend server (see BackendServer): the web pages and images the app opens from the
// hosts apm-124 hands out - plain HTML pages that name what they are and hold the app links they lead to.
package server;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

import javax.imageio.ImageIO;

final class WebPages {
    static final class Content {
        final int status;
        final String type;
        final byte[] body;

        Content(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }
    }

    private final Store store;
    private final AccountHandler account;
    private final OffersHandler offers;

    WebPages(Store store, AccountHandler account, OffersHandler offers) {
        this.store = store;
        this.account = account;
        this.offers = offers;
    }

    Content page(Request req) {
        String path = req.path;
        if (path.matches(".*\\.(png|jpe?g|gif|webp)$")) return image(path);
        switch (path) {
            case "/verify_email":
                return html("Email verification", "<p>" + esc(account.verifyEmailLink(req)) + "</p>", "cashsite://home");
            case "/reset_password":
                return html("Reset password", "<p>" + esc(account.resetPasswordLink(req)) + "</p>", "cashsite://login");
            case "/offer":
                return offerPage(req);
            case "/offer/complete":
                return offerComplete(req);
            default:
                break;
        }
        String cmd = req.query.get("cmd");
        String title = cmd != null ? "Page " + cmd : "Page " + path;
        StringBuilder links = new StringBuilder();
        for (String link : AccountHandler.stringList(store.list("appLinks"))) links.append(link).append(' ');
        return html(title, "<p>This page of " + esc(store.section("site").get("name").getAsString()) + " is served by the stand-in server"
                + (req.query.isEmpty() ? "" : " (" + esc(req.query.toString()) + ")") + ".</p>", links.toString().trim().split(" "));
    }

    private Content offerPage(Request req) {
        com.google.gson.JsonObject o = offers.offer(req.get("id"));
        if (o == null) return html("Offer not found", "<p>No offer " + esc(req.get("id", "")) + ".</p>", "cashsite://offers");
        Store.Session s = store.session(req.sessionToken());
        StringBuilder body = new StringBuilder("<p>" + esc(Json.str(o, "copy", "")) + "</p><ul>");
        for (com.google.gson.JsonElement g : store.list(o, "goals")) {
            com.google.gson.JsonObject goal = g.getAsJsonObject();
            int id = Json.integer(goal, "goalGroupID", 0);
            boolean done = s != null && s.member.completedOfferGoals.contains(Json.str(o, "id", "") + ":" + id);
            body.append("<li>").append(esc(Json.str(goal, "description", ""))).append(" - ")
                    .append(Json.dollars(Json.integer(goal, "payout", 0)));
            if (done) body.append(" (complete)");
            else if (s != null) body.append(" <a href=\"").append(store.url("offer/complete?id=" + Json.str(o, "id", "")
                    + "&goal=" + id + "&session=" + s.token)).append("\">Complete</a>");
            body.append("</li>");
        }
        body.append("</ul>");
        if (s == null) body.append("<p>Log in to take part.</p>");
        return html("Offer: " + Json.str(o, "header", ""), body.toString(), "cashsite://offers");
    }

    private Content offerComplete(Request req) {
        Store.Session s = store.session(req.sessionToken());
        if (s == null) return html("Not Logged In", "<p>Not Logged In</p>", "cashsite://login");
        String result = offers.completeGoal(s.member, req.get("id"), req.getInt("goal", -1));
        return html("Offer progress", "<p>" + esc(result) + "</p>", "cashsite://offers");
    }

    private static Content html(String title, String body, String... appLinks) {
        StringBuilder sb = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>")
                .append(esc(title)).append("</title></head><body><h1>").append(esc(title)).append("</h1>").append(body);
        if (appLinks.length > 0 && !appLinks[0].isEmpty()) {
            sb.append("<ul>");
            for (String link : appLinks) sb.append("<li><a href=\"").append(link).append("\">").append(link).append("</a></li>");
            sb.append("</ul>");
        }
        sb.append("</body></html>");
        return new Content(200, "text/html; charset=utf-8", sb.toString().getBytes(StandardCharsets.UTF_8));
    }

    /** A plain square in a colour taken from the path, so each picture the catalogue names looks different. */
    private static Content image(String path) {
        BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB((path.hashCode() & 0xff) / 255f, 0.45f, 0.9f);
        for (int y = 0; y < 64; y++) for (int x = 0; x < 64; x++) img.setRGB(x, y, rgb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return new Content(200, "image/png", out.toByteArray());
    }

    static String esc(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
