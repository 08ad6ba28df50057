/*
 * Models a daily to-do list response read from JSON: point awards, required and completed activity
 * counts, a token and the activities themselves.
 */
package com.lanletix.android.inboxdollars.networking.teltelin.models

import com.google.gson.annotations.SerializedName

/**
 * Each SerializedName key matches its property name; activities is the only nullable property, so
 * a missing list stays null rather than becoming empty.
 */
data class DailyList(
    @SerializedName("emailUnsubscribedAll") val emailUnsubscribedAll: Boolean,
    @SerializedName("ptsAward") val ptsAward: Int,
    @SerializedName("ptsAwarded") val ptsAwarded: Int,
    @SerializedName("todoToken") val todoToken: String,
    @SerializedName("mandatoryActivitiesRequired") val mandatoryActivitiesRequired: Int,
    @SerializedName("activitiesCompleted") val activitiesCompleted: Int,
    @SerializedName("ptsAwardForComplete") val ptsAwardForComplete: Int,
    @SerializedName("activitiesRequired") val activitiesRequired: Int,
    @SerializedName("ptsAwardedForComplete") val ptsAwardedForComplete: Int,
    @SerializedName("mandatoryActivitiesCompleted") val mandatoryActivitiesCompleted: Int,
    @SerializedName("activitiesRequiredForComplete") val activitiesRequiredForComplete: Int,
    @SerializedName("activities") val activities: List<Activity>?
)
