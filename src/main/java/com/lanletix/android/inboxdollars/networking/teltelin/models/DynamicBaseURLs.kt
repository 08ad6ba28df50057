/*
 * Gson model of six origin and root strings; Gson skips Kotlin's null checks, so a key missing
 * from the JSON leaves its non-null field null.
 */
package com.lanletix.android.inboxdollars.networking.teltelin.models

import com.google.gson.annotations.SerializedName

data class DynamicBaseURLs(
    @SerializedName("siteOrigin") val siteOrigin: String,
    @SerializedName("apiOrigin") val apiOrigin: String,
    @SerializedName("routerOrigin") val routerOrigin: String,
    @SerializedName("appmOrigin") val appmOrigin: String,
    @SerializedName("cdnRoot") val cdnRoot: String,
    @SerializedName("localAppContent") val localAppContent: String,
)
