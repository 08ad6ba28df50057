package unnamed

import com.lanletix.android.inboxdollars.networking.teltelin.ReceiptsApi
import com.lanletix.android.inboxdollars.networking.teltelin.models.GeneralResponse
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow

@Singleton
class PhoneVerificationRepository @Inject constructor(
    private val api: ReceiptsApi,
    contextProviders: DispatcherProvider
) : BaseRepository(contextProviders) {

    /**
     * Read from AccountStore on each access, so sendPhoneVerification and verifyCode always send
     * the current session value, even if AccountStore changes later.
     */
    val session: String
        get() = ViewModelRegistry.get(AccountStore::class.java).session

    fun sendPhoneVerification(phone: String): Flow<GeneralResponse> {
        return fetchAsFlow {
            api.requestPhoneVerification(session, phone)
        }
    }

    fun verifyCode(pin: String): Flow<GeneralResponse> {
        return fetchAsFlow {
            api.verifyVerificationCode(session, pin)
        }
    }
}
