/*
 * Gson-mapped body for a sign-up call. Each property is serialized under the JSON key in its
 * @SerializedName, so the password goes out as "pswd" and the signature as "sig".
 */
package com.lanletix.android.inboxdollars.networking.teltelin.models

import com.google.gson.annotations.SerializedName

/**
 * Only emailAddress, password, hasOffersId, blackBox and signature must be passed, and blackBox
 * may still be null.
 */
data class SignUpRequest(
        @SerializedName("emailAddress")
        val emailAddress: String,
        @SerializedName("pswd")
        val password: String,
        @SerializedName("hasOffersId")
        val hasOffersId: String,
        @SerializedName("cmp")
        val cmp: String? = null,
        @SerializedName("cxid")
        val cxID: String = "",
        @SerializedName("blackBox")
        val blackBox: String?,
        @SerializedName("advertiserID")
        val advertiserID: String? = null,
        @SerializedName("modelNumber")
        val modelNumber: String? = null,
        @SerializedName("osVersion")
        val osVersion: String? = null,
        @SerializedName("sig")
        val signature: String
)
