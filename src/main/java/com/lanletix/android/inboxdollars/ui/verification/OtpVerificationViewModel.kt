/*
 * Drives phone verification by one-time code: requestOtp sends a code, resendOtp sends one again
 * to the stored phone, and verifyOtp submits a pin. Each call collects the repository's response
 * flow inside launchBlock with a private collector. That collector maps status 200 or 400 to an
 * OtpVerificationEvent through setState, using an empty string for a null message, and sets
 * nothing for any other status. phone is the only shared state, and only a successful request
 * writes it.
 */
package com.lanletix.android.inboxdollars.ui.verification

import com.lanletix.android.inboxdollars.networking.teltelin.models.GeneralResponse
import com.lanletix.android.inboxdollars.newBase.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.FlowCollector
import unnamed.DispatcherProvider
import unnamed.PhoneVerificationRepository

@HiltViewModel
class OtpVerificationViewModel @Inject constructor(
    private val repository: PhoneVerificationRepository,
    contextProviders: DispatcherProvider
) : BaseViewModel(contextProvider = contextProviders) {
    /**
     * Empty until a request returns 200; a failed request leaves the previous value in place.
     */
    var phone: String = ""
        private set

    fun requestOtp(phone: String) {
        launchBlock {
            repository.sendPhoneVerification(phone = phone)
                .collect(
                    RequestOtpCollector(
                        model = this@OtpVerificationViewModel,
                        phone = phone
                    )
                )
        }
    }

    /** Sends the verification code again to the last successfully requested phone. */
    fun resendOtp() {
        // If no request has succeeded yet, this sends the empty string as the phone.
        launchBlock {
            repository.sendPhoneVerification(phone = phone)
                .collect(ResendOtpCollector(this@OtpVerificationViewModel))
        }
    }

    fun verifyOtp(pin: String) {
        launchBlock {
            // Only the pin is sent; no phone is passed along here.
            repository.verifyCode(pin = pin)
                .collect(VerifyOtpCollector(this@OtpVerificationViewModel))
        }
    }

    private class VerifyOtpCollector(
        private val model: OtpVerificationViewModel
    ) : FlowCollector<GeneralResponse> {
        override suspend fun emit(value: GeneralResponse) {
            // For example, status 200 with a null message gives OnOtpVerifySuccess(""), while
            // status 500 sets no state.
            when (value.status) {
                200 -> {
                    model.setState(
                        OtpVerificationEvent.OnOtpVerifySuccess(
                            value.message ?: ""
                        )
                    )
                }

                400 -> {
                    model.setState(
                        OtpVerificationEvent.OnOtpVerifyFailed(
                            value.message ?: ""
                        )
                    )
                }
            }
        }
    }

    /**
     * Reports through the same phone-verify events as a first request, but never changes phone.
     */
    private class ResendOtpCollector(
        private val model: OtpVerificationViewModel
    ) : FlowCollector<GeneralResponse> {
        override suspend fun emit(value: GeneralResponse) {
            when (value.status) {
                200 -> model.setState(
                    OtpVerificationEvent.OnPhoneVerifySuccess(
                        value.message ?: ""
                    )
                )

                400 -> model.setState(
                    OtpVerificationEvent.OnPhoneVerifyFailed(
                        value.message ?: ""
                    )
                )
            }
        }
    }

    /**
     * Carries the number from its own call, so it reaches the view model only when that call's
     * response is 200.
     */
    private class RequestOtpCollector(
        private val model: OtpVerificationViewModel,
        private val phone: String
    ) : FlowCollector<GeneralResponse> {
        override suspend fun emit(value: GeneralResponse) {
            when (value.status) {
                400 -> {
                    model.setState(
                        OtpVerificationEvent.OnPhoneVerifyFailed(
                            value.message ?: ""
                        )
                    )
                }

                200 -> {
                    // Remember the phone so the code can be resent later
                    model.phone = phone
                    // The phone is stored before the success event, so anything reacting to the
                    // event, such as a resend, already sees the new number.
                    model.setState(
                        OtpVerificationEvent.OnPhoneVerifySuccess(
                            value.message ?: ""
                        )
                    )
                }

            }
        }
    }


}
