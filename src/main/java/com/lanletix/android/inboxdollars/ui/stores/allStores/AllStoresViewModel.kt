/*
 * Loads two merchant lists and lets the user filter the first by name, publishing each outcome as
 * a StoreUiState through setState. loadStores collects both flows one after the other in a single
 * coroutine; the first collector keeps its list in merchants before publishing it, while the
 * second only publishes. searchMerchants filters that kept list, so it works on an empty list
 * until the first flow emits.
 */
package com.lanletix.android.inboxdollars.ui.stores.allStores

import com.lanletix.android.inboxdollars.networking.teltelin.models.receipts.InStoreMerchantResponse
import com.lanletix.android.inboxdollars.networking.teltelin.models.receipts.Merchant
import com.lanletix.android.inboxdollars.newBase.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.FlowCollector
import unnamed.DispatcherProvider
import unnamed.InjectionTarget
import unnamed.StoreUiState

@HiltViewModel
class AllStoresViewModel @Inject constructor(
    private val repository: InjectionTarget,
    contextProviders: DispatcherProvider,
) : BaseViewModel(contextProviders) {

    var merchants: List<Merchant> = emptyList()

    fun loadStores() {
        launch {
            // The second collect starts only after this flow completes.
            repository.loadMerchants().collect(MerchantListCollector(this@AllStoresViewModel))
            repository.loadReceiptUploadMerchants().collect(MerchantUpdateCollector(this@AllStoresViewModel))
        }
    }
    fun searchMerchants(searchKey: String) {
        // Keys of two or fewer characters show the full list, while "abc" and longer filter by
        // case-insensitive substring of merchantName.
        if (searchKey.length > 2) {
            val filtered = merchants.filter { merchant ->
                 (!merchant.merchantName.isNullOrEmpty() && merchant.merchantName!!.contains(searchKey, ignoreCase = true))
            }
            if (filtered.isNotEmpty()) {
                setState(StoreUiState.SearchStoresSuccess(filtered))
            } else {
                setState(StoreUiState.SearchStoresNotFound(searchKey))
            }
        } else {
            setState(StoreUiState.SearchStoresSuccess(merchants))
        }
    }

    private class MerchantListCollector(
        private val model: AllStoresViewModel
    ) : FlowCollector<InStoreMerchantResponse> {
        override suspend fun emit(response: InStoreMerchantResponse) {
            with(model) {
                // Replaced on each emission, so searches use the latest list.
                merchants = response.data
                setState(StoreUiState.AllStoresSuccess(response.data))
            }
        }
    }

    private class MerchantUpdateCollector(
        private val model: AllStoresViewModel
    ) : FlowCollector<InStoreMerchantResponse> {
        override suspend fun emit(response: InStoreMerchantResponse) {
            with(model) {
                setState(StoreUiState.RecentSuccess(response.data))
            }
        }
    }
}
