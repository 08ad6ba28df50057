package unnamed

import com.lanletix.android.inboxdollars.networking.teltelin.OffersApi
import com.lanletix.android.inboxdollars.networking.teltelin.models.receipts.AddRemoveFromMerchantResponse
import com.lanletix.android.inboxdollars.networking.teltelin.models.receipts.InStoreOffersResponse
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow

@Singleton
class InStoreOffersRepository @Inject constructor(
    private val api: OffersApi,
    contextProviders: DispatcherProvider
) : BaseRepository(contextProviders) {

    /**
     * Sent as the store type on every category offers request.
     */
    private val storeType = "instore"

    // Read once when the repository is created.
    val session: String = ViewModelRegistry.get(AccountStore::class.java).session

    /**
     * searchTerm may be null and is passed on unchanged. The session is the value captured at
     * construction, so later session changes are not seen here.
     */
    fun getCategoryOffers(categoryId: String, searchTerm: String?): Flow<InStoreOffersResponse> =
        fetchAsFlow {
            api.getCategoryInStoreOffers(
                session, categoryId, searchTerm,
                storeType
            )!!
        }

    /**
     * Uses the session captured at construction.
     */
    fun addRemoveFromMerchant(id: String): Flow<AddRemoveFromMerchantResponse> =
        fetchAsFlow { api.addOfferToList(session, id)!! }
}
