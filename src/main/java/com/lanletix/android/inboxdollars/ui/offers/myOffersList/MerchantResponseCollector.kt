/*
 * Handles each response to toggleMerchantOffer: a success reloads the offer list through
 * loadOffers, and a failure posts an error state that carries the response message.
 */
package com.lanletix.android.inboxdollars.ui.offers.myOffersList

import com.lanletix.android.inboxdollars.networking.teltelin.models.receipts.AddRemoveFromMerchantResponse
import com.lanletix.android.inboxdollars.newBase.ViewState
import kotlinx.coroutines.flow.FlowCollector

internal class MerchantResponseCollector(private val viewModel: MyOffersListViewModel) :
    FlowCollector<AddRemoveFromMerchantResponse> {

    override suspend fun emit(value: AddRemoveFromMerchantResponse) {
        if (value.isSuccess) {
            viewModel.loadOffers()
        } else {
            viewModel.postState(ViewState.Error(value.message))
        }
    }
}
