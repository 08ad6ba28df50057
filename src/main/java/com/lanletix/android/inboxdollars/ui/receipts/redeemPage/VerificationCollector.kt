/*
 * Decides, from the verification check, which event follows the user's offer selection, and
 * carries the selected offers along in either case.
 */
package com.lanletix.android.inboxdollars.ui.receipts.redeemPage

import com.lanletix.android.inboxdollars.networking.teltelin.models.receipts.CheckVerificationResponse
import com.lanletix.android.inboxdollars.networking.teltelin.models.receipts.InStoreOffer
import kotlinx.coroutines.flow.FlowCollector
import unnamed.InStoreOfferEvent

class VerificationCollector(
    private val model: SelectToRedeemViewModel,
    private val selected: List<InStoreOffer>
) : FlowCollector<CheckVerificationResponse> {

    override suspend fun emit(response: CheckVerificationResponse) {
        // Either flag alone forces the upload path: requiresVerification=false with
        // requireReverification=true still sends OnUploadReceiptNeedVerification, and scanning
        // starts only when both are false.
        if (response.requiresVerification || response.requireReverification) {
            model.sendEvent(InStoreOfferEvent.OnUploadReceiptNeedVerification(selected))
        } else {
            model.sendEvent(InStoreOfferEvent.OnScanReceiptStart(selected))
        }
    }
}
