// Stand-in for the app's backend server (see BackendServer): surveys of data.json (finished on their web page,
// paid once) and the profile questions with the member's stored answers.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

final class SurveysHandler {
    private final Store store;

    SurveysHandler(Store store) {
        this.store = store;
    }

    /** apm-48: token, pagesize, pagenumber (from 1) -> that page of the surveys the member has not finished. */
    JsonElement surveys(Request req) {
        Member m = store.member(req);
        JsonArray out = new JsonArray();
        int position = 1;
        int skip = Math.max(0, req.getInt("pagenumber", 1) - 1) * req.getInt("pagesize", 0);
        for (JsonObject s : open(m)) {
            if (skip-- > 0) continue;
            if (req.getInt("pagesize", 0) > 0 && out.size() >= req.getInt("pagesize", 0)) break;
            out.add(Json.obj("survey_id", Json.integer(s, "survey_id", 0), "survey_display_name", Json.str(s, "survey_display_name", ""),
                    "profiler", s.has("profiler") && s.get("profiler").getAsBoolean(), "sb", Json.integer(s, "sb", 0),
                    "loi", Json.integer(s, "loi", 0), "survey_link", link(s), "position", position++,
                    "featured", s.has("featured") && s.get("featured").getAsBoolean()));
        }
        return Json.obj("surveys", out, "status", 200, "message", "OK", "surveys_disabled", false);
    }

    /** POST /get_surveys (older path): session -> the same surveys in the older list shape. */
    JsonElement surveysOld(Request req) {
        Member m = store.member(req);
        JsonArray out = new JsonArray();
        for (JsonElement e : store.list("surveys")) {
            JsonObject s = e.getAsJsonObject();
            String pay = Json.dollars(Json.integer(s, "sb", 0));
            out.add(Json.obj("type", s.has("profiler") && s.get("profiler").getAsBoolean() ? "gps" : "survey", "url", link(s),
                    "id", Json.integer(s, "survey_id", 0), "name", Json.str(s, "survey_display_name", ""), "earning_amount", pay,
                    "question_count", String.valueOf(store.list("profileQuestions").size()),
                    "is_complete", m.completedSurveys.contains(Json.str(s, "survey_id", "")), "title", Json.str(s, "survey_display_name", ""),
                    "sub_title", Json.integer(s, "loi", 0) + " min", "payout_text", "Earn " + pay, "payout_ps", pay,
                    "length", Json.integer(s, "loi", 0) + " min", "isFeatured", s.has("featured") && s.get("featured").getAsBoolean()));
        }
        return Json.obj("success", true, "surveys", out);
    }

    /** POST /get_profile_survey_questions: session, survey -> the survey's questions (its own list, else the profile questions) with the member's answers. */
    JsonElement profileQuestions(Request req) {
        Member m = store.member(req);
        JsonArray out = new JsonArray();
        for (JsonElement e : questionsOf(req)) {
            JsonObject q = e.getAsJsonObject();
            JsonArray options = new JsonArray();
            List<String> given = answersOf(m, req).getOrDefault(answerKey(req, q), new ArrayList<>());
            int i = 1;
            for (String a : AccountHandler.stringList(store.list(q, "answers"))) {
                options.add(Json.obj("id", i, "display", a, "isSelected", given.contains(String.valueOf(i)) || given.contains(a)));
                i++;
            }
            out.add(Json.obj("id", Json.integer(q, "id", 0), "question", Json.str(q, "question", ""),
                    "type", Json.str(q, "type", options.size() == 0 ? "text" : "single"), "options", options, "answer", given));
        }
        return Json.obj("success", true, "questions", out);
    }

    /** POST /save_profile_survey_answer: session, question, answer[], survey -> stored; all profile questions answered pays the profile bonus once. */
    JsonElement saveProfileAnswer(Request req) {
        Member m = store.member(req);
        JsonArray questions = store.list("profileQuestions");
        JsonObject q = store.find(questionsOf(req), "id", req.get("question"));
        String raw = req.get("answer[]", req.get("answer", ""));
        if (q == null) return Json.obj("success", false, "error_message", "Unknown question");
        if (raw.trim().isEmpty()) return Json.obj("success", false, "error_message", "Please answer the question.");
        synchronized (m) {
            answersOf(m, req).put(answerKey(req, q), new ArrayList<>(Arrays.asList(raw.split(","))));
            if (m.profileAnswers.size() >= questions.size()) {
                for (JsonElement e : store.list("surveys")) {
                    JsonObject s = e.getAsJsonObject();
                    if (s.has("profiler") && s.get("profiler").getAsBoolean()) finish(m, s);
                }
            }
        }
        return Json.obj("success", true, "error_message", null);
    }

    /** The questions of the survey asked for: its own list in data.json profileQuestionsOfSurvey, else the profile questions. */
    private JsonArray questionsOf(Request req) {
        JsonArray own = store.list(store.section("profileQuestionsOfSurvey"), req.get("survey", ""));
        return own.size() > 0 ? own : store.list("profileQuestions");
    }

    private boolean ownList(Request req) {
        return store.list(store.section("profileQuestionsOfSurvey"), req.get("survey", "")).size() > 0;
    }

    private Map<String, List<String>> answersOf(Member m, Request req) {
        return ownList(req) ? m.surveyAnswers : m.profileAnswers;
    }

    private String answerKey(Request req, JsonObject q) {
        return (ownList(req) ? req.get("survey", "") + "/" : "") + Json.str(q, "id", "");
    }

    /** Finishes a survey for the member and pays it, once; returns what happened. */
    String finish(Member m, JsonObject s) {
        synchronized (m) {
            if (!m.completedSurveys.add(Json.str(s, "survey_id", ""))) return "You already finished this survey.";
            int pay = Json.integer(s, "sb", 0);
            m.earn(pay, "Survey: " + Json.str(s, "survey_display_name", ""));
            m.xp += Json.integer(s, "loi", 0);
            return "Thank you! You earned " + Json.dollars(pay) + ".";
        }
    }

    JsonObject survey(String id) {
        return store.find(store.list("surveys"), "survey_id", id);
    }

    private List<JsonObject> open(Member m) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : store.list("surveys")) {
            if (!m.completedSurveys.contains(Json.str(e.getAsJsonObject(), "survey_id", ""))) out.add(e.getAsJsonObject());
        }
        return out;
    }

    private String link(JsonObject s) {
        return store.url("survey?id=" + Json.str(s, "survey_id", "") + "&session={{session}}");
    }
}
