/*
 * Holds a login request body that Gson serializes under the JSON keys named by each SerializedName
 * annotation.
 */
package com.lanletix.android.inboxdollars.networking.teltelin.models

import com.google.gson.annotations.SerializedName

/**
 * Callers must pass emailAddress, password, hasOffersId and signature; the other fields have
 * defaults, with the three device fields defaulting to null.
 */
data class LoginRequest(
    @SerializedName("emailAddress")
    val emailAddress: String,
    @SerializedName("pswd")
    val password: String,
    @SerializedName("persist")
    val persist: String = "on",
    @SerializedName("showmeter")
    val showmeter: Int = 0,
    @SerializedName("hasOffersId")
    val hasOffersId: String,
    @SerializedName("advertiserID")
    val advertiserID: String? = null,
    @SerializedName("modelNumber")
    val modelNumber: String? = null,
    @SerializedName("osVersion")
    val osVersion: String? = null,
    @SerializedName("sig")
    val signature: String,
    @SerializedName("returnusamp")
    val returnUsamp: Int = 0
)
