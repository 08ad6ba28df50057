/*
 * Starts the screen's two repository requests inside launchBlock and hands each resulting flow to
 * its own collector. The collectors report back through sendEvent, so the screen state is whatever
 * a collector last pushed via setState.
 */
package com.lanletix.android.inboxdollars.ui.receipts.redeemPage

import com.lanletix.android.inboxdollars.networking.teltelin.models.receipts.InStoreOffer
import com.lanletix.android.inboxdollars.newBase.BaseViewModel
import com.lanletix.android.inboxdollars.newBase.ViewState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import unnamed.DispatcherProvider
import unnamed.OfferVerificationRepository

@HiltViewModel
class SelectToRedeemViewModel @Inject constructor(
    private val repository: OfferVerificationRepository,
    contextProviders: DispatcherProvider
) : BaseViewModel(contextProviders) {

    /**
     * Public so the collectors can push state; any ViewState is accepted.
     */
    fun sendEvent(event: ViewState) = setState(event)

    fun loadOffers() {
        launchBlock {
            repository.fetchInStoreOffers().collect(OffersCollector(this@SelectToRedeemViewModel))
        }
    }

    /**
     * The selected offers go into the collector unchanged, and end up in whichever event the
     * verification answer picks.
     */
    fun verifySelection(selected: List<InStoreOffer>) {
        launchBlock {
            repository.checkVerification().collect(VerificationCollector(this@SelectToRedeemViewModel, selected))
        }
    }
}
