/*
 * Shows merchants in two four-column grids, one for recent stores and one for all stores, with a
 * debounced search, and sends a merchant tap wherever the constructor's redirection says.
 * initViews creates both adapters, wires the views in setupViews and then asks the view model to
 * load stores. Results come back as view states through handleOtherState. That method fills the
 * grids or swaps the full list for a "not found" message.
 */
package unnamed

import android.annotation.SuppressLint
import android.content.Intent
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.analytics.FirebaseAnalytics
import com.lanletix.android.inboxdollars.R
import com.lanletix.android.inboxdollars.networking.teltelin.models.receipts.InStoreOffer
import com.lanletix.android.inboxdollars.networking.teltelin.models.receipts.Merchant
import com.lanletix.android.inboxdollars.newBase.ViewState
import com.lanletix.android.inboxdollars.ui.receipts.scan.CameraScanningActivity
import com.lanletix.android.inboxdollars.ui.stores.allStores.AllStoresViewModel
import com.lanletix.android.inboxdollars.ui.stores.storeDetails.StoreDetailsActivity
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AllStoresBottomSheet @JvmOverloads constructor(
    val redirection: Redirection = Redirection.ToStoreDetails
) :
    BaseHiltFragment2<BottomsheetViewAllStoresBinding, AllStoresViewModel>(R.layout.bottomsheet_view_all_stores) {

    // Where a tap on a merchant leads: its store details or the receipt scanning flow.
    sealed class Redirection {
        object ToStoreDetails : Redirection()
        /**
         * Grouping the two scan cases under one parent lets onMerchantClick handle them in a
         * nested when after the store-details branch.
         */
        sealed class ScanRedirection : Redirection() {
            object ShowMerchantSheet : ScanRedirection()
            data class ToScanDirection(val offers: List<InStoreOffer>) : ScanRedirection()
        }
    }

    override val viewModel by viewModels<AllStoresViewModel>()
    lateinit var fba: FirebaseAnalytics
    lateinit var recentAdapter: MerchantListAdapter
    lateinit var allStoresAdapter: MerchantListAdapter

    /**
     * Order matters: the lateinit adapters must be assigned before setupViews reads them, or it
     * throws. Both adapters send taps to the same onMerchantClick.
     */
    override fun initViews() {
        fba = FirebaseAnalytics.getInstance(requireContext())
        allStoresAdapter = MerchantListAdapter(::onMerchantClick)
        recentAdapter = MerchantListAdapter(::onMerchantClick)
        setupViews()
        viewModel.loadStores()
    }

    private fun onMerchantClick(merchant: Merchant) {
        AnalyticsEvents.logMrWhereYouShopMerchant(fba)
        when (redirection) {
            is Redirection.ToStoreDetails -> {
                // Only the store-details path dismisses first; both scan paths leave this sheet
                // open.
                dismiss()
                startActivity(
                    Intent(
                        requireContext(),
                        StoreDetailsActivity::class.java
                    ).putExtra("merchantPassKey", merchant)
                )
            }

            is Redirection.ScanRedirection -> when (redirection) {
                is Redirection.ScanRedirection.ToScanDirection -> {
                    // The offers are copied into an ArrayList because Intent extras take a
                    // concrete serializable list, not a Kotlin List.
                    startActivity(
                        Intent(
                            requireContext(),
                            CameraScanningActivity::class.java
                        ).putExtra("scanMerchantExtra", merchant)
                            .putExtra(
                                "scanOffersExtra",
                                ArrayList(redirection.offers)
                            )
                    )
                }

                is Redirection.ScanRedirection.ShowMerchantSheet -> {
                    // The redeem sheet is shown with this fragment's own tag.
                    SelectToRedeemBottomSheet(merchant).show(parentFragmentManager, tag)
                }
            }
        }
    }

    private fun setupViews() {
        with(binder) {
            rvRecentStores.layoutManager = GridLayoutManager(requireContext(), 4, RecyclerView.VERTICAL, false)
            rvRecentStores.adapter = recentAdapter
            rvAllStores.layoutManager = GridLayoutManager(requireContext(), 4, RecyclerView.VERTICAL, false)
            rvAllStores.adapter = allStoresAdapter
            // The search runs 500 ms after typing stops. Line breaks are stripped, so an entered
            // newline never becomes part of the query.
            searchStore.addDebouncedTextListener(500, true) {
                viewModel.searchMerchants(it.replace("\n", ""))
            }
            // Plain equality works here because ToStoreDetails is a single object; any scan
            // redirection shows the prompt.
            if (redirection == Redirection.ToStoreDetails) {
                whereDidYouShopTxt.hideView()
            } else {
                whereDidYouShopTxt.show()
            }
        }
    }

    @SuppressLint("SetTextI18n")
    fun showNoSearchResults(query: String) {
        binder.rvAllStores.hideView()
        binder.noSearchResultTxt.show()
        binder.weAreSorryTxt.show()
        binder.noSearchResultTxt.text =
            "${getString(R.string.search_store_not_found_text)} '$query'"
    }

    /**
     * Both a full load and a successful search end here, which brings back the grid and hides the
     * messages left by showNoSearchResults.
     */
    fun showAllStores(data: List<Merchant>) {
        binder.rvAllStores.show()
        binder.noSearchResultTxt.hideView()
        binder.weAreSorryTxt.hideView()
        allStoresAdapter.submitList(data)
    }

    /**
     * An empty list hides the heading and the grid. A later non-empty list fills the adapter but
     * does not show them again.
     */
    fun showRecentStores(data: List<Merchant>) {
        if (data.isNotEmpty()) {
            recentAdapter.submitList(data)
        } else {
            binder.recentStoreTxt.hideView()
            binder.rvRecentStores.hideView()
        }
    }

    /**
     * States not listed here are ignored.
     */
    override fun handleOtherState(state: ViewState) {
        when (state) {
            is StoreUiState.RecentSuccess -> showRecentStores(state.data)
            is StoreUiState.AllStoresSuccess -> showAllStores(state.data)
            is StoreUiState.SearchStoresSuccess -> showAllStores(state.data)
            is StoreUiState.SearchStoresNotFound -> showNoSearchResults(state.data)
        }
    }
}
