/*
 * Gson model of one poll answer, read from the JSON keys answerID and answer, which converts
 * itself into the app's LearnAndEarnPollAnswer by copying both values.
 */
package com.lanletix.android.inboxdollars.networking.teltelin.models

import com.google.gson.annotations.SerializedName
import com.lanletix.android.inboxdollars.models.LearnAndEarnPollAnswer

data class PollAnswer(
  @SerializedName("answerID")
  val id: String,
  @SerializedName("answer")
  val name: String
) {
    fun toLearnAndEarnPollAnswer(): LearnAndEarnPollAnswer {
        val answer = LearnAndEarnPollAnswer()
        answer.setId(id)
        answer.setName(name)
        return answer
    }
}
