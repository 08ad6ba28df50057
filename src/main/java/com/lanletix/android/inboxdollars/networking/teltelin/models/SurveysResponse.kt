/*
 * Gson-mapped page of surveys. disabled is read from "surveys_disabled", and status and message
 * arrive alongside the list.
 */
package com.lanletix.android.inboxdollars.networking.teltelin.models

import com.google.gson.annotations.SerializedName

data class SurveysResponse(

  @SerializedName("surveys")
  val surveys: List<Survey>,

  @SerializedName("status")
  val status: Int,

  @SerializedName("message")
  val message: String,

  @SerializedName("surveys_disabled")
  val disabled: Boolean
)
