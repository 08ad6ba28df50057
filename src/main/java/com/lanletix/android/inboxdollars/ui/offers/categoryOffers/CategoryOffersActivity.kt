/*
 * Shows the in-store offers of one category, optionally narrowed to a merchant, and lets the user
 * add offers to a list and start receipt upload. setupViews reads the category and merchant ids
 * from the launching Intent and passes them to the view model once. onResume then reloads the
 * offers each time the screen comes to the front. The view model answers through handleOtherState
 * with offer-list or scan states, which are turned into list updates, toasts, new activities or
 * bottom sheets.
 */
package com.lanletix.android.inboxdollars.ui.offers.categoryOffers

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
import unnamed.AllStoresBottomSheet
import unnamed.AnalyticsEvents
import unnamed.InStoreOfferAdapter4
import unnamed.InStoreOfferEvent
import unnamed.OffersListPerCategoryBinding
import unnamed.ScanState
import unnamed.SelectToRedeemBottomSheet
import unnamed.hideView
import unnamed.show
import unnamed.showToast

@AndroidEntryPoint
class CategoryOffersActivity :
    Hilt_CategoryOffersActivity<OffersListPerCategoryBinding, CategoryOffersViewModel>(R.layout.activity_offers_list_per_category) {
    override fun usesNavigationDrawer() = false
    override val viewModel: CategoryOffersViewModel by viewModels()
    private lateinit var offersAdapter: InStoreOfferAdapter4
    private lateinit var fba: FirebaseAnalytics
    private var categoryId: String? = null
    private var merchantId: String? = null

    @SuppressLint("SetTextI18n", "NotifyDataSetChanged")
    override fun handleOtherState(state: ViewState) {
        when (state) {
            is InStoreOfferEvent.OnGetOffersSuccess -> {
                // An empty result shows the empty-state view and does not submit the list to the
                // adapter.
                if (state.data.isEmpty()) {
                    binder.clEmptyError.show()
                } else {
                    binder.clEmptyError.hideView()
                    offersAdapter.submitList(state.data)
                }
            }

            is ScanState.ScanSuccess -> {
                val clipMessage = getString(R.string.clip_before_uploading)
                showToast(this, clipMessage)
            }

            is ScanState.OnUploadReceiptStart -> {
                // The offer list is copied into an ArrayList so it can be put on the Intent under
                // the same key used for the verification screen.
                val args = state.data
                startActivity(
                    Intent(this, CameraScanningActivity::class.java).putExtra("scanOffersExtra", ArrayList(args))
                )
            }

            is ScanState.OnUploadReceiptNeedVerification -> {
                val args = state.data
                startActivity(
                    Intent(this, OtpVerificationActivity::class.java).putExtra(
                        "scanOffersExtra", ArrayList(args)
                    )
                )
            }

            is ScanState.OnSelectToRedeem -> SelectToRedeemBottomSheet().show(
                supportFragmentManager, SelectToRedeemBottomSheet::class.java.simpleName
            )

            is ScanState.OnUploadReceiptNotEligible -> AllStoresBottomSheet(
                AllStoresBottomSheet.Redirection.ScanRedirection.ShowMerchantSheet
            ).show(
                supportFragmentManager, AllStoresBottomSheet::class.java.simpleName
            )

            else -> {}
        }
    }

    /**
     * The adapter and fba must be set before bindListeners attaches the adapter and before any
     * item callback logs analytics, or the lateinit fields would throw.
     */
    override fun setupViews() {
        fba = FirebaseAnalytics.getInstance(this)
        offersAdapter = InStoreOfferAdapter4(
            onItemClicked = { selectedMerchant ->
                openOfferDetails(selectedMerchant)
            },
            onAddToList = {
                selectOffer(it)
            },
            withFeatureStar = false
        )
        bindListeners()
        // A missing category extra becomes an empty string, while a missing merchant extra stays
        // null.
        categoryId = intent.getStringExtra(CATEGORY_ID_PASS_KEY).orEmpty()
        merchantId = intent.getStringExtra(MERCHANT_ID_PASS_KEY)
        viewModel.selectCategory(categoryId, merchantId)
    }

    /**
     * Reloading here refreshes the list after returning from offer details, scanning or
     * verification.
     */
    override fun onResume() {
        super.onResume()
        viewModel.loadOffers()
    }

    /**
     * Left empty; the header image triggers back navigation through onBackPressedDispatcher
     * instead.
     */
    override fun navigateBack() {}

    private fun selectOffer(offer: InStoreOffer) {
        AnalyticsEvents.logCategoryAddToList(fba)
        viewModel.addMerchantOffer(offer.offerID)
    }

    private fun openOfferDetails(selectedMerchant: InStoreOffer) {
        startActivity(
            Intent(this, OfferDetailsActivity::class.java).putExtra(
                "offerDetailsId", selectedMerchant.offerID
            )
        )
    }

    /**
     * The selection limit comes from preferences and is 10 when unset; the view model decides
     * which ScanState follows, such as upload start, verification or not eligible.
     */
    private fun redeemSelectedOffers() {
        AnalyticsEvents.logCategoryUploadReceipt(fba)
        val maxOfferToRedeem = appPreferences.getInt("maxOfferSelectToRedeem", 10)
        viewModel.observeUpload(maxOfferToRedeem)
    }

    private fun bindListeners() {
        binder.headerImage.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
        binder.fab.setOnClickListener {
            redeemSelectedOffers()
        }
        // The title extra is shown as the empty-state text and is null if the caller did not pass
        // it.
        binder.emptyText.text = intent.getStringExtra(TITLE_PASS_KEY)

        binder.offersList.apply {
            adapter = offersAdapter
        }

        // refresh data by swiping down
        binder.refreshLayout.setOnRefreshListener {
            viewModel.loadOffers()
            // The spinner is hidden right after the reload starts, not when the load finishes.
            binder.refreshLayout.isRefreshing = false
        }
    }


    /**
     * Extra keys that launching screens must use when starting this activity.
     */
    companion object {
        const val TITLE_PASS_KEY = "title_passKey"
        const val CATEGORY_ID_PASS_KEY = "categoryIdPassKey"
        const val MERCHANT_ID_PASS_KEY = "merchantIdPassKey"
    }
}
