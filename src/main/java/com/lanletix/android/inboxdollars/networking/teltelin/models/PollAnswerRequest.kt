/*
 * Gson request body for a poll answer, carrying a token, the poll id, the chosen answer id and a
 * signature sent under the key sig.
 */
package com.lanletix.android.inboxdollars.networking.teltelin.models

import com.google.gson.annotations.SerializedName

data class PollAnswerRequest(
  @SerializedName("token")
  val token: String,
  @SerializedName("id")
  val pollId: String,
  @SerializedName("answerID")
  val answerId: String,
  @SerializedName("sig")
  val signature: String
)
