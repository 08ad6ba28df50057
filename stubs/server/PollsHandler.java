// Stand-in for the app's backend server (see BackendServer): polls of data.json with counted votes - the
// member's current poll, a vote counted once per member, the award and the computed stats.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

final class PollsHandler {
    private final Store store;

    PollsHandler(Store store) {
        this.store = store;
    }

    /**
     * apm-20: token (the app puts the poll id in the Channel header) -> that poll, else the member's first
     * unanswered poll; votes (the stats) once the member has answered it.
     */
    JsonElement poll(Request req) {
        Member m = store.member(req);
        JsonObject poll = pollFor(m, req.channel);
        if (poll == null) return Json.obj("poll", null, "votes", null);
        String id = Json.str(poll, "pollID", "");
        JsonArray answers = new JsonArray();
        for (JsonElement a : store.list(poll, "answers")) {
            JsonObject answer = a.getAsJsonObject();
            answers.add(Json.obj("answerID", Json.str(answer, "answerID", ""), "answer", Json.str(answer, "answer", "")));
        }
        JsonObject question = Json.obj("pollID", id, "question", Json.str(poll, "question", ""),
                "pollName", Json.str(poll, "pollName", ""), "answers", answers, "image", store.url(Json.str(poll, "image", "")));
        return Json.obj("poll", question, "votes", m.pollAnswers.containsKey(id) ? votes(poll) : null);
    }

    /** apm-21: token, id, answerID -> the vote is counted (once per member and poll) and the award paid. */
    JsonElement answer(Request req) {
        Member m = store.member(req);
        JsonObject poll = store.find(store.list("polls"), "pollID", req.get("id"));
        if (poll == null) poll = store.find(store.list("polls"), "pollID", req.channel);
        if (poll == null) poll = pollFor(m, null);
        if (poll == null) return Json.obj("award", Json.obj("amount", 0, "currency", "SB", "awarded", false));
        String pollId = Json.str(poll, "pollID", "");
        JsonArray answers = store.list(poll, "answers");
        JsonObject chosen = store.find(answers, "answerID", req.get("answerID"));
        if (chosen == null) chosen = store.find(answers, "answerID", req.get("id"));
        JsonObject award = poll.has("award") ? poll.getAsJsonObject("award") : new JsonObject();
        String currency = Json.str(award, "currency", "SB");
        if (chosen == null) return Json.obj("award", Json.obj("amount", 0, "currency", currency, "awarded", false));
        String answerId = Json.str(chosen, "answerID", "");
        synchronized (store.pollVotes) {
            synchronized (m) {
                if (m.pollAnswers.containsKey(pollId)) {
                    return Json.obj("award", Json.obj("amount", 0, "currency", currency, "awarded", false));
                }
                m.pollAnswers.put(pollId, answerId);
                m.lastPoll = pollId;
                m.done("poll");
                store.pollVotes.get(pollId).merge(answerId, 1, Integer::sum);
                int correct = Json.integer(poll, "correctAnswer", 0);
                boolean earns = correct == 0 || indexOf(answers, answerId) == correct - 1;
                int amount = earns ? Json.integer(award, "amount", 0) : 0;
                if (amount > 0) {
                    // SB awards are whole dollars (the app shows the amount as dollars); XP awards are points.
                    if ("XP".equals(currency)) m.xp += amount;
                    else m.earn(amount * 100, "Poll: " + Json.str(poll, "question", ""));
                }
                return Json.obj("award", Json.obj("amount", amount, "currency", currency, "awarded", amount > 0));
            }
        }
    }

    /** GET /get_learnandearn_question: session -> the member's current poll in the older question shape. */
    JsonElement learnAndEarnQuestionOld(Request req) {
        Member m = store.member(req);
        JsonObject poll = pollFor(m, null);
        JsonArray questions = new JsonArray();
        boolean doneToday = m.doneToday("poll");
        if (poll != null) {
            String id = Json.str(poll, "pollID", "");
            JsonArray answers = new JsonArray();
            for (JsonElement a : store.list(poll, "answers")) {
                JsonObject answer = a.getAsJsonObject();
                answers.add(Json.obj("id", Json.str(answer, "answerID", ""), "name", Json.str(answer, "answer", ""), "poll_question_id", id));
            }
            questions.add(Json.obj("PollQuestion", Json.obj("id", id, "is_active", "1", "poll_id", id,
                    "poll_question_type_id", "1", "title", Json.str(poll, "question", "")), "PollAnswer", answers));
        }
        return Json.obj("success", true, "questions", questions, "AlreadyDoneToday", doneToday);
    }

    /** POST /save_learnandearn_answer: session, poll_id, answer_id[] -> counted and paid as apm-21. */
    JsonElement saveLearnAndEarnAnswerOld(Request req) {
        req.fields.put("id", req.get("poll_id", ""));
        req.fields.put("answerID", req.get("answer_id[]", "").split(",")[0]);
        JsonObject award = answer(req).getAsJsonObject().getAsJsonObject("award");
        JsonObject poll = store.find(store.list("polls"), "pollID", req.get("poll_id"));
        boolean cash = "SB".equals(Json.str(award, "currency", ""));
        return Json.obj("success", true, "cash_amount", cash ? Json.dollars(Json.integer(award, "amount", 0) * 100) : "$0.00",
                "sweeps_amount", "0", "followup", poll == null ? null : Json.obj("type", "offer", "title", Json.str(poll, "ctaTitle", ""),
                        "buttonTitle", Json.str(poll, "ctaTitle", ""), "link", Json.str(poll, "ctaLink", ""),
                        "description", Json.str(poll, "ctaDescription", "")));
    }

    /** GET /get_learnandearn_stat: session, poll_id -> the poll's stats in the older shape. */
    JsonElement learnAndEarnStatOld(Request req) {
        store.member(req);
        JsonObject poll = store.find(store.list("polls"), "pollID", req.get("poll_id"));
        JsonArray stats = new JsonArray();
        if (poll != null) {
            JsonObject votes = votes(poll);
            int correct = Json.integer(poll, "correctAnswer", 0);
            int i = 0;
            for (JsonElement row : votes.getAsJsonArray("answers")) {
                JsonArray r = row.getAsJsonArray();
                stats.add(Json.obj("answer", r.get(1).getAsString(), "is_correct", i == correct - 1 ? "1" : "0",
                        "percent", Integer.parseInt(r.get(3).getAsString()) / 100.0, "title", Json.str(poll, "question", "")));
                i++;
            }
        }
        return Json.obj("success", true, "PollStats", stats);
    }

    /** The stats: per answer [answerID, answer, votes, percent]. */
    private JsonObject votes(JsonObject poll) {
        Map<String, Integer> counts;
        synchronized (store.pollVotes) {
            counts = new java.util.LinkedHashMap<>(store.pollVotes.get(Json.str(poll, "pollID", "")));
        }
        int total = 0;
        for (int n : counts.values()) total += n;
        JsonArray rows = new JsonArray();
        for (JsonElement a : store.list(poll, "answers")) {
            JsonObject answer = a.getAsJsonObject();
            int n = counts.getOrDefault(Json.str(answer, "answerID", ""), 0);
            JsonArray row = new JsonArray();
            row.add(Json.str(answer, "answerID", ""));
            row.add(Json.str(answer, "answer", ""));
            row.add(String.valueOf(n));
            row.add(String.valueOf(total == 0 ? 0 : Math.round(n * 100.0 / total)));
            rows.add(row);
        }
        return Json.obj("question", Json.str(poll, "question", ""), "answers", rows,
                "correctAnswer", Json.integer(poll, "correctAnswer", 0), "ctaLink", Json.str(poll, "ctaLink", ""),
                "ctaTitle", Json.str(poll, "ctaTitle", ""), "ctaDescription", Json.str(poll, "ctaDescription", ""));
    }

    private JsonObject pollFor(Member m, String requested) {
        JsonArray polls = store.list("polls");
        JsonObject named = store.find(polls, "pollID", requested);
        if (named != null) return named;
        for (JsonElement p : polls) {
            if (!m.pollAnswers.containsKey(Json.str(p.getAsJsonObject(), "pollID", ""))) return p.getAsJsonObject();
        }
        JsonObject last = store.find(polls, "pollID", m.lastPoll);
        return last != null ? last : polls.size() > 0 ? polls.get(polls.size() - 1).getAsJsonObject() : null;
    }

    private static int indexOf(JsonArray answers, String answerId) {
        for (int i = 0; i < answers.size(); i++) {
            if (answerId.equals(Json.str(answers.get(i).getAsJsonObject(), "answerID", ""))) return i;
        }
        return -1;
    }
}
