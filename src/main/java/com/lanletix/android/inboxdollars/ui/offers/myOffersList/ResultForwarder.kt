/*
 * Passes every ViewState from the uploadReceipt flow to the view model's postState without
 * changing it.
 */
package com.lanletix.android.inboxdollars.ui.offers.myOffersList

import com.lanletix.android.inboxdollars.newBase.ViewState
import kotlinx.coroutines.flow.FlowCollector

internal class ResultForwarder(private val viewModel: MyOffersListViewModel) : FlowCollector<ViewState> {
    override suspend fun emit(value: ViewState) {
        viewModel.postState(value)
    }
}
