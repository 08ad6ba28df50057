/*
 * Gson model of one activity item, mapped field by field from JSON keys of the same name. It holds
 * display text, a link, and separate button labels for the pending and completed states. It also
 * carries flags for required, complete, opening in a new tab and firing on click, plus an integer
 * activityBit.
 */
package com.lanletix.android.inboxdollars.networking.teltelin.models

import com.google.gson.annotations.SerializedName

data class Activity(
    @SerializedName("isRequired")
    val isRequired: Boolean,
    @SerializedName("link")
    val link: String,
    @SerializedName("btnLabelComplete")
    val btnLabelComplete: String,
    @SerializedName("description")
    val description: String,
    @SerializedName("label")
    val label: String,
    @SerializedName("complete")
    val complete: Boolean,
    @SerializedName("activityBit")
    val activityBit: Int,
    @SerializedName("openInNewTab")
    val openInNewTab: Boolean,
    @SerializedName("btnLabel")
    val btnLabel: String,
    @SerializedName("fireOnClick")
    val fireOnClick: Boolean,
)
