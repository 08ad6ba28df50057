package unnamed

import com.lanletix.android.inboxdollars.networking.teltelin.ReceiptsApi
import com.lanletix.android.inboxdollars.networking.teltelin.models.SettingsResponse
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow

@Singleton
class SettingsRepository @Inject constructor(
    private val api: ReceiptsApi,
    contextProviders: DispatcherProvider
) : BaseRepository(contextProviders) {

    /**
     * Read from AccountStore on each access, so later session changes in AccountStore are
     * seen by fetchSettings.
     */
    val session: String
        get() = ViewModelRegistry.get(AccountStore::class.java).session

    fun fetchSettings(): Flow<SettingsResponse> {
        return fetchAsFlow {
            api.getSettings(session)
        }
    }
}
