/*
 * Holds the base-URL set read from JSON key "260", null if absent.
 */
package com.lanletix.android.inboxdollars.networking.teltelin.models

import com.google.gson.annotations.SerializedName

data class DynamicBaseURLlist (
    @SerializedName("260") val baseURLs: DynamicBaseURLs?
)
