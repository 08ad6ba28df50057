/*
 * Loads in-store offers for a chosen category and optional merchant, adds a merchant offer, and
 * relays upload state, each inside a coroutine started by launchBlock. Results come back through
 * this package's collector classes, which write the shared offers list and publish states through
 * postState. The stored category and merchant ids let later calls reload the last selection.
 */
package com.lanletix.android.inboxdollars.ui.offers.categoryOffers

import com.lanletix.android.inboxdollars.networking.teltelin.models.receipts.InStoreOffer
import com.lanletix.android.inboxdollars.newBase.BaseViewModel
import com.lanletix.android.inboxdollars.newBase.ViewState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import unnamed.DispatcherProvider
import unnamed.InStoreOffersRepository
import unnamed.OffersCombiner

@HiltViewModel
class CategoryOffersViewModel @Inject constructor(
    private val repository: InStoreOffersRepository,
    private val uploadReceiptUseCase: OffersCombiner,
    contextProviders: DispatcherProvider
) : BaseViewModel(contextProviders) {

    /**
     * Cached list that OffersCollector replaces and MerchantAddCollector updates in place before
     * both republish it.
     */
    internal var offers: List<InStoreOffer> = listOf()

    private var categoryId: String? = null
    private var merchantId: String? = null

    /**
     * Defaults are read at call time, so loadOffers() repeats the last stored query, and a null
     * category id means no request is made.
     */
    fun loadOffers(categoryIdVal: String? = categoryId, merchantIdVal: String? = merchantId) {
        launchBlock {
            categoryId = categoryIdVal
            merchantId = merchantIdVal
            categoryId?.let {
                repository.getCategoryOffers(it, merchantIdVal).collect(OffersCollector(this@CategoryOffersViewModel))
            }
        }
    }

    fun selectCategory(categoryId: String?, merchantId: String?) {
        this.merchantId = merchantId
        this.categoryId = categoryId
        // Stores the ids first, so they stay remembered even when a null category skips the load.
        categoryId?.let { loadOffers(categoryId, merchantId) }
    }

    fun addMerchantOffer(id: String) {
        launchBlock {
            repository.addRemoveFromMerchant(id)
                .collect(MerchantAddCollector(this@CategoryOffersViewModel, id))
        }
    }

    fun observeUpload(merchantId: Int) {
        launchBlock {
            uploadReceiptUseCase.observeMerchantOffers(merchantId)
                .collect(StateCollector(this@CategoryOffersViewModel))
        }
    }

    // Lets the flow collectors of this package publish a state through the protected setter
    internal fun postState(state: ViewState) {
        setState(state)
    }
}
