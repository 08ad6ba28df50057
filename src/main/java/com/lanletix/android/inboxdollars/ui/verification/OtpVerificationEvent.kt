/*
 * Defines the outcomes the verification screen observes: results of sending a code to a phone and
 * of checking an entered code, each carrying the server's message text.
 */
package com.lanletix.android.inboxdollars.ui.verification

import com.lanletix.android.inboxdollars.newBase.ViewState

sealed class OtpVerificationEvent : ViewState() {
    internal data class OnPhoneVerifyFailed(override val data: String) : Success<String>(data = data)
    internal data class OnPhoneVerifySuccess(override val data: String) : Success<String>(data = data)
    internal data class OnOtpVerifySuccess(override val data: String) : Success<String>(data = data)
    internal data class OnOtpVerifyFailed(override val data: String) : Success<String>(data = data)
}
