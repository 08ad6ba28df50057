/*
 * Exposes StoresApi merchant calls as Flows: each method hands fetchAsFlow a lambda that reads the
 * session from AccountStore and then calls the API. The class holds no state of its own beyond the
 * api reference.
 */
package unnamed

import com.lanletix.android.inboxdollars.networking.teltelin.StoresApi
import com.lanletix.android.inboxdollars.networking.teltelin.models.receipts.AddRemoveFromMerchantResponse
import com.lanletix.android.inboxdollars.networking.teltelin.models.receipts.FavoriteMerchantResponse
import com.lanletix.android.inboxdollars.networking.teltelin.models.receipts.InStoreCategoriesResponse
import com.lanletix.android.inboxdollars.networking.teltelin.models.receipts.InStoreOffersResponse
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow

@Singleton
class MerchantRepository @Inject constructor(
    private val api: StoresApi,
    contextProviders: DispatcherProvider
) : BaseRepository(contextProviders) {
    /**
     * Read on each access, so every request below sends the current value.
     */
    val session: String
        get() = ViewModelRegistry.get(AccountStore::class.java).session

    fun addOrRemoveMerchant(id: String): Flow<AddRemoveFromMerchantResponse?> {
        // The session is read inside the lambda, so it is the value held when fetchAsFlow runs the
        // block, not when this method was called.
        return fetchAsFlow { api.addOfferToList(session, id) }
    }

    fun favoriteMerchant(merchantID: String): Flow<FavoriteMerchantResponse?> {
        // favoriteMerchant and unfavoriteMerchant call the same endpoint and differ only in the
        // final flag.
        return fetchAsFlow { api.favoriteUnFavoriteMerchant(session, merchantID, true) }
    }

    fun getInStoreOffers(merchantID: String): Flow<InStoreOffersResponse?> {
        // The three in-store offer methods differ only in the second Int, 0 here, 6 in
        // getInStoreOffersSorted and 4 in getInStoreOffersPaged, passed to the API unchanged.
        return fetchAsFlow { api.getInStoreOffers(session, 0, merchantID) }
    }

    fun getInStoreCategories(merchantID: String): Flow<InStoreCategoriesResponse?> {
        return fetchAsFlow { api.getCategories(session, merchantID) }
    }

    fun getInStoreOffersSorted(merchantID: String): Flow<InStoreOffersResponse?> {
        return fetchAsFlow { api.getInStoreOffers(session, 6, merchantID) }
    }

    fun getInStoreOffersPaged(merchantID: String): Flow<InStoreOffersResponse?> {
        return fetchAsFlow { api.getInStoreOffers(session, 4, merchantID) }
    }

    fun unfavoriteMerchant(merchantID: String): Flow<FavoriteMerchantResponse?> {
        return fetchAsFlow { api.favoriteUnFavoriteMerchant(session, merchantID, false) }
    }
}
