/*
 * Uploads a scanned receipt and its images as one multipart request. uploadReceipt gathers every
 * part into an ordered map of RequestBody values and serializes the scan results to JSON. It then
 * renames each image file on disk and signs the receipt text. Finally it hands the map to
 * ReceiptsApi inside fetchAsFlow.
 */
package unnamed

import com.google.gson.GsonBuilder
import com.lanletix.android.inboxdollars.networking.teltelin.ReceiptsApi
import com.lanletix.android.inboxdollars.networking.teltelin.models.receipts.InStoreOffer
import com.lanletix.android.inboxdollars.networking.teltelin.models.receipts.Merchant
import com.lanletix.android.inboxdollars.networking.teltelin.models.receipts.Receipt
import com.lanletix.android.inboxdollars.networking.teltelin.models.receipts.UploadReceiptResponse
import com.microblink.Media
import com.microblink.core.ScanResults
import kotlinx.coroutines.flow.Flow
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import timber.log.Timber
import java.io.File
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ReceiptUploadRepository @Inject constructor(
    private val api: ReceiptsApi,
    contextProviders: DispatcherProvider
) : BaseRepository(contextProviders) {
    /**
     * Read from the account store each time it is used, and sent as the token on every upload.
     */
    val session
        get() = ViewModelRegistry.get(AccountStore::class.java).getSession()

    companion object {
        const val KEY_IMG_NAME = "imgName"
        const val KEY_IMG = "img"
    }

    fun uploadReceipt(
        merchant: Merchant,
        offers: List<InStoreOffer>,
        scanResults: ScanResults,
        media: Media,
        isScreen: Boolean,
    ): Flow<UploadReceiptResponse> {
        return fetchAsFlow {
            // LinkedHashMap keeps the parts in the order they are inserted.
            val map: MutableMap<String, RequestBody> =
                LinkedHashMap()
            map["token"] = session.toRequestBody()
            map["merchantID"] = merchant.merchantID.toRequestBody()

            // Offer ids are joined with commas, so ids 11 and 12 become "11,12".
            map["offerIDs"] = offers.map { it.offerID }.joinToString(separator = ",").toRequestBody()

            map["loyaltyAccountScan"] = false.toString().toRequestBody()
            map["imageCount"] = media.items()?.size.toString().toRequestBody()
            val receipt = Receipt(results = scanResults)

            receipt.isScreen = isScreen

            val gson = GsonBuilder()
                .disableHtmlEscaping()
                .create()

            val receiptJson = gson.toJson(receipt)
            // The stripped text is used both as the receipt part and in the signature below, so
            // the two always match.
            val c = receiptJson.stripUnicodeEscapes()
            map["receipt"] = c.toRequestBody()
            map["blinkReceiptID"] = scanResults.blinkReceiptId().toRequestBody()
            media.items()?.forEachIndexed { index, item ->
                val imageName = "i${index}_${item.name}"
                map["$KEY_IMG_NAME$index"] = imageName.toRequestBody()

                val directory = item.parent
                val file = File(directory, imageName)

                item.renameTo(file)

                // When the key is written into a part's Content-Disposition header, its quotes
                // close the part name and add a filename attribute naming the renamed image.
                map["${KEY_IMG}$index\"; filename=\"$imageName"] = file.asRequestBody("image/jpg".toMediaType())
            }

            // The signature hashes the user name, AppConfig.dataKeyBlob and the stripped receipt
            // JSON, joined in that order.
            map["sig"] =
                HashUtils.createHash(ViewModelRegistry.get(AccountStore::class.java).getUserName() + AppConfig.dataKeyBlob + c).toRequestBody()
            Timber.d("Scan Repo", "Upload receipt created: $map")
            api.uploadReceipt(
                map
            )
        }
    }
}
