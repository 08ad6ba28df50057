package unnamed

import com.lanletix.android.inboxdollars.networking.teltelin.ReceiptsApi
import com.lanletix.android.inboxdollars.networking.teltelin.models.GeneralResponse

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.flow.Flow

@Singleton
class ManualReviewRepository @Inject constructor(
    private val receiptsApi: ReceiptsApi,
    dispatcherProvider: DispatcherProvider
) : BaseRepository(dispatcherProvider) {

    // The session is read from the account store on every access, so each request uses the
    // current value.
    val session: String
        get() {
            val accountStore: AccountStore = ViewModelRegistry.get(AccountStore::class.java)
            return accountStore.session
        }

    /**
     * offerIds is passed to the API as one string, unchanged.
     */
    fun requestReview(offerIds: String): Flow<GeneralResponse> {
        return fetchAsFlow { receiptsApi.requestManualReview(session, offerIds) }
    }
}
