/*
 * Shows one merchant that arrives in the launching intent. The screen has a tabbed pager of the
 * merchant's in-store offers and categories, a header with the logo and a banner, and a favorite
 * checkbox. setupViews reads the merchant and builds the pager adapter before bindViews wires the
 * header, so bindViews depends on that order. onResume then asks the view model to reload offers
 * each time the screen returns. Results come back as ViewState values through handleOtherState,
 * which refreshes the pager, sets the favorite checkbox, or opens the scanning, verification or
 * bottom-sheet flows.
 */
package com.lanletix.android.inboxdollars.ui.stores.storeDetails

import android.content.Intent
import androidx.activity.viewModels
import com.google.firebase.analytics.FirebaseAnalytics
import com.lanletix.android.inboxdollars.R
import com.lanletix.android.inboxdollars.networking.teltelin.models.receipts.InStoreCategory
import com.lanletix.android.inboxdollars.networking.teltelin.models.receipts.InStoreOffer
import com.lanletix.android.inboxdollars.networking.teltelin.models.receipts.Merchant
import com.lanletix.android.inboxdollars.newBase.NewBaseActivityWithBusiness
import com.lanletix.android.inboxdollars.newBase.ViewState
import com.lanletix.android.inboxdollars.ui.offers.categoryOffers.CategoryOffersActivity
import com.lanletix.android.inboxdollars.ui.offers.myOffersList.MyOffersListActivity
import com.lanletix.android.inboxdollars.ui.offers.offerDetails.OfferDetailsActivity
import com.lanletix.android.inboxdollars.ui.receipts.scan.CameraScanningActivity
import com.lanletix.android.inboxdollars.ui.verification.OtpVerificationActivity
import dagger.hilt.android.AndroidEntryPoint
import unnamed.AllStoresBottomSheet
import unnamed.AnalyticsEvents
import unnamed.ScanState
import unnamed.SelectToRedeemBottomSheet
import unnamed.StoreDetailsBinding
import unnamed.StoreDetailsPagerAdapter
import unnamed.StoreUiState
import unnamed.hideView
import unnamed.loadImageOrRun
import unnamed.show
import unnamed.showActivityToast

/**
 * Displays details about a store.
 */
@AndroidEntryPoint
class StoreDetailsActivity :
    Hilt_StoreDetailsActivity<StoreDetailsBinding, StoreDetailsViewModel>(R.layout.activity_store_details) {

    /**
     * Obtained lazily through viewModels, so it is created on first access and kept across
     * configuration changes.
     */
    override val viewModel: StoreDetailsViewModel by viewModels()

    private lateinit var pagerAdapter: StoreDetailsPagerAdapter

    /**
     * Set once in setupViews from the intent extra; it is nullable, so later uses go through safe
     * calls.
     */
    private var merchant: Merchant? = null

    lateinit var fba: FirebaseAnalytics

    override fun setupViews() {

        // The cast is non-null, so the extra must be present and hold a Merchant, or setup stops
        // here.
        merchant = (intent.getSerializableExtra(MERCHANT_PASS_KEY)) as Merchant

        fba = FirebaseAnalytics.getInstance(this)

        // Method references route the adapter's three callbacks back to this activity: item taps
        // open offer details, category taps open the category list, and add-to-list goes through
        // the view model.
        pagerAdapter = StoreDetailsPagerAdapter(
            context = this,
            onItemClicked = ::openOfferDetails,
            onCategoryClicked = ::openCategoryOffers,
            onAddToList = ::onStoreOfferClicked
        )

        binding.pager.adapter = pagerAdapter

        bindViews()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the first one after setupViews, so offers are fetched
        // again after returning from other screens; with no merchant an empty ID is sent.
        viewModel.loadStoreOffers(merchant?.merchantID ?: "")
    }

    /**
     * The analytics event is logged first; the refreshed tabs arrive later as AddToListSuccess.
     */
    private fun onStoreOfferClicked(offer: InStoreOffer) {
        AnalyticsEvents.logMerchantAddToList(fba)
        viewModel.addMerchant(offer.offerID)
    }

    override fun usesNavigationDrawer(): Boolean {
        return false
    }

    private fun openOfferDetails(inStoreOffer: InStoreOffer) {
        AnalyticsEvents.logMerchantOffer(fba)
        startActivity(
            Intent(this, OfferDetailsActivity::class.java)
                .putExtra("offerDetailsId", inStoreOffer.offerID)
        )
    }

    /**
     * Passes the category ID and name plus the merchant ID, which is null when no merchant is set.
     */
    fun openCategoryOffers(inStoreCategory: InStoreCategory) {
        startActivity(
            Intent(this, CategoryOffersActivity::class.java)
                .putExtra("categoryIdPassKey", inStoreCategory.id)
                .putExtra("title_passKey", inStoreCategory.name)
                .putExtra("merchantIdPassKey", merchant?.merchantID)
        )
    }

    private fun selectOffersToRedeem() {
        AnalyticsEvents.logMerchantUploadReceipt(fba)
        // The selection cap comes from preferences and falls back to 10 when none is stored; the
        // view model answers with one of the ScanState values handled below.
        viewModel.uploadReceipt(
            appPreferences.getInt("maxOfferSelectToRedeem", 10)
        )
    }

    /**
     * Both pager states replace the adapter's model and then call notifyDataSetChanged so the
     * pager rebuilds its pages. The scan states copy their data into an ArrayList, which the
     * Intent takes as a Serializable extra. The two favorite states set isChecked on the object
     * they carry, which completes the revert-and-confirm handling in bindViews.
     */
    override fun handleOtherState(state: ViewState) {
        when (state) {
            is StoreUiState.DetailsSuccess -> {
                pagerAdapter.updateTabsModel(state.data)
                pagerAdapter.notifyDataSetChanged()
            }

            is StoreUiState.AddToListSuccess -> {
                pagerAdapter.updateTabsModel(state.data)
                pagerAdapter.notifyDataSetChanged()
            }

            is ScanState.ScanSuccess -> showActivityToast(getString(R.string.clip_before_uploading))
            is ScanState.OnUploadReceiptStart ->
                startActivity(
                    Intent(this, CameraScanningActivity::class.java)
                        .putExtra("scanOffersExtra", ArrayList(state.data))
                )

            is ScanState.OnUploadReceiptNeedVerification ->
                startActivity(
                    Intent(this, OtpVerificationActivity::class.java)
                        .putExtra("scanOffersExtra", ArrayList(state.data))
                )

            is ScanState.OnSelectToRedeem -> SelectToRedeemBottomSheet()
                .show(supportFragmentManager, SelectToRedeemBottomSheet::class.java.simpleName)

            is ScanState.OnUploadReceiptNotEligible -> AllStoresBottomSheet(AllStoresBottomSheet.Redirection.ScanRedirection.ShowMerchantSheet)
                .show(supportFragmentManager, AllStoresBottomSheet::class.java.simpleName)

            is StoreUiState.AddStoreToFavorite -> state.data.isChecked = true
            is StoreUiState.RemoveStoreFromFavorite -> state.data.isChecked = false
        }
    }

    override fun navigateBack() {}

    /**
     * For the logos, the loadImageOrRun fallback hides the image and shows the merchant name as
     * text instead. The header fallback paints a green resource and clears the backgrounds of
     * three overlay views.
     */
    fun bindViews() = with(binding) {
        profileIcon.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
        actionText.setOnClickListener {
            selectOffersToRedeem()
        }
        tabLayout.setupWithViewPager(pager)
        merchant?.let {
            storeCardImage.loadImageOrRun(it.logoUrl) {
                storeCardImage.hideView()
                storeCardName.show()
                storeCardName.text = it.merchantName
            }
            storeCardImageCollapsed.loadImageOrRun(it.logoUrl) {
                storeCardImageCollapsed.hideView()
                storeCardNameCollapsed.show()
                storeCardNameCollapsed.text = it.merchantName
            }

            // Inside this block, it is the loyalty info rather than the merchant, so the header
            // image is only set up when that info exists.
            it.loyaltyLinkingInfo?.let {
                headerImage.loadImageOrRun(it.getBackgroundImageUrl()) {
                    headerImage.setImageResource(R.color.green)
                    profileIcon.background = null
                    loadingOverlay.background = null
                    logoIcon.background = null
                }
            }
            // Both the rating and category texts show the merchant name.
            ratingText.text = it.merchantName
            categoryText.text = it.merchantName
            cbLikeStore.isChecked = it.isFavorite
        }
        logoIcon.setOnClickListener {
            startActivity(
                Intent(this@StoreDetailsActivity, MyOffersListActivity::class.java)
                    .putExtra("merchantIdPassKey", merchant)
            )
        }


        // The check state is reverted here and only set again once the view model confirms the change.
        cbLikeStore.setOnClickListener {
            // isChecked already holds the state after the user's tap, so checked means favorite.
            // The checkbox is handed to the view model so a later favorite state can set it.
            if (cbLikeStore.isChecked)
                merchant?.let { viewModel.favoriteMerchant(it.merchantID, cbLikeStore) }
            else
                merchant?.let { viewModel.unfavoriteMerchant(it.merchantID, cbLikeStore) }
            cbLikeStore.isChecked = !cbLikeStore.isChecked
        }
    }

    companion object {
        /**
         * Intent extra key under which callers must put the Merchant read in setupViews.
         */
        const val MERCHANT_PASS_KEY = "merchantPassKey"
    }
}
