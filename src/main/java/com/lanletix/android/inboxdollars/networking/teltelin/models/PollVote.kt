/*
 * Holds one poll question as parsed by Gson and turns it into app models: a LearnAndEarnPollStat
 * for each answer row, and a LearnAndEarnQuestionFollowup of type "offer" built from the
 * call-to-action fields.
 */
package com.lanletix.android.inboxdollars.networking.teltelin.models

import com.google.gson.annotations.SerializedName
import com.lanletix.android.inboxdollars.R
import com.lanletix.android.inboxdollars.application.InboxDollarsApplication
import com.lanletix.android.inboxdollars.models.LearnAndEarnPollStat
import com.lanletix.android.inboxdollars.models.LearnAndEarnQuestionFollowup

data class PollVote (
    @SerializedName("question") val title: String,
    @SerializedName("answers") val answersData: List<List<String>>,
    @SerializedName("correctAnswer") val correctAnswer: Int,
    @SerializedName("ctaLink") val ctaLink: String,
    @SerializedName("ctaTitle") val ctaTitle: String,
    @SerializedName("ctaDescription") val ctaDescription: String
) {
    fun toPollStats(): List<LearnAndEarnPollStat>  {
        return answersData.mapIndexed { index, answers ->
            LearnAndEarnPollStat().apply {
                title = this@PollVote.title
                // Rows are read by position, with index 1 as the answer text and index 3 as the
                // percentage; a shorter row throws IndexOutOfBoundsException.
                answer = answers[1]
                // correctAnswer counts from 1: with a value of 2, only the row at index 1 is
                // marked "1".
                isCorrect = if (index == correctAnswer - 1) "1" else "0"
                // For example, "42" becomes 0.42; non-numeric text throws NumberFormatException.
                percent = answers[3].toDouble() / 100
            }
        }
    }

    fun toFollowup() = LearnAndEarnQuestionFollowup().apply {
        type = "offer"

        buttonTitle = ctaTitle
        link = ctaLink

        val application = InboxDollarsApplication.appContext

        image = application.preferences?.getString("le_image", "")
        description = ctaDescription
        title = application.getString(R.string.learn_more_title)
    }

    companion object {
        const val ANSWER_WRONG = 0
    }
}
