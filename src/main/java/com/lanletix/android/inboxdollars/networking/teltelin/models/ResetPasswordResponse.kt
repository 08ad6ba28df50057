package com.lanletix.android.inboxdollars.networking.teltelin.models

import com.google.gson.annotations.SerializedName

/**
 * Reset password response payload
 */

data class ResetPasswordResponse(@SerializedName("status") val status: Int)
