package com.lanletix.android.inboxdollars.networking.teltelin.models

import com.google.gson.annotations.SerializedName

/**
 * Reset password data request payload.
 */

data class ResetPasswordRequest(
    @SerializedName("emailAddress") val email: String,
    @SerializedName("sig") val signature: String)
