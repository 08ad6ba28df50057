package com.lanletix.android.inboxdollars.ui.verification

import com.lanletix.android.inboxdollars.newBase.ViewState

/**
 * Failure events also extend Success, so observers must tell outcomes apart by subclass, not by
 * the ViewState base.
 */
sealed class OtpVerificationEvent : ViewState() {
    internal data class OnPhoneVerifyFailed(val data: String) : Success(data = data)
    internal data class OnPhoneVerifySuccess(val data: String) : Success(data = data)
    internal data class OnOtpVerifySuccess(val data: String) : Success(data = data)
    internal data class OnOtpVerifyFailed(val data: String) : Success(data = data)
}
