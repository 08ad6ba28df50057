// Stand-in for the app's backend server (see BackendServer): accounts - sign up, log in and out, sessions,
// password reset, email and phone verification, profile, settings and the dynamic base URLs.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.regex.Pattern;

final class AccountHandler {
    private static final Pattern EMAIL = Pattern.compile("^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$");
    static final String WRONG_LOGIN = "The email address or password you entered is incorrect.";

    private final Store store;
    private final PayloadCodec payloads = new PayloadCodec(PayloadCodec.keyMaterial());

    AccountHandler(Store store) {
        this.store = store;
    }

    // --- apm commands ---

    /** apm-4: emailAddress, pswd -> new member and session, or status 400 with the failed rule's name. */
    JsonElement signUp(Request req) {
        String email = req.get("emailAddress", "").trim();
        String password = req.get("pswd", "");
        String error = signUpError(email, password);
        if (error != null) {
            return Json.obj("member_id", "", "token", "", "message", signUpMessage(error), "code", 400,
                    "errors", new String[]{error}, "status", 400);
        }
        Member m = createMember(email, password);
        Store.Session s = store.openSession(m);
        req.setCookie = s.token;
        return Json.obj("member_id", m.id, "token", s.token, "message", "Welcome to " + store.section("site").get("name").getAsString() + "!",
                "code", 200, "errors", new String[0], "status", 200);
    }

    /** apm-1: emailAddress, pswd -> the member's session, or status 400 (403 for a member not active) with the server's message. */
    JsonElement login(Request req) {
        Member m = checkPassword(req.get("emailAddress"), req.get("pswd"));
        if (m == null || !"active".equals(m.status)) {
            return Json.obj("member_id", "", "token", "", "swagbucks", 0, "referral_eligible", false, "first_name", "",
                    "last_name", "", "email_address", "", "city", "", "state", "", "zip", "", "country", "",
                    "country_code", "", "message", m == null ? WRONG_LOGIN : statusMessage(m), "status", m == null ? 400 : 403);
        }
        Store.Session s = store.openSession(m);
        req.setCookie = s.token;
        return Json.obj("member_id", m.id, "token", s.token, "swagbucks", m.balance, "referral_eligible", true,
                "first_name", m.firstName, "last_name", m.lastName, "email_address", m.email, "city", m.city,
                "state", m.state, "zip", m.zip, "country", m.country, "country_code", m.countryCode,
                "message", "OK", "status", 200);
    }

    /** apm-2: token -> the session ends (a second logout is harmless). */
    JsonElement logout(Request req) {
        store.closeSession(req.sessionToken());
        req.setCookie = "";
        return Json.obj("status", 200);
    }

    /** apm-3: token -> balance, XP, unread count and verification flags of the member. */
    JsonElement userStatus(Request req) {
        Member m = store.member(req);
        return Json.obj("profile_complete", m.profileAnswers.size() >= store.list("profileQuestions").size(),
                "email_verified", m.emailVerified, "otp_verified", m.otpVerified, "swagbucks", m.balance,
                "status", 200, "xpBalance", m.xp, "inboxCount", EmailHandler.unreadCount(store, m), "logged_in", true,
                "expgrids", String.join("|", stringList(store.list("experiences"))), "registered_date", m.registered,
                "profilerBonus", store.bonus("profiler"), "verificationBonus", store.bonus("verification"));
    }

    /** apm-16: token -> the member's country. */
    JsonElement profile(Request req) {
        Member m = store.member(req);
        return Json.obj("message", Json.obj("country_code", m.countryCode), "code", 200);
    }

    /** apm-15: token -> the server settings of the data file. */
    JsonElement settings(Request req) {
        store.member(req);
        return Json.obj("message", store.section("settings"), "code", 200);
    }

    /** apm-68: emailAddress -> a reset link in the member's inbox (a known address is not revealed either way). */
    JsonElement resetPassword(Request req) {
        return forgotPassword(req.get("emailAddress"));
    }

    /** apm-49: token [, c] -> with c, checks the emailed code; without, sends a new code. */
    JsonElement emailVerification(Request req) {
        Member m = store.member(req);
        String code = req.get("c");
        if (code != null && !code.isEmpty()) {
            if (!verifyEmail(m, code)) return Json.obj("message", "That verification code is not valid.", "status", 400);
            return Json.obj("message", "Your email address is verified.", "status", 200);
        }
        if (m.emailVerified) return Json.obj("message", "Your email address is already verified.", "status", 200);
        sendEmailCode(m);
        return Json.obj("message", "We sent a verification email to " + m.email + ".", "status", 200);
    }

    /** apm-66: token, phone -> a code sent to the phone (delivered to the member's inbox here). */
    JsonElement requestPhoneCode(Request req) {
        Member m = store.member(req);
        String digits = req.get("phone", "").replaceAll("\\D", "");
        if (digits.length() == 11 && digits.startsWith("1")) digits = digits.substring(1);
        if (digits.length() != 10) return general(400, "Please enter a valid 10 digit phone number.");
        m.pendingPhone = digits;
        m.phoneCode = store.newCode(4);
        m.messages.add(new Member.Message("sms-" + store.newId(4), "Your verification code",
                "Your verification code is " + m.phoneCode + " (sent to " + digits + ")."));
        return general(200, "We sent a code to " + digits + ".");
    }

    /** apm-67: token, pin -> the phone is verified when the pin is the code sent. */
    JsonElement verifyPhoneCode(Request req) {
        Member m = store.member(req);
        String pin = req.get("pin", "").trim();
        if (m.phoneCode == null || !m.phoneCode.equals(pin)) return general(400, "The code you entered is not valid.");
        m.otpVerified = true;
        m.phone = m.pendingPhone;
        m.phoneCode = null;
        payVerificationBonus(m);
        return general(200, "Your phone number is verified.");
    }

    /** apm-73: token, status, event -> the permission event is recorded. */
    JsonElement permissionTracker(Request req) {
        // Sent at install as well, before anyone logs in: recorded for the member when there is a session.
        Store.Session s = store.session(req.sessionToken());
        int[] event = {req.getInt("status", 0), req.getInt("event", 0)};
        if (s != null) s.member.permissionEvents.add(event);
        else store.deviceEvents.add("permission status=" + event[0] + " event=" + event[1]);
        return Json.obj("message", "Recorded", "status", 200);
    }

    /** apm-124: the hosts the app uses, all pointing back at this server. */
    JsonElement dynamicBaseUrls(Request req) {
        String origin = store.baseUrl.substring(0, store.baseUrl.length() - 1);
        return Json.obj("260", Json.obj("siteOrigin", origin, "apiOrigin", origin, "routerOrigin", origin,
                "appmOrigin", origin, "cdnRoot", store.url("ucontent/"), "localAppContent", store.url("cdn")));
    }

    // --- older paths (Retrofit 1) ---

    /** POST /login: email+password, or payload (encrypted email, password) -> Login with the encrypted payload. */
    JsonElement loginOld(Request req) {
        String email = req.get("email");
        String password = req.get("password");
        String payload = req.get("payload");
        if (payload != null) {
            JsonObject p = parse(payloads.decode(payload));
            if (p == null) return failure("The request could not be read.");
            email = Json.str(p, "email", null);
            password = Json.str(p, "password", null);
        }
        Member m = checkPassword(email, password);
        if (m == null) return failure(WRONG_LOGIN);
        return loginReply(req, m);
    }

    /** POST /renew: payload (encrypted renew token, member id) -> a new session. */
    JsonElement renew(Request req) {
        JsonObject p = parse(payloads.decode(req.get("payload")));
        Member m = p == null ? null : store.memberById(Json.str(p, "obfuscated_member_id", ""));
        if (m == null || m.renew == null || !m.renew.equals(Json.str(p, "renew", null))) {
            return failure("Your session could not be renewed. Please log in again.");
        }
        return loginReply(req, m);
    }

    /** POST /signup: email, password, confirm_password -> Login with the encrypted payload. */
    JsonElement signUpOld(Request req) {
        String email = req.get("email", "").trim();
        String password = req.get("password", "");
        String confirm = req.get("confirm_password");
        String error = signUpError(email, password);
        if (error != null) return failure(signUpMessage(error));
        if (confirm != null && !confirm.equals(password)) return failure("The passwords do not match.");
        Member m = createMember(email, password);
        Member referrer = store.memberById(req.get("referrer_id", ""));
        if (referrer != null) m.referrer = referrer.id;
        return loginReply(req, m);
    }

    /** POST /forgot_password: email. */
    JsonElement forgotPasswordOld(Request req) {
        return forgotPassword(req.get("email"));
    }

    /** GET /get_phone_verification_status: session -> whether phone verification is still needed. */
    JsonElement phoneVerificationStatus(Request req) {
        Store.Session s = store.session(req.sessionToken());
        if (s == null) return Json.obj("success", false, "error_message", "Invalid session");
        return Json.obj("success", true, "is_verification_required", !s.member.otpVerified,
                "verification_url", store.url("verify_phone?session=" + s.token));
    }

    /** POST /active_tests: session -> the split tests of the data file, keyed by id. */
    JsonElement activeTests(Request req) {
        store.member(req);
        JsonObject tests = new JsonObject();
        for (JsonElement e : store.list("splitTests")) {
            JsonObject t = e.getAsJsonObject();
            tests.add(Json.str(t, "id", "0"), Json.obj("name", Json.str(t, "name", ""),
                    "description", Json.str(t, "description", ""), "member_in_split", Json.str(t, "member_in_split", "")));
        }
        return Json.obj("success", true, "active_tests", tests, "responsehash", Integer.toHexString(tests.toString().hashCode()));
    }

    /** GET or POST /get_profile: session -> the member's profile ("country" is the code, as the app stores and checks it). */
    JsonElement getProfileOld(Request req) {
        Member m = store.member(req);
        return Json.obj("success", true, "first_name", m.firstName, "last_name", m.lastName, "street1", m.street1,
                "street2", m.street2, "city", m.city, "zip", m.zip, "phone", m.phone, "email", m.email, "state", m.state,
                "country", m.countryCode, "birth_date", m.birthDate, "gender", "");
    }

    /** POST /edit_profile: session, profile fields, password with old_password -> the profile is changed. */
    JsonElement editProfileOld(Request req) {
        Member m = store.member(req);
        String password = req.get("password");
        if (password != null && !password.isEmpty()) {
            if (!password(m, req.get("old_password"))) return failure("The current password you provided is invalid.");
            String rule = passwordError(password);
            if (rule != null) return failure(signUpMessage(rule));
            m.password = password;
        }
        String email = req.get("email");
        if (email != null && !email.isEmpty() && !email.equalsIgnoreCase(m.email)) {
            if (!EMAIL.matcher(email).matches()) return failure(signUpMessage("EmailAddress_ValidEmail"));
            if (store.memberByEmail(email) != null) return failure(signUpMessage("EmailAddress_NotExists"));
            return failure("Your email address can be changed by customer support only.");
        }
        m.firstName = req.get("first_name", m.firstName);
        m.lastName = req.get("last_name", m.lastName);
        m.street1 = req.get("street1", m.street1);
        m.street2 = req.get("street2", m.street2);
        m.city = req.get("city", m.city);
        m.state = req.get("state", m.state);
        m.zip = req.get("zip", m.zip);
        m.phone = req.get("phone", m.phone);
        m.birthDate = req.get("birth_date", m.birthDate);
        return Json.obj("success", true, "error_message", null);
    }

    /** POST /resend_activation_email: session. */
    JsonElement resendActivationOld(Request req) {
        Member m = store.member(req);
        if (!m.emailVerified) sendEmailCode(m);
        return Json.obj("success", true);
    }

    /** GET /get_referral_settings: session -> the referral bonus and the members this one referred. */
    JsonElement referralSettingsOld(Request req) {
        Member m = store.member(req);
        JsonObject r = store.section("referral");
        JsonArray referrals = new JsonArray();
        double earnings = 0;
        int percent = Json.integer(r, "recurringPercent", 0);
        for (Member other : store.members()) {
            if (!m.id.equals(other.referrer)) continue;
            int theirs = 0;
            synchronized (other) {
                for (Member.Earning e : other.earnings) theirs += e.cents;
            }
            double share = theirs * percent / 10000.0;
            earnings += share;
            referrals.add(Json.obj("bonus_complete", other.emailVerified, "email", other.email, "friend_earnings", theirs / 100.0,
                    "last_visit", other.registered, "your_share", share));
        }
        double bonus = r.has("bonusAmount") ? r.get("bonusAmount").getAsDouble() : 0;
        int cap = Json.integer(r, "bonusCap", 0);
        return Json.obj("success", true, "bonus_amount", bonus, "bonus_cap", cap, "bonus_count", referrals.size(),
                "is_bonus_eligible", referrals.size() < cap, "earnings", earnings, "is_influencer", false,
                "recurring_earnings_percent", percent, "referrals", referrals, "is_suppressed", false);
    }

    /** POST /get_push_preferences: session -> the notification types of data.json with the member's choices. */
    JsonElement pushPreferencesOld(Request req) {
        Member m = store.member(req);
        JsonArray out = new JsonArray();
        for (JsonElement e : store.list("pushPreferences")) {
            JsonObject p = e.getAsJsonObject();
            String type = Json.str(p, "type", "");
            String chosen = m.pushPreferences.get(type);
            boolean enabled = chosen != null ? "1".equals(chosen) : p.has("enabled") && p.get("enabled").getAsBoolean();
            out.add(Json.obj("type", type, "label", Json.str(p, "name", ""), "checked", enabled));
        }
        return Json.obj("success", true, "preferences", out);
    }

    /** POST /edit_push_preferences: session, TYPE=0|1 for each type -> stored. */
    JsonElement editPushPreferencesOld(Request req) {
        Member m = store.member(req);
        synchronized (m) {
            for (JsonElement e : store.list("pushPreferences")) {
                String type = Json.str(e.getAsJsonObject(), "type", "");
                String v = req.get(type);
                if (v != null) m.pushPreferences.put(type, "1".equals(v) || "true".equals(v) ? "1" : "0");
            }
        }
        return Json.obj("success", true, "error_message", null);
    }

    // --- web links sent in messages ---

    /** GET /verify_email?m=ID&c=CODE: the link of the verification email. */
    String verifyEmailLink(Request req) {
        Member m = store.memberById(req.get("m", ""));
        return m != null && verifyEmail(m, req.get("c")) ? "Your email address is verified." : "This verification link is not valid.";
    }

    /** GET /reset_password?m=ID&c=CODE&pswd=NEW: the link of the reset email sets a new password. */
    String resetPasswordLink(Request req) {
        Member m = store.memberById(req.get("m", ""));
        if (m == null || m.resetCode == null || !m.resetCode.equals(req.get("c"))) return "This reset link is not valid.";
        String password = req.get("pswd");
        if (password == null) return "Open this link with pswd=<new password> to choose a new password.";
        String rule = passwordError(password);
        if (rule != null) return signUpMessage(rule);
        m.password = password;
        m.resetCode = null;
        return "Your password is changed.";
    }

    // --- rules ---

    private Member createMember(String email, String password) {
        Member m = store.addMember(email, password);
        int bonus = store.bonus("signup");
        if (bonus > 0) m.earn(bonus, "Sign-up bonus");
        sendEmailCode(m);
        return m;
    }

    private Member checkPassword(String email, String password) {
        Member m = store.memberByEmail(email);
        return m != null && password(m, password) ? m : null;
    }

    private static boolean password(Member m, String given) {
        return given != null && given.equals(m.password);
    }

    /** The name of the first sign-up rule the input breaks (the names the app's SignUpError knows), or null. */
    private String signUpError(String email, String password) {
        if (email.isEmpty()) return "EmailAddress_NonEmpty";
        if (email.length() < 6 || email.length() > 70) return "EmailAddress_Length";
        if (!EMAIL.matcher(email).matches()) return "EmailAddress_ValidEmail";
        if (store.memberByEmail(email) != null) return "EmailAddress_NotExists";
        return passwordError(password);
    }

    private String passwordError(String password) {
        if (password == null || password.isEmpty()) return "Password_NonEmpty";
        if (password.length() < 6 || password.length() > 12) return "Password_Length";
        for (String bad : stringList(store.list("passwordBlacklist"))) {
            if (bad.equalsIgnoreCase(password)) return "Password_NonBlacklisted";
        }
        return null;
    }

    private String signUpMessage(String rule) {
        return Json.str(store.section("signupErrors"), rule, rule);
    }

    private JsonElement forgotPassword(String email) {
        Member m = store.memberByEmail(email);
        if (email == null || !EMAIL.matcher(email.trim()).matches()) {
            return Json.obj("success", false, "error_message", signUpMessage("EmailAddress_ValidEmail"));
        }
        if (m != null) {
            m.resetCode = store.newId(8);
            String link = store.url("reset_password?m=" + m.id + "&c=" + m.resetCode);
            m.messages.add(new Member.Message("reset-" + store.newId(4), "Reset your password",
                    "<p>Choose a new password: <a href=\"" + link + "\">" + link + "</a></p>"));
        }
        return Json.obj("success", true, "error_message", null);
    }

    private void sendEmailCode(Member m) {
        m.emailCode = store.newCode(6);
        String link = store.url("verify_email?m=" + m.id + "&c=" + m.emailCode);
        m.messages.add(new Member.Message("verify-" + store.newId(4), "Verify your email address",
                "<p>Your code is " + m.emailCode + ". Or open <a href=\"" + link + "\">" + link + "</a></p>"));
    }

    private boolean verifyEmail(Member m, String code) {
        if (m.emailCode == null || !m.emailCode.equals(code)) return false;
        m.emailVerified = true;
        m.emailCode = null;
        payVerificationBonus(m);
        return true;
    }

    private void payVerificationBonus(Member m) {
        if (!m.verificationBonusPaid && m.emailVerified && m.otpVerified) {
            m.verificationBonusPaid = true;
            m.earn(store.bonus("verification"), "Verification bonus");
        }
    }

    /** The Login model of the older paths: success with the session data encrypted as Encryptor reads it. */
    private JsonElement loginReply(Request req, Member m) {
        if (!"active".equals(m.status)) {
            return Json.obj("success", false, "error_message", statusMessage(m), "member_status_error", true,
                    "member_status_details", statusDetails(m));
        }
        Store.Session s = store.openSession(m);
        req.setCookie = s.token;
        String data = Json.GSON.toJson(Json.obj("expires", s.expires, "session", s.token,
                "obfuscated_member_id", m.id, "renew", m.renew));
        return Json.obj("success", true, "error_message", null, "obfuscated_member_id", m.id,
                "payload", payloads.encode(data), "expires", s.expires, "member_status_error", false,
                "member_status_details", statusDetails(m));
    }

    /** The member's account state as the Login model's member_status_details. */
    private static JsonElement statusDetails(Member m) {
        return Json.obj("active", "active".equals(m.status), "canceled", "canceled".equals(m.status),
                "cleaned", "cleaned".equals(m.status), "deleted", "deleted".equals(m.status),
                "has_activated", m.emailVerified, "inactive", "inactive".equals(m.status));
    }

    private static String statusMessage(Member m) {
        return "This account is " + m.status + ". Please contact support.";
    }

    private static JsonElement failure(String message) {
        return Json.obj("success", false, "error_message", message, "member_status_error", false);
    }

    static JsonElement general(int status, String message) {
        return Json.obj("status", status, "errors", status == 200 ? new String[0] : new String[]{message}, "message", message);
    }

    private static JsonObject parse(String json) {
        try {
            return json == null ? null : JsonParser.parseString(json).getAsJsonObject();
        } catch (RuntimeException e) {
            return null;
        }
    }

    static java.util.List<String> stringList(com.google.gson.JsonArray a) {
        java.util.List<String> out = new java.util.ArrayList<>();
        for (JsonElement e : a) out.add(e.getAsString());
        return out;
    }
}
