/*
 * Gson-mapped reply to a sign-up call, converted into the app's Login model so a new sign-up can
 * be handled like a sign-in. toLogin fills decryptedData through toLoginDecryptedData, so both
 * carry the same token and member id. getErrorMessage supplies the text only when the status is
 * not the success code.
 */
package com.lanletix.android.inboxdollars.networking.teltelin.models

import com.google.gson.annotations.SerializedName
import com.lanletix.android.inboxdollars.models.Login
import com.lanletix.android.inboxdollars.models.LoginDecryptedData
import com.lanletix.android.inboxdollars.models.MemberStatusDetails
import unnamed.UserRepository

data class SignUpResponse(

  @SerializedName("member_id")
  val memberId: String,

  @SerializedName("token")
  val token: String,

  @SerializedName("message")
  val message: String,

  @SerializedName("code")
  val code: Int,

  @SerializedName("errors")
  val errors: Array<String>? = null,

  @SerializedName("status")
  val status: Int
) {

  /**
   * Uses the server message unless the first error string contains a SignUpError constant name.
   * The loop never breaks, so if several names match, the last in declaration order wins.
   */
  fun getErrorMessage(): String {
    var message = this.message
    val es = SignUpError.values()

    val errors = this.errors

    if(errors != null && errors.isNotEmpty()) {
      val s = errors[0]

      // is there error code?
      for(e in es) {
        if(s.contains(e.name)) {
          message = e.message
        }
      }
    }
    return message
  }

  fun toLogin(): Login {
      return Login().apply {
        session = this@SignUpResponse.token
        decryptedData = toLoginDecryptedData()
        renew = ""

        // Any status other than UserRepository.successCode marks the login as failed and the
        // member as inactive.
        isMemberStatusError = (UserRepository.successCode != status)

        memberStatusDetails = MemberStatusDetails().also {
          it.isActive = !isMemberStatusError
        }

        expires = java.lang.Long.MAX_VALUE
        isSuccess = !isMemberStatusError
        errorMessage = if (!isSuccess) this@SignUpResponse.getErrorMessage() else null

        obfuscatedMemberId = memberId
    }
  }

  fun toLoginDecryptedData(): LoginDecryptedData {
      return LoginDecryptedData().also { loginDecryptedData ->
        loginDecryptedData.session = token
        loginDecryptedData.obfuscatedMemberId = memberId
        loginDecryptedData.renew = ""
        loginDecryptedData.expires = java.lang.Long.MAX_VALUE
      }
  }
}
