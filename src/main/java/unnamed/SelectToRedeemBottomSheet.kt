/*
 * Lets the user choose up to a limit of offers and then starts either receipt scanning or OTP
 * verification. initViews sets up the sheet, reads the limit from default shared preferences,
 * builds the RedeemAdapter and asks the view model to load offers. The adapter's selectedOffers
 * LiveData drives the upload button and the counter. Tapping upload hands the selection to
 * verifySelection, and handleOtherState reacts to the resulting states. redeemAdapter is lateinit,
 * so handleOtherState depends on initViews having run first.
 */
package unnamed

import android.annotation.SuppressLint
import android.content.Intent
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.preference.PreferenceManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.analytics.FirebaseAnalytics
import com.lanletix.android.inboxdollars.R
import com.lanletix.android.inboxdollars.networking.teltelin.models.receipts.Merchant
import com.lanletix.android.inboxdollars.newBase.ViewState
import com.lanletix.android.inboxdollars.ui.receipts.redeemPage.SelectToRedeemViewModel
import com.lanletix.android.inboxdollars.ui.receipts.scan.CameraScanningActivity
import com.lanletix.android.inboxdollars.ui.verification.OtpVerificationActivity
import dagger.hilt.android.AndroidEntryPoint

/**
 * Bottom sheet where the user picks offers before scanning a receipt. The merchant is passed on
 * unchanged to the next screen and may be null. It is kept in the arguments, so a sheet that the
 * system re-creates keeps it.
 */
@AndroidEntryPoint
class SelectToRedeemBottomSheet(merchant: Merchant? = null) :
    HiltBaseFragment2<BottomsheetSelectToRedeemBinding, SelectToRedeemViewModel>(R.layout.bottomsheet_select_to_redeem) {
    init {
        // Arguments are set only for a non-null merchant, so a null merchant leaves them untouched
        // and the getter below returns null.
        if (merchant != null) arguments = bundleOf("scanMerchantExtra" to merchant)
    }

    val merchant: Merchant?
        get() = arguments?.getSerializable("scanMerchantExtra") as Merchant?
    override val viewModel: SelectToRedeemViewModel by viewModels()

    lateinit var redeemAdapter: RedeemAdapter
    /**
     * Stays 10 until initViews reads the preference, which also falls back to 10 when the key is
     * missing.
     */
    var selectLimit: Int = 10
    lateinit var fba: FirebaseAnalytics

    @SuppressLint("SetTextI18n")
    override fun initViews() {
        (dialog as? BottomSheetDialog)?.behavior?.apply {
            skipCollapsed = true
            state = BottomSheetBehavior.STATE_EXPANDED
            // With fit-to-contents off, the material behavior honours expandedOffset, so the
            // expanded sheet stops 200 px below the top.
            isFitToContents = false
            expandedOffset = 200
        }
        selectLimit = PreferenceManager.getDefaultSharedPreferences(requireContext())
            .getInt("maxOfferSelectToRedeem", 10)
        fba = FirebaseAnalytics.getInstance(requireContext())
        redeemAdapter = RedeemAdapter(selectLimit)
        setupViews()

        viewModel.loadOffers()

        // Observed with the fragment as lifecycle owner; an empty selection disables upload, and 3
        // chosen with a limit of 10 shows "(3/10)".
        redeemAdapter.selectedOffers.observe(this) {
            val isSelected = it.isNotEmpty()
            val btn = binder.uploadReceipt
            if (isSelected) btn.enableView()
            else btn.disableView()

            binder.subtitleText.text = "(${it.size}/$selectLimit)"
        }
    }

    @SuppressLint("SetTextI18n")
    private fun setupViews() {
        binder.run {
            recyclerView.adapter = redeemAdapter
            imageView.setOnClickListener(::onDismissClick)
            // selectLimit is passed as the format argument, so the title follows the preference
            // value.
            titleText.text = getString(R.string.select_up_to_10_items_to_redeem, selectLimit)
            uploadReceipt.setOnClickListener(::onUploadClick)
        }
    }

    private fun onDismissClick(view: View) {
        dismiss()
    }

    private fun onUploadClick(view: View) {
        AnalyticsEvents.logSelectItemScanReceipt(fba)
        // A snapshot of the current selection is sent, and an unset LiveData value becomes an
        // empty list.
        viewModel.verifySelection(redeemAdapter.selectedOffers.value?.toList() ?: emptyList())
    }

    override fun handleOtherState(state: ViewState) {
        when (state) {
            is InStoreOfferEvent.OnMyOffersListSuccess -> redeemAdapter.submitList(state.data)
            is InStoreOfferEvent.OnScanReceiptStart -> {
                // The offers are wrapped in an ArrayList so they fit the Serializable putExtra
                // overload; the merchant uses the same key as the fragment arguments.
                startActivity(
                    Intent(requireContext(), CameraScanningActivity::class.java)
                        .putExtra("scanMerchantExtra", merchant)
                        .putExtra("scanOffersExtra", ArrayList(state.data))
                )
            }
            is InStoreOfferEvent.OnUploadReceiptNeedVerification -> {
                // Carries the same merchant and offer extras as the scan path, so the verification
                // screen receives the same data.
                startActivity(
                    Intent(requireContext(), OtpVerificationActivity::class.java)
                        .putExtra("scanMerchantExtra", merchant)
                        .putExtra("scanOffersExtra", ArrayList(state.data))
                )
            }
            else -> {}
        }
    }
}
