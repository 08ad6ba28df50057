/*
 * Gson model whose only content is the PollAward under the JSON key award.
 */
package com.lanletix.android.inboxdollars.networking.teltelin.models

import com.google.gson.annotations.SerializedName

data class PollAnswerResponse(
  @SerializedName("award")
  val award: PollAward
)
