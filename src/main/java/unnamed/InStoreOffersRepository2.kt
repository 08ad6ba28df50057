/*
 * Wraps two offer API calls as Flows through BaseRepository.fetchAsFlow. Each call passes the
 * session read at that moment. A null API response throws inside the fetchAsFlow block because of
 * the non-null assertion.
 */
package unnamed

import com.lanletix.android.inboxdollars.networking.teltelin.OffersApi
import com.lanletix.android.inboxdollars.networking.teltelin.models.receipts.AddRemoveFromMerchantResponse
import com.lanletix.android.inboxdollars.networking.teltelin.models.receipts.InStoreOffersResponse

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.flow.Flow

@Singleton
class InStoreOffersRepository2 @Inject constructor(
    private val api: OffersApi,
    contextProviders: DispatcherProvider
) : BaseRepository(contextProviders) {
    /**
     * This is read on every access, so each request uses the current session.
     */
    val session: String
        get() = ViewModelRegistry.get(AccountStore::class.java).session

    /**
     * The optional keyword is sent as merchantId; the default null passes no value for it.
     */
    fun fetchInStoreOffers(keyword: String? = null): Flow<InStoreOffersResponse> {
        return fetchAsFlow {
            api.getMyOffersList(
                session,
                merchantId = keyword
            )!!
        }
    }

    /**
     * Sends the session and the offer id to removeOfferFromList.
     */
    fun addOrRemoveFromMerchant(
        id: String
    ): Flow<AddRemoveFromMerchantResponse> {
        return fetchAsFlow {
            api.removeOfferFromList(session, id)!!
        }
    }
}
