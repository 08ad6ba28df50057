/*
 * Wraps ReceiptsApi calls for in-store banners, offers, merchants, categories, rollups and
 * verification, each turned into a flow by the inherited fetchAsFlow. Most calls send the session
 * string read from AccountStore through ViewModelRegistry. Banners and merchants send
 * requestParams instead.
 */
package unnamed

import com.lanletix.android.inboxdollars.networking.teltelin.ReceiptsApi
import com.lanletix.android.inboxdollars.networking.teltelin.models.GenericRequest
import javax.inject.Inject

class ReceiptsRepository @Inject constructor(
    private val api: ReceiptsApi,
    contextProviders: DispatcherProvider
) : BaseRepository(contextProviders) {

    /**
     * Read from the store on each access, so every call below sends the current value.
     */
    val session: String
        get() = ViewModelRegistry.get(AccountStore::class.java).session

    /**
     * Built once, when the object is created, from the session at that moment. It stays the same
     * after a session change unless it is reassigned.
     */
    var requestParams: Map<String, String> =
        JsonBodyHelper.toStringMap(GenericRequest(session)).toMutableMap()

    fun getInStoreBanners() =
        fetchAsFlow { api.getInStoreHomeBanners(requestParams) }

    fun getInStoreOffers() =
        fetchAsFlow { api.getInStoreOffers(session, 4) }

    /**
     * Sends the same request as getInStoreOffers, with the same session and the value 4.
     */
    fun getInStoreOffersList() =
        fetchAsFlow { api.getInStoreOffers(session, 4) }

    fun getInStoreMerchants() =
        fetchAsFlow { api.getInStoreMerchants(requestParams) }

    fun addRemoveFromMerchant(id: String) =
        fetchAsFlow { api.addOfferToList(session, id) }

    fun getRollUp(id: String) =
        fetchAsFlow { api.getRollUpId(session, id) }

    fun checkVerification() =
        fetchAsFlow { api.checkVerification(session) }

    fun getCategories() =
        fetchAsFlow { api.getCategories(session) }
}
