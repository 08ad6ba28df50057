/*
 * Keeps the last fetched list of offers and turns repository and combiner flows into view states
 * for the activity. loadOffers replaces the cached list. redeemOffer marks the matching cached
 * offer as clipped and sends the same list again, so it depends on loadOffers having filled the
 * cache first. processReceipt passes each state from the combiner through unchanged.
 */
package com.lanletix.android.inboxdollars.ui.offers.popularOffers

import com.lanletix.android.inboxdollars.networking.teltelin.models.receipts.InStoreOffer
import com.lanletix.android.inboxdollars.newBase.BaseViewModel
import com.lanletix.android.inboxdollars.newBase.ViewState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import unnamed.DispatcherProvider
import unnamed.InStoreOfferEvent
import unnamed.OffersCombiner
import unnamed.OffersRepository

@HiltViewModel
class PopularOffersViewModel @Inject constructor(
    private val repository: OffersRepository,
    private val uploadReceiptUseCase: OffersCombiner,
    contextProviders: DispatcherProvider
) : BaseViewModel(contextProviders) {

    /**
     * Stays empty until loadOffers collects a result. A redeem before then updates nothing but
     * still sends an empty list.
     */
    private var offers: List<InStoreOffer> = emptyList()

    fun redeemOffer(id: String) = launchBlock {
        repository.addRemoveFromMerchant(id).collect {
            if (it.isSuccess) {
                // Changes the cached object in place. firstOrNull makes an unknown id do nothing,
                // and with duplicate ids only the first match is clipped.
                offers.firstOrNull { item ->
                    item.offerID == id
                }?.isClipped = true
                setState(InStoreOfferEvent.OnGetOffersSuccess(offers))
            } else {
                // A failed redeem sends an error and leaves the cached list as it was.
                setState(ViewState.Error(it.message))
            }
        }
    }

    fun loadOffers() = launchBlock {
        repository.fetchInStoreOffers().collect {
            // Null data becomes an empty list, so the activity shows a count of 0 instead of
            // failing.
            offers = it.data ?: emptyList()
            setState(InStoreOfferEvent.OnGetOffersSuccess(offers))
        }
    }

    fun processReceipt(merchantId: Int) = launchBlock {
        uploadReceiptUseCase.observeMerchantOffers(merchantId).collect {
            setState(it)
        }
    }
}
