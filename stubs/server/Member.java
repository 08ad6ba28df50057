// Stand-in for the app's backend server (see BackendServer): one member account and everything the server
// remembers for it.
package server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class Member {
    final String id;
    String email;
    String password;
    String firstName = "";
    String lastName = "";
    String city = "";
    String state = "";
    String zip = "";
    String street1 = "";
    String street2 = "";
    String phone = "";
    String birthDate = "";
    String country;
    String countryCode;
    /** Account state: active, inactive, canceled, cleaned or deleted; only an active member may log in. */
    String status = "active";
    /** Sign-up day (yyyy-mm-dd). */
    String registered;
    /** Balance in cents. */
    int balance;
    int xp;
    boolean emailVerified;
    boolean otpVerified;
    boolean verificationBonusPaid;
    String emailCode;
    String pendingPhone;
    String phoneCode;
    String resetCode;
    /** Renew token handed out in the login payload. */
    String renew;
    /** System messages (verification codes, reset links) beside the catalogue emails. */
    final List<Message> messages = new ArrayList<>();
    final Set<String> readEmails = new LinkedHashSet<>();
    final Set<String> paidEmails = new LinkedHashSet<>();
    final Set<String> clippedOffers = new LinkedHashSet<>();
    final Set<String> favoriteStores = new LinkedHashSet<>();
    final Set<String> favoriteMerchants = new LinkedHashSet<>();
    final Set<String> redeemedCodes = new LinkedHashSet<>();
    final Map<String, String> pollAnswers = new LinkedHashMap<>();
    final Set<String> completedOfferGoals = new LinkedHashSet<>();
    final Set<String> completedSurveys = new LinkedHashSet<>();
    final Map<String, List<String>> profileAnswers = new LinkedHashMap<>();
    /** Answers to the questions of surveys with their own list (data.json profileQuestionsOfSurvey): "survey/question" -> answers. */
    final Map<String, List<String>> surveyAnswers = new LinkedHashMap<>();
    final Set<Integer> claimedXpLevels = new LinkedHashSet<>();
    final List<Earning> earnings = new ArrayList<>();
    final List<String> manualReviews = new ArrayList<>();
    final Map<String, String> pushPreferences = new LinkedHashMap<>();
    final List<int[]> permissionEvents = new ArrayList<>();
    /** The day each kind of daily activity (email, poll, click:N) was last done. */
    final Map<String, java.time.LocalDate> lastDone = new LinkedHashMap<>();
    /** Days a daily bonus was paid: "list:2026-12-15", "month:2026-12". */
    final Set<String> bonusesPaid = new LinkedHashSet<>();
    String lastPoll;
    /** The member who referred this one (sign-up field referrer_id), or null. */
    String referrer;
    /** Best arcade score per game id; today's best per game id. */
    final Map<String, Long> bestScores = new LinkedHashMap<>();
    final Map<String, Long> todayScores = new LinkedHashMap<>();
    java.time.LocalDate scoresDay;
    /** Tracking events the app reports (ad data, clicks, NPS answers). */
    final List<String> events = new ArrayList<>();
    /** TV: the current TV session token, views counted in it and the scratch card prize waiting to be scratched. */
    String tvToken;
    int tvViews;
    int tvCredited;
    /** TV: the tracking events already counted in the current TV session, and the views already answered with. */
    final Set<String> tvEventsCounted = new LinkedHashSet<>();
    int tvViewsAnswered;
    Integer scratchPending;
    int receiptUploads;

    Member(String id, String email, String password, String country, String countryCode, String registered) {
        this.id = id;
        this.email = email;
        this.password = password;
        this.country = country;
        this.countryCode = countryCode;
        this.registered = registered;
    }

    void done(String kind) {
        lastDone.put(kind, java.time.LocalDate.now());
    }

    boolean doneToday(String kind) {
        return java.time.LocalDate.now().equals(lastDone.get(kind));
    }

    /** Adds to the balance (cents) and records what it was for. */
    void earn(int cents, String what) {
        balance += cents;
        earnings.add(new Earning(what, cents, System.currentTimeMillis()));
    }

    static final class Message {
        final String id;
        final String subject;
        final String body;
        final long sent;

        Message(String id, String subject, String body) {
            this.id = id;
            this.subject = subject;
            this.body = body;
            this.sent = System.currentTimeMillis();
        }
    }

    static final class Earning {
        final String what;
        final int cents;
        final long time;

        Earning(String what, int cents, long time) {
            this.what = what;
            this.cents = cents;
            this.time = time;
        }
    }
}
