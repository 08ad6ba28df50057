/*
 * Turns each offers response into screen state. A null or empty data list posts Idle and leaves
 * viewModel.offers as it was. Any other list is stored in viewModel.offers and then posted as
 * OnMyOffersListSuccess.
 */
package com.lanletix.android.inboxdollars.ui.offers.myOffersList

import com.lanletix.android.inboxdollars.networking.teltelin.models.receipts.InStoreOffersResponse
import kotlinx.coroutines.flow.FlowCollector
import unnamed.InStoreOfferEvent

internal class OffersCollector(
    private val viewModel: MyOffersListViewModel,
) : FlowCollector<InStoreOffersResponse> {

    override suspend fun emit(value: InStoreOffersResponse) {
        if (value.data.isNullOrEmpty()) {
            viewModel.postState(InStoreOfferEvent.Idle)
            return
        }

        viewModel.offers = value.data!!
        viewModel.postState(InStoreOfferEvent.OnMyOffersListSuccess(viewModel.offers))
    }
}
