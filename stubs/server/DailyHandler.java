// Stand-in for the app's backend server (see BackendServer): daily goals (what the member earned today against
// the goals of data.json, the month bonus), the daily to-do list and the onboarding list.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Map;
import java.util.TreeMap;

final class DailyHandler {
    private final Store store;

    DailyHandler(Store store) {
        this.store = store;
    }

    private JsonObject goals() {
        return store.section("dailyGoals");
    }

    /** apm-28: token -> today's earnings against the goals, and the days of this month the goal was reached. */
    JsonElement dailyGoals(Request req) {
        Member m = store.member(req);
        Map<LocalDate, Integer> byDay = earningsByDay(m);
        int today = byDay.getOrDefault(LocalDate.now(), 0);
        JsonArray reached = new JsonArray();
        int goal = Json.integer(goals(), "personalGoal", 0);
        LocalDate now = LocalDate.now();
        for (Map.Entry<LocalDate, Integer> e : byDay.entrySet()) {
            if (e.getKey().getMonth() == now.getMonth() && e.getKey().getYear() == now.getYear() && e.getValue() >= goal) {
                reached.add(e.getKey().getDayOfMonth());
            }
        }
        int streak = 0;
        for (LocalDate d = now; byDay.getOrDefault(d, 0) >= goal && goal > 0; d = d.minusDays(1)) streak++;
        return Json.obj("active", true, "meter", Json.obj("personal", Json.obj("goal", goal, "bonus", Json.integer(goals(), "personalBonus", 0)),
                        "static", Json.obj("goal", Json.integer(goals(), "staticGoal", 0), "bonus", Json.integer(goals(), "staticBonus", 0)),
                        "swagbucks", today),
                "status", 200, "message", "OK",
                "streaks", Json.obj("streaks", Json.obj(String.valueOf(streak), streak), "streaksBonus", new JsonObject(), "goalsReachedDays", reached),
                "consecutiveDays", streak, "currentMonthBonus", Json.integer(goals(), "monthBonus", 0));
    }

    /** apm-119: token -> the month bonus: how many goal days are left and whether it is paid. */
    JsonElement goalDetails(Request req) {
        Member m = store.member(req);
        LocalDate now = LocalDate.now();
        int days = reachedDaysThisMonth(m);
        int needed = Json.integer(goals(), "monthDays", 20);
        boolean paid = m.bonusesPaid.contains("month:" + now.getYear() + "-" + now.getMonthValue());
        return Json.obj("totalBonus", Json.integer(goals(), "monthBonus", 0), "alreadyAwarded", paid, "status", 200, "message", "OK",
                "bonusPage", Json.obj("isBonusStarted", days > 0, "dayToClaim", needed, "isBonusExpired", false,
                        "bonusMonthNo", now.getMonthValue(), "bonusYearNo", now.getYear(), "daysLeft", Math.max(0, needed - days)));
    }

    /** apm-120: token -> the month bonus is paid once the goal was reached on enough days. */
    JsonElement claimGoalBonus(Request req) {
        Member m = store.member(req);
        LocalDate now = LocalDate.now();
        synchronized (m) {
            if (reachedDaysThisMonth(m) < Json.integer(goals(), "monthDays", 20)) {
                return Json.obj("success", false, "error_message", "Reach your daily goal on more days to claim this bonus.");
            }
            if (!m.bonusesPaid.add("month:" + now.getYear() + "-" + now.getMonthValue())) {
                return Json.obj("success", false, "error_message", "This month's bonus is already paid.");
            }
            m.earn(Json.integer(goals(), "monthBonus", 0), "Daily goal month bonus");
        }
        return Json.obj("success", true, "error_message", null);
    }

    /** apm-91: token -> today's to-do list; finishing all required activities pays the list award once a day. */
    JsonElement dailyList(Request req) {
        Member m = store.member(req);
        JsonObject list = store.section("dailyList");
        JsonArray activities = new JsonArray();
        int required = 0;
        int requiredDone = 0;
        int done = 0;
        for (JsonElement e : store.list(list, "activities")) {
            JsonObject a = e.getAsJsonObject();
            int bit = Json.integer(a, "activityBit", 0);
            String kind = Json.str(a, "kind", "click");
            boolean complete = m.doneToday("click".equals(kind) ? "click:" + bit : kind);
            boolean isRequired = a.has("isRequired") && a.get("isRequired").getAsBoolean();
            if (isRequired) required++;
            if (isRequired && complete) requiredDone++;
            if (complete) done++;
            activities.add(Json.obj("isRequired", isRequired, "link", Json.str(a, "link", ""), "btnLabelComplete", Json.str(a, "btnLabelComplete", ""),
                    "description", Json.str(a, "description", ""), "label", Json.str(a, "label", ""), "complete", complete,
                    "activityBit", bit, "openInNewTab", false, "btnLabel", Json.str(a, "btnLabel", ""), "fireOnClick", "click".equals(kind)));
        }
        int award = Json.integer(list, "award", 0);
        boolean paid;
        synchronized (m) {
            String key = "list:" + LocalDate.now();
            if (required > 0 && requiredDone >= required && !m.bonusesPaid.contains(key)) {
                m.bonusesPaid.add(key);
                m.earn(award, "Daily list");
            }
            paid = m.bonusesPaid.contains(key);
        }
        return Json.obj("emailUnsubscribedAll", false, "ptsAward", award, "ptsAwarded", paid ? award : 0,
                "todoToken", m.id + "-" + LocalDate.now(), "mandatoryActivitiesRequired", required, "activitiesCompleted", done,
                "ptsAwardForComplete", award, "activitiesRequired", required, "ptsAwardedForComplete", paid ? award : 0,
                "mandatoryActivitiesCompleted", requiredDone, "activitiesRequiredForComplete", required, "activities", activities);
    }

    /** apm-113: token, bit -> the activity was clicked today. */
    JsonElement activityClick(Request req) {
        Member m = store.member(req);
        int bit = req.getInt("bit", -1);
        for (JsonElement e : store.list(store.section("dailyList"), "activities")) {
            if (Json.integer(e.getAsJsonObject(), "activityBit", 0) == bit) {
                synchronized (m) {
                    m.done("click:" + bit);
                }
                return Json.obj("success", true, "error_message", null);
            }
        }
        return Json.obj("success", false, "error_message", "Unknown activity");
    }

    /** apm-118: token -> the onboarding rows of data.json and which of them the member has done. */
    JsonElement onboarding(Request req) {
        Member m = store.member(req);
        JsonObject section = store.section("onboarding");
        JsonArray options = new JsonArray();
        JsonArray done = new JsonArray();
        JsonObject available = new JsonObject();
        JsonObject offers = new JsonObject();
        for (JsonElement e : store.list(section, "rows")) {
            JsonObject row = e.getAsJsonObject();
            String key = Json.str(row, "key", "");
            options.add(key);
            String offerId = Json.str(row, "offer", null);
            boolean complete;
            if (offerId != null) {
                JsonObject o = store.find(store.list("offers"), "id", offerId);
                offers.add(offerId, Json.obj("androidLink", Json.str(row, "androidLink", ""), "offerHeader", Json.str(o, "header", ""),
                        "offerSubHeader", Json.str(o, "subHeader", ""), "awardHeader", Json.dollars(Json.integer(o, "payoutAmount", 0))));
                complete = false;
                for (String g : m.completedOfferGoals) if (g.startsWith(offerId + ":")) complete = true;
            } else {
                available.add(key, Json.obj("androidLink", Json.str(row, "androidLink", ""), "h2", Json.str(row, "h2", ""),
                        "desc", Json.str(row, "desc", ""), "earnSb", Json.str(row, "earnSb", "")));
                complete = key.startsWith("verifyEmailRow") ? m.emailVerified
                        : key.startsWith("takeThisSurveyRow") && m.profileAnswers.size() >= store.list("profileQuestions").size();
            }
            if (complete) done.add(key);
        }
        return Json.obj("optionsArray", options, "allDoneOptions", done, "allAvailableOptions", available,
                "onboardingOffers", offers, "maxCount", Json.integer(section, "maxCount", options.size()), "status", 200);
    }

    private static Map<LocalDate, Integer> earningsByDay(Member m) {
        Map<LocalDate, Integer> out = new TreeMap<>();
        synchronized (m) {
            for (Member.Earning e : m.earnings) {
                out.merge(Instant.ofEpochMilli(e.time).atZone(ZoneId.systemDefault()).toLocalDate(), e.cents, Integer::sum);
            }
        }
        return out;
    }

    private int reachedDaysThisMonth(Member m) {
        int goal = Json.integer(goals(), "personalGoal", 0);
        LocalDate now = LocalDate.now();
        int n = 0;
        for (Map.Entry<LocalDate, Integer> e : earningsByDay(m).entrySet()) {
            if (e.getKey().getMonth() == now.getMonth() && e.getKey().getYear() == now.getYear() && e.getValue() >= goal) n++;
        }
        return n;
    }
}
