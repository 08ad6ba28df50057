/*
 * Runs the my-offers list screen by collecting flows from the repository or the OffersCombiner
 * inside launchBlock and passing each emission to a small collector class. Those collectors call
 * back into postState, and the offers collector also writes the offers field, so every screen
 * state goes through setState here. A successful merchant toggle makes its collector call
 * loadOffers again, so a second load follows each toggle.
 */
package com.lanletix.android.inboxdollars.ui.offers.myOffersList

import com.lanletix.android.inboxdollars.networking.teltelin.models.receipts.InStoreOffer
import com.lanletix.android.inboxdollars.newBase.BaseViewModel
import com.lanletix.android.inboxdollars.newBase.ViewState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import unnamed.DispatcherProvider
import unnamed.InStoreOffersRepository2
import unnamed.OffersCombiner

@HiltViewModel
class MyOffersListViewModel @Inject constructor(
    private val repository: InStoreOffersRepository2,
    private val uploadReceiptUseCase: OffersCombiner,
    contextProviders: DispatcherProvider,
) : BaseViewModel(contextProviders) {

    internal var offers: List<InStoreOffer> = emptyList()
    /**
     * Each loadOffers call reads this value, and it stays null until setMerchantId runs, so
     * setMerchantId must be called before loadOffers for the id to be used.
     */
    private var merchantId: String? = null

    internal fun postState(event: ViewState) {
        setState(event)
    }

    fun loadOffers() {
        launchBlock {
            repository.fetchInStoreOffers(merchantId).collect(OffersCollector(this@MyOffersListViewModel))
        }
    }

    fun toggleMerchantOffer(id: String) {
        launchBlock(false) {
            repository.addOrRemoveFromMerchant(id).collect(MerchantResponseCollector(this@MyOffersListViewModel))
        }
    }

    fun setMerchantId(merchantId: String?) {
        this.merchantId = merchantId
    }

    fun uploadReceipt(id: Int) {
        launchBlock {
            uploadReceiptUseCase.observeMerchantOffers(id).collect(ResultForwarder(this@MyOffersListViewModel))
        }
    }
}
