/*
 * Shows a list of popular in-store offers, sends the user's taps to the view model and reacts to
 * the states it emits. setupViews builds the adapter before setupViews2 attaches it to the list,
 * and only then asks for offers, so the adapter is ready when the first success state arrives.
 * Tapping an item opens its details, and the add-to-list action redeems that offer. The floating
 * button starts receipt processing, whose states open the camera, OTP verification or a bottom
 * sheet.
 */
package com.lanletix.android.inboxdollars.ui.offers.popularOffers

import android.annotation.SuppressLint
import android.content.Intent
import androidx.activity.viewModels
import com.google.firebase.analytics.FirebaseAnalytics
import com.lanletix.android.inboxdollars.R
import com.lanletix.android.inboxdollars.networking.teltelin.models.receipts.InStoreOffer
import com.lanletix.android.inboxdollars.newBase.NewBaseActivityWithBusiness
import com.lanletix.android.inboxdollars.newBase.ViewState
import com.lanletix.android.inboxdollars.ui.offers.offerDetails.OfferDetailsActivity
import com.lanletix.android.inboxdollars.ui.receipts.scan.CameraScanningActivity
import com.lanletix.android.inboxdollars.ui.verification.OtpVerificationActivity
import dagger.hilt.android.AndroidEntryPoint
import unnamed.ActivityPopularOffersBinding
import unnamed.AllStoresBottomSheet
import unnamed.AnalyticsEvents
import unnamed.InStoreOfferAdapter2
import unnamed.InStoreOfferEvent
import unnamed.ScanState
import unnamed.SelectToRedeemBottomSheet
import unnamed.showToast

@AndroidEntryPoint
class PopularOffersActivity :
    Hilt_PopularOffersActivity<ActivityPopularOffersBinding, PopularOffersViewModel>(
        R.layout.activity_popular_offers
    ) {

    override val viewModel: PopularOffersViewModel by viewModels()

    /**
     * Assigned in setupViews. Reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var fba: FirebaseAnalytics

    /**
     * Assigned in setupViews before setupViews2 reads it to set the list adapter.
     */
    lateinit var inStoreOffersAdapter: InStoreOfferAdapter2

    override fun usesNavigationDrawer() = false

    /**
     * Intentionally empty, because this screen's back image goes through onBackPressedDispatcher
     * in setupViews2.
     */
    override fun navigateBack() {}

    @SuppressLint("SetTextI18n")
    override fun handleOtherState(state: ViewState) {
        // State types not listed here fall to the empty else branch and are ignored.
        when (state) {
            is InStoreOfferEvent.OnGetOffersSuccess -> {
                // The same state arrives after loading and after each successful redeem, so the
                // list and count refresh either way.
                inStoreOffersAdapter.submitList(state.data)
                // With 12 offers, the title reads the "all" string, then 12, then the
                // "popular_items" string, separated by spaces.
                binding.title.text =
                    getString(R.string.all) + " " + state.data.size + " " + getString(R.string.popular_items)
            }

            is ScanState.ScanSuccess -> {
                showToast(this, getString(R.string.clip_before_uploading))
            }

            is ScanState.OnUploadReceiptStart -> {
                // ArrayList(...) copies the offers into a concrete list type that putExtra accepts
                // under the "scanOffersExtra" key.
                startActivity(
                    Intent(
                        this,
                        CameraScanningActivity::class.java
                    ).putExtra("scanOffersExtra", ArrayList(state.data))
                )
            }

            is ScanState.OnUploadReceiptNeedVerification -> {
                // Passes the same offer extra as the camera path, so verification receives the
                // offers that were waiting to be scanned.
                startActivity(
                    Intent(
                        this,
                        OtpVerificationActivity::class.java
                    ).putExtra("scanOffersExtra", ArrayList(state.data))
                )
            }

            is ScanState.OnSelectToRedeem -> {
                val bottomSheet = SelectToRedeemBottomSheet()
                bottomSheet.show(
                    supportFragmentManager,
                    SelectToRedeemBottomSheet::class.java.simpleName
                )
            }

            is ScanState.OnUploadReceiptNotEligible -> {
                // Opens the all-stores sheet in its merchant-sheet mode, using the class name as
                // the fragment tag.
                val bottomSheet = AllStoresBottomSheet(AllStoresBottomSheet.Redirection.ScanRedirection.ShowMerchantSheet)
                bottomSheet.show(supportFragmentManager, AllStoresBottomSheet::class.java.simpleName)
            }

            else -> {}
        }
    }

    override fun setupViews() {
        fba = FirebaseAnalytics.getInstance(this)
        inStoreOffersAdapter = InStoreOfferAdapter2(
            onItemClicked = {
                openOfferDetails(it)
            },
            onAddToList = {
                redeemOffer(it)
            },
        )
        setupViews2()
        viewModel.loadOffers()
    }

    private fun redeemOffer(offer: InStoreOffer) {
        AnalyticsEvents.logPopularAddToList(fba)
        viewModel.redeemOffer(offer.offerID)
    }

    private fun openOfferDetails(offer: InStoreOffer) {
        AnalyticsEvents.logPopularUploadReceipt(fba)
        startActivity(
            Intent(this, OfferDetailsActivity::class.java).putExtra(
                "offerDetailsId",
                offer.offerID
            )
        )
    }

    private fun submitMaxSelection() {
        AnalyticsEvents.logPopularUploadReceipt(fba)
        // Reads the stored "maxOfferSelectToRedeem" value and falls back to 10 when it is missing.
        viewModel.processReceipt(appPreferences.getInt("maxOfferSelectToRedeem", 10))
    }

    private fun setupViews2() = with(binding) {
        image.setOnClickListener { onBackPressedDispatcher.onBackPressed() }

        list.adapter = inStoreOffersAdapter
        fab.setOnClickListener { submitMaxSelection() }
    }
}
