/*
 * Shows the user's saved in-store offers, first filtered to the merchant passed in the launching
 * intent, and turns view-model events into screens. setupViews reads the merchant, gives its id to
 * the view model, builds the adapter, wires the views and then starts the first load. Results come
 * back through handleOtherState as ViewState objects. The view model keeps the merchant filter, so
 * each later reload (pull-to-refresh, closing the filter) uses the id that was last set. The add
 * button starts a receipt upload, and its outcome opens the camera, OTP verification or a bottom
 * sheet.
 */
package com.lanletix.android.inboxdollars.ui.offers.myOffersList

import android.annotation.SuppressLint
import android.content.Intent
import androidx.activity.viewModels
import com.google.firebase.analytics.FirebaseAnalytics
import com.lanletix.android.inboxdollars.R
import com.lanletix.android.inboxdollars.networking.teltelin.models.receipts.InStoreOffer
import com.lanletix.android.inboxdollars.networking.teltelin.models.receipts.Merchant
import com.lanletix.android.inboxdollars.newBase.NewBaseActivityWithBusiness
import com.lanletix.android.inboxdollars.newBase.ViewState
import com.lanletix.android.inboxdollars.ui.activities.MainActivity
import com.lanletix.android.inboxdollars.ui.offers.offerDetails.OfferDetailsActivity
import com.lanletix.android.inboxdollars.ui.receipts.scan.CameraScanningActivity
import com.lanletix.android.inboxdollars.ui.verification.OtpVerificationActivity
import dagger.hilt.android.AndroidEntryPoint
import unnamed.ActivityMyOffersListBinding
import unnamed.AllStoresBottomSheet
import unnamed.AnalyticsEvents
import unnamed.InStoreOfferEvent
import unnamed.InStoreOfferAdapter2
import unnamed.ScanState
import unnamed.SelectToRedeemBottomSheet
import unnamed.hideView
import unnamed.show
import unnamed.showToast

@AndroidEntryPoint
class MyOffersListActivity :
    Hilt_MyOffersListActivity<ActivityMyOffersListBinding, MyOffersListViewModel>(
        R.layout.activity_my_offers_list
    ) {

    override val viewModel: MyOffersListViewModel by viewModels()
    lateinit var inStoreOffersAdapter: InStoreOfferAdapter2
    lateinit var fba: FirebaseAnalytics
    var merchant: Merchant? = null

    companion object {
        const val MERCHANT_ID_PASS_KEY = "merchantIdPassKey"
    }

    override fun setupViews() {

        // The launching intent must carry a Merchant under MERCHANT_ID_PASS_KEY, because the
        // non-null cast fails when the extra is absent.
        merchant = intent.getSerializableExtra(MERCHANT_ID_PASS_KEY) as Merchant
        merchant?.let { viewModel.setMerchantId(it.merchantID) }
        fba = FirebaseAnalytics.getInstance(this)
        // The first callback runs when an offer is opened and the second when it is selected,
        // which removes it from the list.
        inStoreOffersAdapter = InStoreOfferAdapter2(::openOfferDetails, ::selectOffer)
        setUpOffersViews()
        // Runs after setMerchantId, so the first load is already filtered to the passed merchant.
        viewModel.loadOffers()
    }

    override fun usesNavigationDrawer(): Boolean = false

    override fun navigateBack() {
    }

    @SuppressLint("SetTextI18n")
    private fun setUpOffersViews() {
        binder.apply {
            imgIcon.setOnClickListener {
                onBackPressedDispatcher.onBackPressed()
            }
            swipeRefresh.setOnRefreshListener {
                viewModel.loadOffers()
                // The spinner is cleared at once rather than when new results arrive.
                swipeRefresh.isRefreshing = false
            }
            btnAction.setOnClickListener {
                AnalyticsEvents.logMyListAddDeals(fba)
                // With CLEAR_TOP, an existing MainActivity in the task is brought forward and the
                // activities above it, including this one, are finished.
                startActivity(
                    Intent(
                        this@MyOffersListActivity,
                        MainActivity::class.java
                    ).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                )
            }
            rvOffers.apply {
                adapter = inStoreOffersAdapter
            }
            // Joins the localized prefix with the merchant name from the intent.
            filterMerchantName.text = getString(R.string.my_list_filter_txt) + merchant?.merchantName
            fabAdd.setOnClickListener {
                setMaxOfferSelection()
            }
            closeFilter.setOnClickListener {
                // The id is cleared before the reload so it returns offers for every merchant, and
                // the filter views are hidden to match.
                viewModel.setMerchantId(null)
                closeFilter.hideView()
                filterMerchantName.hideView()
                viewModel.loadOffers()
            }
        }
    }

    private fun openOfferDetails(offer: InStoreOffer) {
        startActivity(
            Intent(
                this,
                OfferDetailsActivity::class.java
            ).putExtra("offerDetailsId", offer.offerID)
        )
    }

    fun selectOffer(offer: InStoreOffer) {
        // Logs the removal, then the view model flips the offer's state by its id.
        AnalyticsEvents.logMyListRemove(fba)
        viewModel.toggleMerchantOffer(offer.offerID)
    }

    private fun setMaxOfferSelection() {
        // Uses the stored selection limit, or 10 when none is saved. The view model answers with
        // one of the ScanState events below.
        viewModel.uploadReceipt(appPreferences.getInt("maxOfferSelectToRedeem", 10))
    }

    fun showOffers(data: List<InStoreOffer>) {
        binder.clNoDeals.hideView()
        binder.rvOffers.show()
        inStoreOffersAdapter.submitList(data)
    }

    @SuppressLint("SetTextI18n")
    override fun handleOtherState(state: ViewState) {
        // The when has no else branch, so a state not listed here changes nothing on this screen.
        when (state) {
            is InStoreOfferEvent.OnMyOffersListSuccess -> {
                showOffers(state.data)
            }

            is InStoreOfferEvent.Idle -> {
                // Idle is shown as an empty list.
                showEmptyState()
            }

            is ScanState.ScanSuccess -> {
                showToast(this, getString(R.string.clip_before_uploading))
            }

            is ScanState.OnUploadReceiptStart -> {
                // The offers are copied into an ArrayList so they go through the Serializable
                // putExtra overload.
                startActivity(
                    Intent(
                        this,
                        CameraScanningActivity::class.java
                    ).putExtra(
                        "scanOffersExtra",
                        ArrayList(state.data)
                    )
                )
            }

            is ScanState.OnUploadReceiptNeedVerification -> {
                // Uses the same extra key as the camera path, so verification receives the same
                // selected offers.
                startActivity(
                    Intent(
                        this,
                        OtpVerificationActivity::class.java
                    ).putExtra(
                        "scanOffersExtra",
                        ArrayList(state.data)
                    )
                )
            }

            is ScanState.OnSelectToRedeem -> {
                SelectToRedeemBottomSheet().show(
                    supportFragmentManager,
                    SelectToRedeemBottomSheet::class.java.simpleName
                )
            }

            is ScanState.OnUploadReceiptNotEligible -> {
                AllStoresBottomSheet(AllStoresBottomSheet.Redirection.ScanRedirection.ShowMerchantSheet).show(
                    supportFragmentManager,
                    AllStoresBottomSheet::class.java.simpleName
                )
            }
        }
    }

    fun showEmptyState() {
        // Mirrors showOffers: the no-deals panel and the list are never visible together.
        binder.clNoDeals.show()
        binder.rvOffers.hideView()
    }
}
