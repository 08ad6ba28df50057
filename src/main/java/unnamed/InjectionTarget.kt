/*
 * Fetches in-store merchant offers from StoresApi as flows, reading the session again for every
 * request. The two loaders differ only in the getUploadList value.
 */
package unnamed

import com.lanletix.android.inboxdollars.networking.teltelin.StoresApi
import com.lanletix.android.inboxdollars.networking.teltelin.models.receipts.InStoreMerchantResponse
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow

@Singleton
class InjectionTarget @Inject constructor(
    private val storesApi: StoresApi,
    contextProviders: DispatcherProvider
) : BaseRepository(contextProviders) {

    /**
     * Read on each access, so every request sends the current session.
     */
    val session: String
        get() = ViewModelRegistry.get(AccountStore::class.java).getSession()


    fun loadMerchants(): Flow<InStoreMerchantResponse> =
        fetchAsFlow {
            // Passes null for getUploadList, while the receipt-upload loader below passes true.
            storesApi.getInStoreOffers(session, getUploadList = null)
        }

    fun loadReceiptUploadMerchants(): Flow<InStoreMerchantResponse> =
        fetchAsFlow {
            storesApi.getInStoreOffers(session, getUploadList = true)
        }
}
