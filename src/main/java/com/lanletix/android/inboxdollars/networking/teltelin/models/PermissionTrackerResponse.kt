/*
 * Gson-mapped reply carrying a message and a nullable status code that defaults to 200 when built
 * in Kotlin without one.
 */
package com.lanletix.android.inboxdollars.networking.teltelin.models

import com.google.gson.annotations.SerializedName

data class PermissionTrackerResponse(
  @SerializedName("message")
  val message: String,
  @SerializedName("status")
  val status: Int? = 200
)
