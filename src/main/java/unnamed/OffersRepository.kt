/*
 * Wraps two OffersApi calls as flows through the base repository's fetchAsFlow. Each request reads
 * the session from the account store at call time, so it uses whatever session is current. One
 * call puts an offer on the user's list by id, and the other fetches in-store offers.
 */
package unnamed

import com.lanletix.android.inboxdollars.networking.teltelin.OffersApi
import com.lanletix.android.inboxdollars.networking.teltelin.models.receipts.AddRemoveFromMerchantResponse
import com.lanletix.android.inboxdollars.networking.teltelin.models.receipts.InStoreOffersResponse

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.flow.Flow

@Singleton
class OffersRepository @Inject constructor(val api: OffersApi, contextProviders: DispatcherProvider) :
    BaseRepository(contextProviders) {

    /**
     * Read on each access, so every request uses the current session.
     */
    val session: String
        get() = ViewModelRegistry.get(AccountStore::class.java).session

    /**
     * The non-null assertion makes a null API result throw inside the fetch block.
     */
    fun addRemoveFromMerchant(id: String): Flow<AddRemoveFromMerchantResponse> =
        fetchAsFlow { api.addOfferToList(session, id)!! }

    fun fetchInStoreOffers(): Flow<InStoreOffersResponse> =
        fetchAsFlow { api.getInStoreOffers(session, 4)!! }
}
