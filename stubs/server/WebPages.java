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
    private final SurveysHandler surveys;
    private final ShopHandler shop;
    private final GamesHandler games;

    WebPages(Store store, AccountHandler account, OffersHandler offers, SurveysHandler surveys, ShopHandler shop, GamesHandler games) {
        this.shop = shop;
        this.games = games;
        this.store = store;
        this.account = account;
        this.offers = offers;
        this.surveys = surveys;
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
            case "/survey":
                return surveyPage(req);
            default:
                break;
        }
        if (path.equals("/survey/finish")) {
            Store.Session s = store.session(req.sessionToken());
            com.google.gson.JsonObject survey = surveys.survey(req.get("id"));
            if (s == null) return html("Not Logged In", "<p>Not Logged In</p>", "cashsite://login");
            if (survey == null) return html("Survey not found", "<p>No survey " + esc(req.get("id", "")) + ".</p>", "cashsite://surveys");
            return html("Survey finished", "<p>" + esc(surveys.finish(s.member, survey)) + "</p>", "cashsite://surveys");
        }
        if (path.equals("/arcade") || path.equals("/arcade/score")) return arcade(req);
        if (path.equals("/members/myAccount/ledger") || path.equals("/members/myAccount/activity")) return ledger(req);
        com.google.gson.JsonObject named = store.section("pages").getAsJsonObject(path);
        String cmd = req.query.get("cmd");
        if (named != null) {
            return html(Json.str(named, "title", path), "<p>" + esc(Json.str(named, "text", "")) + "</p>",
                    AccountHandler.stringList(store.list("appLinks")).toArray(new String[0]));
        }
        if ("ac-redirect-app".equals(cmd)) {
            com.google.gson.JsonObject mer = shop.merchantById(req.get("mc"));
            if (mer != null) {
                String coupon = req.get("coupon");
                return html("Shop at " + Json.str(mer, "merchantName", ""), "<p>" + esc(Json.str(mer, "description", ""))
                        + " Earn " + esc(Json.str(mer, "payoutCashback", "")) + " cash back."
                        + (coupon != null ? " Coupon code: " + esc(coupon) + "." : "") + "</p>", "cashsite://shop");
            }
        }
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

    /** GET /arcade?game=ID: the game's page; GET /arcade/score?game=ID&score=N: records the member's score. */
    private Content arcade(Request req) {
        Store.Session s = store.session(req.sessionToken());
        com.google.gson.JsonObject game = store.find(store.list("arcadeGames"), "offer_id", req.get("game"));
        if (game == null) return html("Game not found", "<p>No game " + esc(req.get("game", "")) + ".</p>", "cashsite://games");
        if (s == null) return html("Not Logged In", "<p>Not Logged In</p>", "cashsite://login");
        if (req.path.equals("/arcade/score")) {
            String result = games.recordScore(s.member, Json.str(game, "offer_id", ""), Math.max(0, req.getInt("score", 0)));
            return html("Game over", "<p>" + esc(result) + "</p>", "cashsite://games");
        }
        return html("Game: " + Json.str(game, "title", ""), "<p>" + esc(Json.str(game, "description", "")) + "</p><p>Report a score: "
                + esc(store.url("arcade/score?game=" + Json.str(game, "offer_id", "") + "&score=N&session=" + s.token)) + "</p>", "cashsite://games");
    }

    /** The member's earnings, newest first, with the balance. */
    private Content ledger(Request req) {
        Store.Session s = store.session(req.sessionToken());
        if (s == null) return html("Not Logged In", "<p>Not Logged In</p>", "cashsite://login");
        Member m = s.member;
        StringBuilder body = new StringBuilder("<p>Balance: " + Json.dollars(m.balance) + "</p><table>");
        synchronized (m) {
            for (int i = m.earnings.size() - 1; i >= 0; i--) {
                Member.Earning e = m.earnings.get(i);
                body.append("<tr><td>").append(java.time.Instant.ofEpochMilli(e.time)).append("</td><td>").append(esc(e.what))
                        .append("</td><td>").append(Json.dollars(e.cents)).append("</td></tr>");
            }
        }
        body.append("</table>");
        return html("Account ledger", body.toString(), "cashsite://home");
    }

    private Content surveyPage(Request req) {
        com.google.gson.JsonObject survey = surveys.survey(req.get("id"));
        if (survey == null) return html("Survey not found", "<p>No survey " + esc(req.get("id", "")) + ".</p>", "cashsite://surveys");
        Store.Session s = store.session(req.sessionToken());
        String body = "<p>About " + Json.integer(survey, "loi", 0) + " minutes, pays " + Json.dollars(Json.integer(survey, "sb", 0)) + ".</p>"
                + (s == null ? "<p>Log in to take part.</p>" : "<p><a href=\"" + store.url("survey/finish?id="
                + Json.str(survey, "survey_id", "") + "&session=" + s.token) + "\">Finish survey</a></p>");
        return html("Survey: " + Json.str(survey, "survey_display_name", ""), body, "cashsite://surveys");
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
