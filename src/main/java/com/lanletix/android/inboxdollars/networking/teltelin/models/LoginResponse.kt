/*
 * Maps a Gson-parsed login reply onto the app's Login model. toLogin builds the Login and calls
 * toLoginDecryptedData to fill its decryptedData, so both objects carry the same token as session,
 * an empty renew value and an expiry of Long.MAX_VALUE.
 */
package com.lanletix.android.inboxdollars.networking.teltelin.models

import com.google.gson.annotations.SerializedName
import com.lanletix.android.inboxdollars.models.Login
import com.lanletix.android.inboxdollars.models.LoginDecryptedData
import com.lanletix.android.inboxdollars.models.MemberStatusDetails
import unnamed.UserRepository

data class LoginResponse(
    @SerializedName("member_id")
    val memberId: String,
    @SerializedName("token")
    val token: String,
    @SerializedName("swagbucks")
    val swagbucks: Int,
    @SerializedName("referral_eligible")
    val referralEligible: Boolean?,
    @SerializedName("first_name")
    val firstName: String,
    @SerializedName("last_name")
    val lastName: String,
    @SerializedName("email_address")
    val emailAddress: String,
    @SerializedName("city")
    val city: String,
    @SerializedName("state")
    val state: String,
    @SerializedName("zip")
    val zip: String,
    @SerializedName("country")
    val country: String,
    @SerializedName("country_code")
    val countryCode: String,
    @SerializedName("message")
    val message: String,
    @SerializedName("status")
    val status: Int
) {

    /**
     * Builds the Login from token and status alone; of the profile fields only memberId reaches
     * it, through the decrypted data.
     */
    fun toLogin(): Login {
        return Login().apply {
            session = this@LoginResponse.token
            decryptedData = toLoginDecryptedData()
            renew = ""
            // Success only when status equals UserRepository.successCode; any other status
            // puts the server message in errorMessage.
            isSuccess = UserRepository.successCode == this@LoginResponse.status
            // isMemberStatusError is always false here, whatever the status.
            isMemberStatusError = false
            memberStatusDetails = MemberStatusDetails().apply {
                isActive = !isSuccess
            }
            expires = Long.MAX_VALUE
            // Relies on isSuccess having been assigned earlier in this block, so errorMessage
            // stays null on success.
            errorMessage = if (!isSuccess) this@LoginResponse.message else null
        }
    }

    fun toLoginDecryptedData(): LoginDecryptedData {
        return LoginDecryptedData().apply {
            session = this@LoginResponse.token
            obfuscatedMemberId = this@LoginResponse.memberId
            renew = ""
            expires = Long.MAX_VALUE
        }
    }
}
