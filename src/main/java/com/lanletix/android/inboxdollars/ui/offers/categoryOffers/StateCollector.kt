/*
 * Passes every state emitted by the upload-observing flow to the view model unchanged.
 */
package com.lanletix.android.inboxdollars.ui.offers.categoryOffers

import com.lanletix.android.inboxdollars.newBase.ViewState
import kotlinx.coroutines.flow.FlowCollector

class StateCollector(
    private val model: CategoryOffersViewModel
) : FlowCollector<ViewState> {
    override suspend fun emit(value: ViewState) {
        model.postState(value)
    }

}
