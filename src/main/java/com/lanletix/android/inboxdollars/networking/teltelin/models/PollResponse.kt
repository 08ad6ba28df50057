/*
 * Gson model of a poll reply holding an optional question and optional votes, with a converter
 * into each of the app's list types. Both converters mark their result successful, and the
 * question list is also marked not done.
 */
package com.lanletix.android.inboxdollars.networking.teltelin.models

import com.google.gson.annotations.SerializedName
import com.lanletix.android.inboxdollars.models.LearnAndEarnPollStatList
import com.lanletix.android.inboxdollars.models.LearnAndEarnQuestionList

data class PollResponse(
  @SerializedName("poll")
  val question: PollQuestion? = null,
  @SerializedName("votes")
  val votes: PollVote? = null
) {
    fun toLearnAndEarnPollStatList(): LearnAndEarnPollStatList {
        val statList = LearnAndEarnPollStatList()
        statList.setSuccess(true)
        // Stats stay null when no votes came back.
        statList.setPollStats(if (votes == null) null else votes.toPollStats())
        return statList
    }

    fun toLearnAndEarnQuestionList(): LearnAndEarnQuestionList {
        val list = LearnAndEarnQuestionList()
        list.setSuccess(true)
        list.setDone(false)
        // Holds one question when the poll converts and an empty list otherwise; the conversion
        // runs twice, so the check and the list use separate objects.
        list.setQuestions(if (question?.toLearnAndEarnQuestion() != null) listOf(question.toLearnAndEarnQuestion()) else emptyList())
        return list
    }
}
