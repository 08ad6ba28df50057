package com.lanletix.android.inboxdollars.networking.teltelin.models

import com.google.gson.annotations.SerializedName

/**
 * When the caller gives no size, pageSize is sent as 15 under the key "pagesize". pageNumber
 * counts from 1, as in OffersRequest.
 */
data class SurveysRequest(

  @SerializedName("pagesize")
  val pageSize: Int = 15,

  @SerializedName("token")
  val token: String,

  @SerializedName("pagenumber")
  val pageNumber: Int = 1
)
