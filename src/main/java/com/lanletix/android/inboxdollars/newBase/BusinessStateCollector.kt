/*
 * Passes each emitted ViewState to the activity's private handleState by way of the companion
 * dispatchState.
 */
package com.lanletix.android.inboxdollars.newBase

import kotlinx.coroutines.flow.FlowCollector

class BusinessStateCollector(private val business: NewBaseActivityWithBusiness<*, *>) : FlowCollector<ViewState> {
    override suspend fun emit(value: ViewState) {
        NewBaseActivityWithBusiness.dispatchState(business, value)
    }
}
