/*
 * Event values for in-store offers: Idle extends this sealed class, while the nested result types
 * extend ViewState.Success directly, so they are matched as ViewState values rather than as
 * InStoreOfferEvent.
 */
package unnamed

import com.lanletix.android.inboxdollars.networking.teltelin.models.receipts.InStoreOffer
import com.lanletix.android.inboxdollars.newBase.ViewState

sealed class InStoreOfferEvent : ViewState() {
    object Idle : InStoreOfferEvent()

    /**
     * Four result types carry List<InStoreOffer>, so receivers tell them apart by type, not by
     * payload.
     */
    data class OnGetOffersSuccess(override val data: List<InStoreOffer>) :
        ViewState.Success<List<InStoreOffer>>(data)

    data class OnDetailsSuccess(override val data: OfferDetailsModel) :
        ViewState.Success<OfferDetailsModel>(data)

    data class OnMyOffersListSuccess(override val data: List<InStoreOffer>) :
        ViewState.Success<List<InStoreOffer>>(data)

    data class OnScanReceiptStart(override val data: List<InStoreOffer>) :
        ViewState.Success<List<InStoreOffer>>(data)

    data class OnUploadReceiptNeedVerification(override val data: List<InStoreOffer>) :
        ViewState.Success<List<InStoreOffer>>(data)
}
