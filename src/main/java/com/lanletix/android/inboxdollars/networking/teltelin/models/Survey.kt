/*
 * Gson-mapped survey entry from the list in SurveysResponse. displayName and profiler have Kotlin
 * defaults, while amount, length, url, position and featured must always be given.
 */
package com.lanletix.android.inboxdollars.networking.teltelin.models

import com.google.gson.annotations.SerializedName

data class Survey(

  @SerializedName("survey_id")
  val id: Int,

  @SerializedName("survey_display_name")
  val displayName: String = "",

  @SerializedName("profiler")
  val profiler: Boolean = false,

  @SerializedName("sb")
  val amount: Int,

  @SerializedName("loi")
  val length: Int,

  @SerializedName("survey_link")
  val url: String,

  @SerializedName("position")
  val position: Int,

  @SerializedName("featured")
  val featured: Boolean
)
