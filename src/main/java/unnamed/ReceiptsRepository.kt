package unnamed

import com.lanletix.android.inboxdollars.networking.teltelin.ReceiptsApi
import com.lanletix.android.inboxdollars.networking.teltelin.models.GenericRequest
import javax.inject.Inject

class ReceiptsRepository @Inject constructor(
    private val api: ReceiptsApi,
    contextProviders: DispatcherProvider
) : BaseRepository(contextProviders) {

    /**
     * Read once when the repository is built; every call below reuses this stored value rather
     * than reading the store again.
     */
    val session: String = ViewModelRegistry.get(AccountStore::class.java).session

    /**
     * Must stay below session, since properties initialize in declaration order and the request is
     * built from it.
     */
    var requestParams: Map<String, String> =
        JsonBodyHelper.toStringMap(GenericRequest(session)).toMutableMap()

    /**
     * Banner and merchant calls send these mapped fields; the other calls pass the session alone.
     */
    fun getInStoreBanners() =
        fetchAsFlow { api.getInStoreHomeBanners(requestParams) }

    fun getInStoreOffers() =
        fetchAsFlow { api.getInStoreOffers(session, 4) }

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
