/*
 * Reply wrapping a UserProfile under the JSON key message, alongside an integer code.
 */
package com.lanletix.android.inboxdollars.networking.teltelin.models

import com.google.gson.annotations.SerializedName

data class UserProfileResponse(
    @SerializedName("message")
    val message: UserProfile,
    @SerializedName("code")
    val code: Int,
)
