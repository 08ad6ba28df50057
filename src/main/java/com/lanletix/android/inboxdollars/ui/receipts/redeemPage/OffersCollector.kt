/*
 * Turns each in-store offers response from the flow into a view event on SelectToRedeemViewModel:
 * Idle when there are no offers, otherwise the offer list.
 */
package com.lanletix.android.inboxdollars.ui.receipts.redeemPage

import com.lanletix.android.inboxdollars.networking.teltelin.models.receipts.InStoreOffersResponse
import kotlinx.coroutines.flow.FlowCollector
import unnamed.InStoreOfferEvent

class OffersCollector(private val model: SelectToRedeemViewModel) : FlowCollector<InStoreOffersResponse> {
    override suspend fun emit(response: InStoreOffersResponse) {
        // Null and empty data both map to Idle, so the !! below only ever sees a non-empty list.
        if (response.data.isNullOrEmpty()) model.sendEvent(InStoreOfferEvent.Idle)
        else model.sendEvent(InStoreOfferEvent.OnMyOffersListSuccess(response.data!!))
    }
}
