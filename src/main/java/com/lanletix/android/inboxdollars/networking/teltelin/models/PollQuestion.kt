/*
 * Gson model of a poll question that converts into the app's LearnAndEarnQuestion.
 * toLearnAndEarnQuestion first rejects incomplete polls, then builds the title through
 * toLearnAndEarnQuestionTitle and maps every PollAnswer with its own converter. The name and image
 * fields are read but not used by either converter.
 */
package com.lanletix.android.inboxdollars.networking.teltelin.models

import android.text.TextUtils
import com.google.gson.annotations.SerializedName
import com.lanletix.android.inboxdollars.models.LearnAndEarnQuestion
import com.lanletix.android.inboxdollars.models.LearnAndEarnQuestionTitle
import unnamed.CollectionUtils

data class PollQuestion(
  @SerializedName("pollID")
  val pollId: String = "",
  @SerializedName("question")
  val question: String = "",
  @SerializedName("pollName")
  val name: String = "",
  @SerializedName("answers")
  val answers: List<PollAnswer> = emptyList(),
  @SerializedName("image")
  val image: String = ""
) {
    fun toLearnAndEarnQuestion(): LearnAndEarnQuestion? {
        // TextUtils and CollectionUtils treat null like empty here, so a poll with a missing id,
        // missing question text or no answers yields null instead of a half-filled question.
        if (TextUtils.isEmpty(pollId) || TextUtils.isEmpty(question) || CollectionUtils.isEmpty(answers)) {
            return null
        }

        val learnAndEarnQuestion = LearnAndEarnQuestion()
        learnAndEarnQuestion.setQuestion(this.toLearnAndEarnQuestionTitle())
        learnAndEarnQuestion.setAnswers(answers.map(PollAnswer::toLearnAndEarnPollAnswer))
        return learnAndEarnQuestion
    }

    fun toLearnAndEarnQuestionTitle(): LearnAndEarnQuestionTitle {
        val title = LearnAndEarnQuestionTitle()
        title.setId(this.pollId)
        title.setPollId(this.pollId)
        // The question type id is always the fixed string "1", and pollId fills both the id and
        // the poll id of the title.
        title.setPollQuestionTypeId("1")
        title.setTitle(this.question)
        return title
    }
}
