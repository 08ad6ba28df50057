/*
 * Keeps the merchant and offers that a receipt upload is tied to, and builds the scanner options
 * used for capture. Callers should call updateOffers before uploadReceipt, otherwise the upload
 * sends an empty offer list and a default Merchant. uploadReceipt passes the scan, media and
 * stored context to the repository, then collects its responses into the base view state. Scan
 * progress is kept apart, in `state`, which starts as ReadyState and is never changed by this
 * class.
 */
package com.lanletix.android.inboxdollars.ui.receipts.scan

import androidx.lifecycle.MutableLiveData
import com.lanletix.android.inboxdollars.networking.teltelin.models.receipts.InStoreOffer
import com.lanletix.android.inboxdollars.networking.teltelin.models.receipts.Merchant
import com.lanletix.android.inboxdollars.newBase.BaseViewModel
import com.lanletix.android.inboxdollars.newBase.ViewState
import com.microblink.FrameCharacteristics
import com.microblink.Media
import com.microblink.ScanOptions
import com.microblink.TakePictureResult
import com.microblink.core.ScanResults
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.File
import javax.inject.Inject
import unnamed.DispatcherProvider
import unnamed.ReceiptUploadRepository

@HiltViewModel
class ScanViewModel @Inject constructor(
    private val repository: ReceiptUploadRepository,
    contextProviders: DispatcherProvider
) : BaseViewModel(contextProviders) {
    /**
     * Defaults stay in place until updateOffers runs.
     */
    private var offers = listOf<InStoreOffer>()
    private var merchant = Merchant()

    /**
     * Captured frames are stored at compression quality 100 with externalStorage off, and logo
     * detection is enabled.
     */
    val scanOptions: ScanOptions = ScanOptions.newBuilder()
        .frameCharacteristics(
            FrameCharacteristics.newBuilder()
                .storeFrames(true)
                .compressionQuality(100)
                .externalStorage(false)
                .build()
        ).logoDetection(true).build()

    val state: MutableLiveData<ScanState> = MutableLiveData(ScanState.ReadyState.instance)
    /**
     * Holds nullable capture results; this class never adds to it or reads it.
     */
    val pictures = arrayListOf<TakePictureResult?>()

    /**
     * Both values are replaced together, and the caller's list reference is kept as given.
     */
    fun updateOffers(offers: List<InStoreOffer>, merchant: Merchant) {
        this.offers = offers
        this.merchant = merchant
    }

    /**
     * `relative` is passed through to the repository unchanged; the work runs inside the base
     * class's launchBlock.
     */
    fun uploadReceipt(receipt: ScanResults, media: Media, relative: Boolean) {
        launchBlock {
            val result = repository
                .uploadReceipt(merchant, offers, receipt, media, relative)
            // Every emitted response triggers the cleanup below, whether it succeeded or not. A
            // failure sets the error state. For example, item 1 named r.jpg removes i1_r.jpg from
            // the same directory.
            result.collect { response ->
                if (response.isSuccess) {
                    // On success the whole response object is wrapped into the state, not just
                    // parts of it.
                    setState(unnamed.ScanState.OnUploadReceiptResult(response))
                } else setState(ViewState.Error(response.message))
                // Delete the index-prefixed copies of the captured images
                media.items()?.forEachIndexed { index, file ->
                    File(file.parent, "i${index}_${file.name}").delete()
                }
            }
        }
    }
}
