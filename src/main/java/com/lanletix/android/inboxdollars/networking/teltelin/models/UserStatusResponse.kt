/*
 * Status reply read by Gson that reports whether the profile is complete and whether email and OTP
 * are verified, along with balances, the inbox count, the login state and bonus amounts.
 */
package com.lanletix.android.inboxdollars.networking.teltelin.models

import com.google.gson.annotations.SerializedName

/**
 * Some properties are renamed: the JSON key swagbucks fills balance and expgrids fills
 * experiences. Only the booleans and ints typed without a question mark are non-null.
 */
data class UserStatusResponse(
    @SerializedName("profile_complete")
    val profileComplete: Boolean,
    @SerializedName("email_verified")
    val emailVerified: Boolean?,
    @SerializedName("otp_verified")
    val otpVerified: Boolean?,

    @SerializedName("swagbucks")
    val balance: Int,
    @SerializedName("status")
    val status: Int,
    @SerializedName("xpBalance")
    val xpBalance: Int,
    @SerializedName("inboxCount")
    val inboxCount: Int,
    @SerializedName("logged_in")
    val loggedIn: Boolean?,
    @SerializedName("expgrids")
    val experiences: String?,
    @SerializedName("registered_date")
    val registrationDate: String?,
    @SerializedName("profilerBonus")
    val profilerBonus: Int?,
    @SerializedName("verificationBonus")
    val verificationBonus: Int?,
)
