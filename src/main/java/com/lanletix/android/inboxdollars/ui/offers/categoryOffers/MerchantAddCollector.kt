/*
 * Handles the response to adding a merchant offer: on success it marks the matching cached offer
 * as added and republishes the whole list, otherwise it publishes an error carrying the response
 * message.
 */
package com.lanletix.android.inboxdollars.ui.offers.categoryOffers

import com.lanletix.android.inboxdollars.networking.teltelin.models.receipts.AddRemoveFromMerchantResponse
import com.lanletix.android.inboxdollars.newBase.ViewState
import kotlinx.coroutines.flow.FlowCollector
import unnamed.InStoreOfferEvent

class MerchantAddCollector(
    private val model: CategoryOffersViewModel,
    private val merchantId: String
) : FlowCollector<AddRemoveFromMerchantResponse> {
    override suspend fun emit(value: AddRemoveFromMerchantResponse) {
        if (value.isSuccess) {
            // If no offer has this id, the unchanged list is still republished.
            model.offers.firstOrNull { it.offerID == merchantId }?.addedToList = true
            model.postState(InStoreOfferEvent.OnGetOffersSuccess(model.offers))
        } else
            model.postState(ViewState.Error(value.message))
    }
}
