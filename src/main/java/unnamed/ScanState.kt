/*
 * Lists the states of the receipt-scanning screens: home data, a roll-up string, scan success,
 * upload outcomes and offer-list stages. Only ScanSuccess extends ScanState. The nested data
 * classes extend ViewState.Success, so they match as ViewState, not as ScanState.
 */
package unnamed

import android.widget.TextView
import com.lanletix.android.inboxdollars.networking.teltelin.models.receipts.InStoreOffer
import com.lanletix.android.inboxdollars.networking.teltelin.models.receipts.UploadReceiptResponse
import com.lanletix.android.inboxdollars.newBase.ViewState

sealed class ScanState : ViewState() {

    data class OnHomeReceiptsSuccess(override val data: ReceiptsHomeModel) :
        ViewState.Success<ReceiptsHomeModel>(data)

    data class OnRollUpSuccess(override val data: String) :
        ViewState.Success<String>(data)

    object ScanSuccess : ScanState()

    data class OnUploadReceiptStart(override val data: List<InStoreOffer>) :
        ViewState.Success<List<InStoreOffer>>(data)

    data class OnUploadReceiptNeedVerification(override val data: List<InStoreOffer>) :
        ViewState.Success<List<InStoreOffer>>(data)

    data class OnSelectToRedeem(override val data: List<InStoreOffer>) :
        ViewState.Success<List<InStoreOffer>>(data)

    data class OnUploadReceiptNotEligible(override val data: List<InStoreOffer>) :
        ViewState.Success<List<InStoreOffer>>(data)

    /**
     * Sends the TextView itself up as the Success payload.
     */
    data class OnManualReviewSuccess(val tv: TextView) :
        ViewState.Success<TextView>(tv)

    data class OnUploadReceiptResult(override val data: UploadReceiptResponse) :
        ViewState.Success<UploadReceiptResponse>(data)
}
