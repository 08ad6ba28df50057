/*
 * Gson fills this from a profile's country_code JSON field, which may be null.
 */
package com.lanletix.android.inboxdollars.networking.teltelin.models

import com.google.gson.annotations.SerializedName

data class UserProfile(
    @SerializedName("country_code")
    val countryCode: String?,
)
