/*
 * Submits one in-store offer for manual review. submitOffer passes the offer's uploadOfferID to
 * the repository and collects the resulting flow with ReceiptResultCollector, which pushes a state
 * through sendEvent only on success.
 */
package com.lanletix.android.inboxdollars.ui.receipts.result

import android.widget.TextView
import com.lanletix.android.inboxdollars.networking.teltelin.models.receipts.InStoreOffer
import com.lanletix.android.inboxdollars.newBase.BaseViewModel
import com.lanletix.android.inboxdollars.newBase.ViewState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import unnamed.DispatcherProvider
import unnamed.ManualReviewRepository

@HiltViewModel
class ReceiptResultViewModel @Inject constructor(
    private val repository: ManualReviewRepository,
    contextProviders: DispatcherProvider
) : BaseViewModel(contextProviders) {

    fun sendEvent(event: ViewState) = setState(event)

    /**
     * The TextView is passed to the collector and placed inside the success event, so the launched
     * block keeps a reference to it until the flow finishes.
     */
    fun submitOffer(offer: InStoreOffer, textview: TextView) {
        launchBlock {
            repository.requestReview(offer.uploadOfferID).collect(ReceiptResultCollector(this@ReceiptResultViewModel, textview))
        }
    }
}
