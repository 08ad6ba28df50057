/*
 * Reports a successful manual-review request as an OnManualReviewSuccess event that carries the
 * given TextView.
 */
package com.lanletix.android.inboxdollars.ui.receipts.result

import android.widget.TextView
import com.lanletix.android.inboxdollars.networking.teltelin.models.GeneralResponse
import kotlinx.coroutines.flow.FlowCollector
import unnamed.ScanState

class ReceiptResultCollector(private val model: ReceiptResultViewModel,
                             private val view: TextView
) : FlowCollector<GeneralResponse> {
    override suspend fun emit(response: GeneralResponse) {
        // A response with isSuccess false emits nothing, so the screen state stays as it was.
        if (response.isSuccess) model.sendEvent(ScanState.OnManualReviewSuccess(view))
    }
}
