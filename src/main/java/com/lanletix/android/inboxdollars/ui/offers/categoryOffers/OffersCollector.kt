/*
 * Replaces the view model's cached offers with each emitted response's data, then publishes that
 * list as a success state.
 */
package com.lanletix.android.inboxdollars.ui.offers.categoryOffers

import com.lanletix.android.inboxdollars.networking.teltelin.models.receipts.InStoreOffersResponse
import kotlinx.coroutines.flow.FlowCollector
import unnamed.InStoreOfferEvent

class OffersCollector(
    private val model: CategoryOffersViewModel,
) : FlowCollector<InStoreOffersResponse> {
    override suspend fun emit(value: InStoreOffersResponse) {
        // Null data becomes an empty list, so later lookups find nothing.
        model.offers = value.data ?: listOf()
        model.postState(InStoreOfferEvent.OnGetOffersSuccess(model.offers))
    }
}
