/*
 * Wraps three offers API calls as flows through the base repository's fetchAsFlow, sending the
 * account session with every request. Each call asserts a non-null result with !!, so a null API
 * result throws instead of being emitted.
 */
package unnamed

import com.lanletix.android.inboxdollars.networking.teltelin.OffersApi
import com.lanletix.android.inboxdollars.networking.teltelin.models.offers.OfferDetailsResponse
import com.lanletix.android.inboxdollars.networking.teltelin.models.receipts.AddRemoveFromMerchantResponse
import com.lanletix.android.inboxdollars.networking.teltelin.models.receipts.InStoreOffersResponse
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow

@Singleton
class OffersRepository2 @Inject constructor(
    private val api: OffersApi,
    contextProviders: DispatcherProvider,
) : BaseRepository(contextProviders) {

    /**
     * Read from the account store on each access, so every request below sends the current
     * session value.
     */
    val session: String
        get() = ViewModelRegistry.get(AccountStore::class.java).session

    /**
     * Sends the id to the API's addOfferToList endpoint.
     */
    fun addRemoveFromMerchant(id: String): Flow<AddRemoveFromMerchantResponse> =
        fetchAsFlow { api.addOfferToList(session, id)!! }

    /**
     * The second argument is fixed at 5 for every request.
     */
    fun getInStoreOffers(): Flow<InStoreOffersResponse> = fetchAsFlow { api.getInStoreOffers(session, 5)!! }

    fun getOfferDetails(id: String): Flow<OfferDetailsResponse> =
        fetchAsFlow { api.getInStoreOffersDetails(session, id)!! }
}
