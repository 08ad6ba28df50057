/*
 * Loads one offer's details and a list of other in-store offers, merges them into an
 * OfferDetailsModel and sends it as view state. The model is kept in uiState and its recommended
 * list in offers, and addOffer edits that shared list. Calling addOffer before loadOfferDetails
 * has emitted finds nothing and re-sends the initial model with null details. Receipt-upload
 * results are passed through to the state unchanged.
 */
package com.lanletix.android.inboxdollars.ui.offers.offerDetails

import com.lanletix.android.inboxdollars.networking.teltelin.models.receipts.InStoreOffer
import com.lanletix.android.inboxdollars.newBase.BaseViewModel
import com.lanletix.android.inboxdollars.newBase.ViewState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.combine
import unnamed.DispatcherProvider
import unnamed.InStoreOfferEvent
import unnamed.OfferDetailsModel
import unnamed.OffersCombiner
import unnamed.OffersRepository2

@HiltViewModel
class OfferDetailsViewModel @Inject constructor(
    private val repository: OffersRepository2,
    private val uploadReceiptUseCase: OffersCombiner,
    contextProviders: DispatcherProvider,
) : BaseViewModel(contextProviders) {

    /**
     * Initial model that addOffer re-sends until loadOfferDetails has emitted once.
     */
    private var uiState: OfferDetailsModel = OfferDetailsModel(
        details = null,
        recommendedOffers = emptyList()
    )
    /**
     * Holds the same list object as uiState.recommendedOffers and is replaced on each combined
     * emission.
     */
    private var offers: List<InStoreOffer> = emptyList()

    fun addOffer(id: String) {
        launch {
            repository.addRemoveFromMerchant(id).collect { addRemoveFromMerchantResponse ->
                if (addRemoveFromMerchantResponse.isSuccess) {
                    // Changes the item object shared with uiState.recommendedOffers, so re-sending
                    // uiState shows the flag. An id not in the list changes nothing, but success
                    // is still sent.
                    offers.find { it.offerID == id }?.addedToList = true
                    setState(InStoreOfferEvent.OnDetailsSuccess(uiState))
                } else {
                    setState(ViewState.Error(addRemoveFromMerchantResponse.message))
                }
            }

        }

    }

    fun loadOfferDetails(id: String) {
        launch {
            // combine emits only after both flows have produced a value. After that it emits again
            // whenever either flow emits, which rebuilds the list and re-sends the state.
            combine(
                repository.getOfferDetails(id),
                repository.getInStoreOffers()
            ) { offerDetails, otherOffers ->
                // Other offers without the current one, at most 20
                val list = if (!otherOffers.data.isNullOrEmpty()) {
                    otherOffers.data!!
                        .filter { it.offerID != id }
                        .let { filtered ->
                            if (filtered.size > 20) {
                                // For example, 25 filtered offers become the first 20, kept in the
                                // repository's order.
                                filtered.subList(0, 20)
                            } else filtered
                        }
                } else emptyList()
                offers = list
                OfferDetailsModel(
                    details = offerDetails.data,
                    recommendedOffers = list
                )
            }.collect { offerDetailsModel ->
                uiState = offerDetailsModel
                setState(InStoreOfferEvent.OnDetailsSuccess(offerDetailsModel))
            }

        }
    }

    fun observeReceiptUploads(merchantId: Int) {
        launch {
            // Each result from the combiner goes to setState as it is, without mapping.
            uploadReceiptUseCase.observeMerchantOffers(merchantId).collect { result ->
                setState(result)
            }
        }
    }
}
