/*
 * Request body whose signature property is serialized under the sig key, beside the token.
 */
package com.lanletix.android.inboxdollars.networking.teltelin.models

import com.google.gson.annotations.SerializedName

data class MigrationRequest(
    @field:SerializedName("token")
    val token: String,

    @field:SerializedName("sig")
    val signature: String
)
