/*
 * Drives a two-step phone verification screen: the user types a ten-digit number that is masked as
 * it is typed, the view model is asked to send a code, and the user then enters a four-digit code.
 * The view model reports results as ViewState events to handleOtherState, which switches the
 * shared binding between the phone, code, error and success layouts. Most of these show methods
 * rebind continueBtn's click handler, so what the button does depends on which one ran last. A
 * 60-second CountDownTimer controls when the resend link can be used again. After success, the
 * screen either finishes or opens the camera scanner with merchant and offers extras copied from
 * the launching intent.
 */
package com.lanletix.android.inboxdollars.ui.verification

import android.annotation.SuppressLint
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.os.CountDownTimer
import android.os.Parcelable
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextWatcher
import android.text.style.StyleSpan
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import com.lanletix.android.inboxdollars.R
import com.lanletix.android.inboxdollars.networking.teltelin.models.receipts.Merchant
import com.lanletix.android.inboxdollars.newBase.NewBaseActivityWithBusiness
import com.lanletix.android.inboxdollars.newBase.ViewState
import com.lanletix.android.inboxdollars.ui.receipts.scan.CameraScanningActivity
import dagger.hilt.android.AndroidEntryPoint
import java.io.Serializable
import unnamed.ActivityOtpVerificationBinding
import unnamed.AnalyticsTracker
import unnamed.addDebouncedTextListener
import unnamed.disableView
import unnamed.enableView
import unnamed.fadeOutAndHide
import unnamed.hideView
import unnamed.makeInvisible
import unnamed.show

@AndroidEntryPoint
class OtpVerificationActivity :
    Hilt_OtpVerificationActivity<ActivityOtpVerificationBinding, OtpVerificationViewModel>(
        R.layout.activity_otp_verification
    ) {
    override val viewModel: OtpVerificationViewModel by viewModels()
    /**
     * Text length from just before the latest edit, recorded by beforeTextChanged. The formatter
     * compares against it so that it reformats only when the text grew, which lets backspacing
     * over mask characters work without them being put back.
     */
    private var phoneLength: Int = 0

    override fun usesNavigationDrawer(): Boolean {
        return false
    }

    /**
     * Any state other than these four events is ignored here.
     */
    override fun handleOtherState(state: ViewState) {
        when (state) {
            is OtpVerificationEvent.OnPhoneVerifySuccess -> {
                showOtpSentState()
            }

            is OtpVerificationEvent.OnPhoneVerifyFailed -> {
                showPhoneError(state.data)
            }

            is OtpVerificationEvent.OnOtpVerifyFailed -> {
                showOtpError(state.data)
            }

            is OtpVerificationEvent.OnOtpVerifySuccess -> {
                showVerifySuccess()
            }

            else -> Unit
        }
    }

    override fun setupViews() {
        setupListeners()
    }

    @SuppressLint("SetTextI18n")
    private fun setupListeners() = with(binder) {
        closeBtn.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
        // Runs before the watchers are attached, so clearing etPhone here does not trigger the
        // formatter.
        showPhoneInput()
        etPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                setPhoneLength(s?.length ?: 0)
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {}
        })
        // Formats the number as "(XXX) XXX-XXXX" while the user types
        etPhone.addDebouncedTextListener {
            // Only growth triggers a reformat. Going from "(555) 12" to "(555) 1" is left alone,
            // so the user can delete freely.
            if (it.length > (getPhoneLength())) {
                // Rebuilds the mask from the digits, so pasted or fast-typed text is formatted too.
                // "555" becomes "(555) " and "555123" becomes "(555) 123-".
                val digits = it.filter { ch -> ch.isDigit() }.toString()
                // For example, the digits "5551234567" become "(555) 123-4567", and "5551" becomes
                // "(555) 1".
                val formatted = when {
                    digits.length >= 6 ->
                        "(${digits.take(3)}) ${digits.substring(3, 6)}-${digits.drop(6)}"
                    digits.length >= 3 -> "(${digits.take(3)}) ${digits.drop(3)}"
                    else -> digits
                }
                // Only exactly ten digits give the fourteen-character mask. "(555) 123-456" is 13
                // characters, and eleven digits give 15, so both keep the button disabled.
                if (formatted.length == 14) {
                    continueBtn.enableView()
                } else {
                    continueBtn.disableView()
                }
                // setText fires the watchers again. On that pass the formatted string matches the
                // text, so this check stops the reformat from repeating.
                if (formatted != it.toString()) {
                    etPhone.setText(formatted)
                }
                // setText moves the caret, so it is put back at the end for typing to continue.
                etPhone.setSelection(etPhone.text.length)
            }
        }

        // Disables the link and starts the 60-second countdown, whose ticks overwrite the link's
        // label until it is re-enabled.
        resendCode.setOnClickListener {
            viewModel.resendOtp()
            resendCode.disableView()
            resendTimer.start()

        }
        incorrectPhone.setOnClickListener {
            showPhoneInput()
        }

        // The text is cleared again now that the watchers are attached. Empty text is not longer
        // than the recorded length, so nothing is formatted.
        showPhoneInput()
    }

    fun getPhoneLength() = phoneLength

    fun setPhoneLength(length: Int) {
        phoneLength = length
    }

    /**
     * Returns the screen to the first step. It clears the number, hides the code, error and
     * success views, and restores the gray styling that showPhoneError turns red. Continue is
     * bound to requestOtp.
     */
    fun showPhoneInput() = with(binder) {
        title.text = getString(R.string.verify_your_account)
        desc.text = getString(R.string.verify_desc)
        continueBtn.text = getString(R.string.btn_continue)
        llPhone.show()
        otp.hideView()
        etPhone.setText("")

        continueBtn.setOnClickListener {
            // Strips the mask before sending. "(555) 123-4567" becomes "5551234567", which is then
            // prefixed with the country_code_plus_1 string.
            val phone = etPhone.text ?: return@setOnClickListener
            if (phone.isBlank()) return@setOnClickListener
            val onlyDigits = buildString {
                phone.forEach { ch -> if (ch.isDigit()) append(ch) }
            }
            val fullPhoneNumber = "${getString(R.string.country_code_plus_1)}${onlyDigits}"
            viewModel.requestOtp(fullPhoneNumber)
        }

        checkedImage.hideView()
        incorrectPhone.hideView()
        errorTitle.hideView()
        errorDesc.hideView()
        // Calling onFinish directly resets the resend link's label and re-enables it.
        resendTimer.onFinish()
        resendCode.hideView()
        llPhone.setBackgroundResource(R.drawable.bg_edit_text_rect)
        tvCountryCode.setTextColor(ContextCompat.getColor(this@OtpVerificationActivity, R.color.gray_6))
        etPhone.setTextColor(ContextCompat.getColor(this@OtpVerificationActivity, R.color.gray_6))
        TextViewCompat.setCompoundDrawableTintList(
            tvCountryCode,
            ColorStateList.valueOf(ContextCompat.getColor(this@OtpVerificationActivity, R.color.gray_6))
        )
    }

    /**
     * Splits the message at its first period. "Bad number. Try again" gives the title "Bad
     * number." and the description " Try again", with its leading space kept. With no period, the
     * whole message becomes the title and the description fades out. An empty message gets a
     * generic title and an empty description.
     */
    fun showPhoneError(error: String) = with(binder) {
        llPhone.setBackgroundResource(R.drawable.bg_edit_text_rect_red)
        etPhone.setTextColor(ContextCompat.getColor(this@OtpVerificationActivity, R.color.red))
        tvCountryCode.setTextColor(ContextCompat.getColor(this@OtpVerificationActivity, R.color.red))
        // Stays disabled until the formatter sees longer text that forms a full fourteen-character
        // number.
        continueBtn.disableView()
        TextViewCompat.setCompoundDrawableTintList(
            tvCountryCode,
            ColorStateList.valueOf(ContextCompat.getColor(this@OtpVerificationActivity, R.color.red))
        )
        errorTitle.show()
        errorDesc.show()
        if (error.isNotEmpty()) {
            if (error.contains('.')) {
                errorTitle.text = "${error.substringBefore(".")}."
                errorDesc.text = error.substringAfter(".")
            } else {
                errorTitle.text = error
                desc.fadeOutAndHide()
            }
        } else {
            errorDesc.text = error
            errorTitle.text =
                getString(R.string.there_was_a_problem_sending_your_verification_code)
        }
    }

    @SuppressLint("SetTextI18n")
    fun showOtpSentState() = with(binder) {
        continueBtn.disableView()
        otp.setTextColor(ContextCompat.getColor(this@OtpVerificationActivity, R.color.gray_10))
        title.text = getString(R.string.verify_otp_title)
        // Appends the number after the prompt and makes only that appended range bold, from start
        // to the builder's end.
        desc.text = SpannableStringBuilder()
            .append(getString(R.string.verify_otp_desc))
            .also { builder ->
                val start = builder.length
                builder.append(viewModel.phone)
                builder.setSpan(
                    StyleSpan(Typeface.BOLD),
                    start,
                    builder.length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }
        llPhone.makeInvisible()
        otp.show()
        otp.setText("")

        // Waits 200 ms after typing stops before checking. Exactly four characters enable verify;
        // any other length disables it.
        otp.addDebouncedTextListener(200) {
            if (it.length == 4) {
                continueBtn.enableView()
            } else {
                continueBtn.disableView()
            }
        }
        errorTitle.hideView()
        errorDesc.hideView()
        resendCode.show()
        incorrectPhone.show()
        continueBtn.text = getString(R.string.verify)
        // From this step on, continue submits the entered code instead of requesting a new one.
        continueBtn.setOnClickListener {
            viewModel.verifyOtp(this@with.otp.text.toString())
        }
    }

    fun showVerifySuccess() = with(binder) {
        // Logged when the success event arrives, before the success layout is shown.
        AnalyticsTracker.instance.logEvent2(applicationContext, "phone_verify")
        title.text = getString(R.string.congrats)
        desc.text = getString(R.string.verify_success_desc)
        otp.hideView()
        errorDesc.hideView()
        errorTitle.hideView()
        resendCode.hideView()
        incorrectPhone.hideView()
        checkedImage.show()
        continueBtn.text = getString(R.string.btn_continue)
        // Both continue and close lead onward from here, replacing close's earlier back-press
        // behavior.
        continueBtn.setOnClickListener {
            navigateAfterVerify()
        }
        closeBtn.setOnClickListener {
            navigateAfterVerify()
        }
    }

    /**
     * with(intent) makes the extra getters read the intent that launched this screen. The UI is
     * reset first. A missing merchant falls back to a new Merchant(), and missing offers fall back
     * to an empty list.
     */
    fun navigateAfterVerify() = with(intent) {
        showPhoneInput()
        val merchant: Serializable =
            getSerializableExtra("scanMerchantExtra") ?: Merchant()
        val offers =
            getParcelableArrayListExtra<Parcelable>("scanOffersExtra") ?: listOf()

        // When launched from game details, this screen just finishes. Otherwise the scanner is
        // started and this screen stays on the back stack.
        if(getBooleanExtra(EXTRA_COMING_FROM_GAME_DETAILS, false)){
            finish()
        } else {
            startActivity(
                Intent(this@OtpVerificationActivity, CameraScanningActivity::class.java)
                    .putExtra("scanMerchantExtra", merchant)
                    .putExtra("scanOffersExtra", ArrayList(offers))
            )
        }
    }

    override fun navigateBack() {}

    /**
     * Keeps the code view visible and colors its text and line red. It rebinds verify so the user
     * can retry, and splits the message at its first period the same way showPhoneError does,
     * falling back to an invalid-code title when the message is empty.
     */
    fun showOtpError(error: String) = with(binder) {
        continueBtn.disableView()
        otp.show()
        otp.setTextColor(ContextCompat.getColor(this@OtpVerificationActivity, R.color.red))
        otp.setLineColor(ContextCompat.getColor(this@OtpVerificationActivity, R.color.red))

        errorTitle.show()
        errorDesc.show()

        resendCode.show()
        incorrectPhone.show()
        continueBtn.text = getString(R.string.verify)
        continueBtn.setOnClickListener {
            viewModel.verifyOtp(this@with.otp.text.toString())
        }

        errorTitle.show()
        errorDesc.show()
        if (error.isNotEmpty()) {
            if (error.contains('.')) {
                errorTitle.text = "${error.substringBefore(".")}."
                errorDesc.text = error.substringAfter(".")
            } else {
                errorTitle.text = error
                desc.fadeOutAndHide()
            }
        } else {
            errorDesc.text = error
            errorTitle.text = getString(R.string.you_have_entered_an_invalid_code)
        }

    }

    /**
     * Runs for 60000 ms with a tick every 1000 ms. For example, a tick at 45500 ms left shows 45
     * seconds.
     */
    private val resendTimer = object : CountDownTimer(60000, 1000) {

        @SuppressLint("SetTextI18n")
        override fun onTick(millisUntilFinished: Long) {
            val totalSeconds = millisUntilFinished / 1000
            // Integer division gives 0 for any tick with under 1000 ms left, so the link can be
            // re-enabled on that tick before onFinish runs.
            if (totalSeconds == 0L) {
                binder.resendCode.enableView()
                binder.resendCode.text =
                    (getString(R.string.didn_t_receive_a_code_from_us_resend_code))
            } else {
                binder.resendCode.text = "${
                    getString(R.string.msg_sent_try_again)
                } $totalSeconds ${getString(R.string.seconds)}"
            }
        }

        override fun onFinish() {
            binder.resendCode.enableView()
            binder.resendCode.text =
                (getString(R.string.didn_t_receive_a_code_from_us_resend_code))
        }
    }

    companion object {
        /**
         * Intent extra key. When it is true, navigateAfterVerify finishes this screen instead of
         * opening the scanner.
         */
        const val EXTRA_COMING_FROM_GAME_DETAILS = "COMING_FROM_GAME_DETAILS"
    }
}
