/*
 * Exposes two session-bound calls as flows: checkVerification goes to ReceiptsApi, and
 * fetchInStoreOffers goes to OffersApi. Each call sits in a lambda passed to the base class's
 * fetchAsFlow, and that lambda reads the session getter, so the value is taken whenever the lambda
 * runs.
 */
package unnamed

import com.lanletix.android.inboxdollars.networking.teltelin.OffersApi
import com.lanletix.android.inboxdollars.networking.teltelin.ReceiptsApi
import com.lanletix.android.inboxdollars.networking.teltelin.models.receipts.CheckVerificationResponse
import com.lanletix.android.inboxdollars.networking.teltelin.models.receipts.InStoreOffersResponse

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.flow.Flow

@Singleton
class OfferVerificationRepository @Inject constructor(
    private val offersApi: OffersApi,
    private val receiptsApi: ReceiptsApi,
    dispatcherProvider: DispatcherProvider
) : BaseRepository(dispatcherProvider) {

    // Read on each access, so both calls below send the current session.
    val session: String
        get() = ViewModelRegistry.get(AccountStore::class.java).session

    fun checkVerification(): Flow<CheckVerificationResponse> {
        return fetchAsFlow { receiptsApi.checkVerification(session) }
    }

    fun fetchInStoreOffers(): Flow<InStoreOffersResponse> {
        // The !! turns a null offer list into a NullPointerException inside the lambda given to
        // fetchAsFlow.
        return fetchAsFlow { offersApi.getMyOffersList(session)!! }
    }
}
