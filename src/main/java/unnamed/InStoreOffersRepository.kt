/*
 * Wraps the offers API's in-store calls as Flows through the base repository's fetchAsFlow, one
 * for listing a category's offers and one for adding an offer to a list. Each call reads the
 * session token from the account store at the moment the request is built.
 */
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

    private val storeType = "instore"

    // Read on each access, so every request uses the current session.
    val session: String
        get() = ViewModelRegistry.get(AccountStore::class.java).session

    /**
     * searchTerm may be null and is passed on unchanged.
     */
    fun getCategoryOffers(categoryId: String, searchTerm: String?): Flow<InStoreOffersResponse> =
        fetchAsFlow {
            // The non-null assertion throws a NullPointerException inside the flow block if the
            // API returns null.
            api.getCategoryInStoreOffers(
                session, categoryId, searchTerm,
                storeType
            )!!
        }

    fun addRemoveFromMerchant(id: String): Flow<AddRemoveFromMerchantResponse> =
        fetchAsFlow { api.addOfferToList(session, id)!! }
}
