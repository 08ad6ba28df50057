/*
 * Shows the details of one in-store offer, identified by an id read from the launching intent.
 * setupViews builds the two list adapters, asks the view model to load the offer and then wires
 * the click listeners. Results come back as view states through handleOtherState. Details states
 * fill the page and the recommended-offer list, and scan states route the upload-receipt flow to
 * the camera, to verification or to a bottom sheet. Tapping a recommended offer opens another
 * instance of this same screen.
 */
package com.lanletix.android.inboxdollars.ui.offers.offerDetails

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Build
import android.text.Html
import androidx.activity.viewModels
import androidx.compose.runtime.internal.StabilityInferred
import com.google.firebase.analytics.FirebaseAnalytics
import com.lanletix.android.inboxdollars.R
import com.lanletix.android.inboxdollars.networking.teltelin.models.offers.OfferDetailsResponse
import com.lanletix.android.inboxdollars.networking.teltelin.models.receipts.InStoreOffer
import com.lanletix.android.inboxdollars.networking.teltelin.models.receipts.Merchant
import com.lanletix.android.inboxdollars.newBase.NewBaseActivityWithBusiness
import com.lanletix.android.inboxdollars.newBase.ViewState
import com.lanletix.android.inboxdollars.ui.receipts.scan.CameraScanningActivity
import com.lanletix.android.inboxdollars.ui.stores.storeDetails.StoreDetailsActivity
import com.lanletix.android.inboxdollars.ui.verification.OtpVerificationActivity
import dagger.hilt.android.AndroidEntryPoint
import unnamed.formatExpiration
import unnamed.ActivityOfferDetailsBinding
import unnamed.AllStoresBottomSheet
import unnamed.AnalyticsEvents
import unnamed.InStoreOfferAdapter4
import unnamed.InStoreOfferEvent
import unnamed.MerchantAdapter
import unnamed.ScanState
import unnamed.SelectToRedeemBottomSheet
import unnamed.disableView
import unnamed.hideView
import unnamed.isEllipsized
import unnamed.loadImageOrRun
import unnamed.makeInvisible
import unnamed.show
import unnamed.showActivityToast

@StabilityInferred(parameters = 0)
@AndroidEntryPoint
class OfferDetailsActivity :
    Hilt_OfferDetailsActivity<ActivityOfferDetailsBinding, OfferDetailsViewModel>(
        R.layout.activity_offer_details,
    ) {
    /**
     * Activity-scoped view model; its loads and adds come back as ViewState values handled in
     * handleOtherState.
     */
    override val viewModel: OfferDetailsViewModel by viewModels()

    /**
     * Assigned in setupViews and read by every analytics call, so no click handler may run before
     * setupViews.
     */
    lateinit var fba: FirebaseAnalytics
    /**
     * Stays empty when the intent carries no offer id; that empty id is still passed to
     * loadOfferDetails and addOffer.
     */
    var offerId: String = ""

    /**
     * Both adapters are created in setupViews before setupListeners attaches them to their
     * RecyclerViews; touching them earlier throws UninitializedPropertyAccessException.
     */
    lateinit var smallCardOffersAdapter: InStoreOfferAdapter4
    lateinit var availableRetailersAdapter: MerchantAdapter

    companion object {
        /**
         * Intent extra key, read in setupViews and written in openOfferDetails when a recommended
         * offer opens a nested details screen.
         */
        const val OFFER_DETAILS_ID = "offerDetailsId"
    }

    override fun usesNavigationDrawer(): Boolean = false

    override fun setupViews() {
        fba = FirebaseAnalytics.getInstance(this)

        smallCardOffersAdapter = InStoreOfferAdapter4(
            onItemClicked = { offer ->
                openOfferDetails(offer)
            },
            onAddToList = { offer ->
                selectOffer(offer)
            },
        )

        availableRetailersAdapter = MerchantAdapter(
            onItemClicked = { merchant ->
                openStoreDetails(merchant)
            },
            onExpand = {
                binding.retailersViewLessBtn.show()
            },
        )

        // A missing extra falls back to an empty string instead of null.
        offerId = intent.getStringExtra(OFFER_DETAILS_ID) ?: ""
        viewModel.loadOfferDetails(offerId)

        // Must follow the adapter construction above, because setupListeners assigns those
        // adapters to the lists.
        setupListeners()
    }

    /**
     * Adds the tapped recommended offer by its own id, not this screen's offerId, and does not
     * change the main add-to-list checkbox.
     */
    private fun selectOffer(offer: InStoreOffer) {
        AnalyticsEvents.logOfferDetailAddToList(fba)
        viewModel.addOffer(offer.offerID)
    }

    private fun openOfferDetails(offer: InStoreOffer) {
        // Starts a new instance on top of this one, so going back returns to the current offer.
        startActivity(Intent(this, OfferDetailsActivity::class.java).putExtra(OFFER_DETAILS_ID, offer.offerID))
    }

    fun openStoreDetails(merchant: Merchant) {
        // Passes the whole Merchant object as an extra, so Merchant must be Parcelable or
        // Serializable for putExtra to accept it.
        startActivity(Intent(this, StoreDetailsActivity::class.java).putExtra("merchantPassKey", merchant))
    }

    private fun setupListeners() {
        with(binding) {
            btnBack.setOnClickListener { onBackPressed() }
            rvAvailableRetailers.adapter = availableRetailersAdapter
            rvRecommendedOffers.adapter = smallCardOffersAdapter
            retailersViewLessBtn.setOnClickListener {
                // The view-less button is shown again only through the adapter's onExpand
                // callback.
                binding.retailersViewLessBtn.hideView()
                availableRetailersAdapter.showCollapsed()
            }
            // Disabling after the add keeps a second tap from sending a duplicate add;
            // bindOfferDetails disables it the same way when the offer is already in the list.
            cbAddToList.setOnClickListener {
                AnalyticsEvents.logOfferDetailAddToList(fba)
                viewModel.addOffer(offerId)
                cbAddToList.disableView()
            }

            refreshLayout.setOnRefreshListener {
                // The spinner is cleared at once rather than when the reload finishes.
                refreshLayout.isRefreshing = false
                viewModel.loadOfferDetails(offerId)
            }

            uploadReceiptBtn.setOnClickListener {
                selectMaxOffers()
            }
        }
    }

    private fun selectMaxOffers() {
        AnalyticsEvents.logOfferDetailUploadReceipt(fba)
        // The maximum number of offers that can be selected comes from preferences and defaults to
        // 10 when unset; the view model answers with one of the ScanState cases below.
        viewModel.observeReceiptUploads(appPreferences.getInt("maxOfferSelectToRedeem", 10))
    }


    @SuppressLint("SetTextI18n")
    fun bindOfferDetails(data: OfferDetailsResponse.Data) {
        with(binding) {
            // The checkbox is only ever checked and disabled here, never reset, so a reload after
            // a successful add leaves it disabled.
            if (data.addedToList) {
                cbAddToList.isChecked = true
                cbAddToList.disableView()
            }

            retailersViewLessBtn.hideView()
            offerImage.loadImageOrRun(data.rectangleImageUrl, onError = { offerImage.hideView() })

            tvDescriptionLine1.text = data.line1
            toolbarTitle.text = data.line1
            tvPriceLine4.text = "${tvPriceLine4.context.getString(R.string.get)} ${data.line4}"

            // makeInvisible keeps the price row's space in the layout, while hideView is used for
            // the sections that disappear.
            if (data.line4.isNullOrEmpty()) {
                tvPriceLine4.makeInvisible()
            }

            expirationTxt.text = formatExpiration(getString(R.string.expiration), data.expirationDate)

            if (!data.line2.isNullOrEmpty()) {
                tvDescriptionLine2.text = data.line2
                cbReadMoreLine2.setOnCheckedChangeListener { _, isChecked ->
                    if (isChecked) {
                        tvDescriptionLine2.maxLines = Int.MAX_VALUE
                        cbReadMoreLine2.text = getString(R.string.read_less)
                    } else if (!isChecked) {
                        tvDescriptionLine2.maxLines = 3
                        cbReadMoreLine2.text = getString(R.string.read_more)
                    }
                }
                // The read-more toggle appears only when the text view reports its text as
                // ellipsized.
                if (tvDescriptionLine2.isEllipsized) cbReadMoreLine2.show() else cbReadMoreLine2.hideView()
            } else {
                tvDescriptionLine2.hideView()
                cbReadMoreLine2.hideView()
            }

            if (!data.restrictToMerchants.isNullOrEmpty()) {
                availableRetailersAdapter.submitMerchants(data.restrictToMerchants)
            } else {
                clAvailableRetailers.hideView()
            }

            if (!data.line5.isNullOrEmpty()) {
                // The flags overload of Html.fromHtml exists from API 24 (N); older devices use
                // the single-argument form.
                finePrintDescription.text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    Html.fromHtml(data.line5, Html.FROM_HTML_MODE_COMPACT)
                } else {
                    Html.fromHtml(data.line5)
                }
                cbReadMoreFinePrint.setOnCheckedChangeListener { _, isChecked ->
                    if (isChecked) {
                        cbReadMoreFinePrint.setText(R.string.read_less)
                        finePrintDescription.maxLines = Int.MAX_VALUE
                    } else if (!isChecked) {
                        finePrintDescription.maxLines = 10
                        cbReadMoreFinePrint.setText(R.string.read_more)
                    }
                }
                if (finePrintDescription.isEllipsized) cbReadMoreFinePrint.show() else cbReadMoreFinePrint.hideView()
            } else {
                finePrintTxt.hideView()
                finePrintDescription.hideView()
                cbReadMoreFinePrint.hideView()
            }

            // A null quantity counts as 0. A quantity of 2 shows the must_by label followed by 2,
            // and 1, 0 or null leaves the row invisible.
            if ((data.purchaseQuantity ?: 0) > 1) {
                tvMustBy.show()
                tvMustBy.text = "${tvMustBy.context.getString(R.string.must_by)} ${data.purchaseQuantity}"
            } else {
                tvMustBy.makeInvisible()
            }
        }
    }

    fun submitRecommendedOffers(recommendedOffers: List<InStoreOffer>) {
        smallCardOffersAdapter.submitList(recommendedOffers)
    }

    override fun handleOtherState(state: ViewState) {
        when (state) {
            is InStoreOfferEvent.OnDetailsSuccess -> {
                // With null details only the recommended list is refreshed and the previous
                // bindings remain.
                state.data.details?.let { bindOfferDetails(it) }
                submitRecommendedOffers(state.data.recommendedOffers)
            }

            is ScanState.ScanSuccess -> {
                showActivityToast(getString(R.string.clip_before_uploading))
            }

            is ScanState.OnUploadReceiptStart -> {
                // The offers are copied into an ArrayList so they can be sent as a list extra
                // under "scanOffersExtra".
                startActivity(
                    Intent(this, CameraScanningActivity::class.java)
                        .putExtra("scanOffersExtra", ArrayList(state.data)))
            }

            is ScanState.OnUploadReceiptNeedVerification -> {
                // Uses the same extra key as the camera path, so the verification screen receives
                // the same offer list.
                startActivity(
                    Intent(this, OtpVerificationActivity::class.java)
                        .putExtra("scanOffersExtra", ArrayList(state.data)))
            }

            is ScanState.OnSelectToRedeem -> {
                // The class simple name serves as the fragment tag.
                SelectToRedeemBottomSheet().show(
                    supportFragmentManager,
                    SelectToRedeemBottomSheet::class.java.simpleName,
                )
            }

            is ScanState.OnUploadReceiptNotEligible -> {
                AllStoresBottomSheet(
                    AllStoresBottomSheet.Redirection.ScanRedirection.ShowMerchantSheet).show(
                    supportFragmentManager,
                    AllStoresBottomSheet::class.java.simpleName
                )
            }

            else -> {}
        }
    }

    /**
     * Empty override; the toolbar back button calls onBackPressed directly.
     */
    override fun navigateBack() {}
}
