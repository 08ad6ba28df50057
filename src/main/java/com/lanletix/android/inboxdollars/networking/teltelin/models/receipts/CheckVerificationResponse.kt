/*
 * Parses verification flags and an optional URL on top of GeneralResponse; being Serializable lets
 * instances go through Java serialization.
 */
package com.lanletix.android.inboxdollars.networking.teltelin.models.receipts

import com.google.gson.annotations.SerializedName
import com.lanletix.android.inboxdollars.networking.teltelin.models.GeneralResponse
import java.io.Serializable

/**
 * The two flags come from differently styled keys, require_reverification and
 * requiresVerification, and both default to false.
 */
data class CheckVerificationResponse(@SerializedName("require_reverification") val requireReverification: Boolean = false,
                                     @SerializedName("requiresVerification") val requiresVerification: Boolean = false,
                                     @SerializedName("verificationUrl") val verificationUrl: String? = null): GeneralResponse(), Serializable
