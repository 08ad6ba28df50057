/*
 * Error status and message from a response, each empty when missing; the constant gives one known
 * message text.
 */
package com.lanletix.android.inboxdollars.networking.teltelin.models

import com.google.gson.annotations.SerializedName

data class Error(
    @SerializedName("status") val status: String = "",
    @SerializedName("message") val message: String = ""
) {
    companion object {
        const val ERROR_UNAUTHORIZED = "Not Logged In"
    }
}
