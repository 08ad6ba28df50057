/*
 * Feeds each ViewState from the flow to the sheet through the companion dispatchState, since
 * handleState is private.
 */
package com.lanletix.android.inboxdollars.newBase

import kotlinx.coroutines.flow.FlowCollector

class ViewModelStateCollector(private val fragment: BaseBottomSheetViewModelFragment<*, *>) : FlowCollector<ViewState> {
    override suspend fun emit(value: ViewState) {
        BaseBottomSheetViewModelFragment.dispatchState(fragment, value)
    }
}
