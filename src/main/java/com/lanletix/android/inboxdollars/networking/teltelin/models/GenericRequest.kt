/*
 * Request body that sends a single token under the JSON key "token".
 */
package com.lanletix.android.inboxdollars.networking.teltelin.models

import com.google.gson.annotations.SerializedName

data class GenericRequest(
    @SerializedName("token") val token: String
)
