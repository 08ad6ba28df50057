/*
 * Loads game offers for the current account through GamesApi. A single offer is fetched by a
 * suspend call and turned into a Resource2 by GameDetailMapper. Pages of offers are wrapped by
 * fetchAsFlow into a Flow. Both calls send the same session value.
 */
package unnamed

import com.lanletix.android.inboxdollars.models.OfferPost
import com.lanletix.android.inboxdollars.networking.teltelin.GamesApi
import com.teltelin.swagbucksmobile.model.repository.model.response.GameOfferResponse
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class GameOffersRepository @Inject constructor(
    private val gamesApi: GamesApi,
    private val offerMapper: GameDetailMapper,
    contextProviders: DispatcherProvider
) : BaseRepository(contextProviders) {

    /**
     * This value is read once when the repository is built, so this instance never sees a later
     * session change in AccountStore.
     */
    val session = ViewModelRegistry.get(AccountStore::class.java)
        .getSession()

    suspend fun fetchOffer(offerId: String): Resource2<OfferPost> {

        val params = HashMap<String, String>().apply {
            // The offer id is sent to the API under the placementid key.
            put("placementid", offerId)
        }

        val response = gamesApi.getGameDetails(session, params)

        return offerMapper.mapResponse(response)
    }

    fun getGameOffers2(
        limit: Int,
        page: Int,
        offset: Int = 0,
        pageSize: Int = 0
    ): Flow<GameOfferResponse> {
        return fetchAsFlow {
            // The API answers through ResourceCallAdapterFactory, so the page comes wrapped; a
            // failure is thrown for fetchAsFlow to turn into its message.
            when (val result = gamesApi.getGameOffers(
                session,
                limit,
                page,
                offset,
                pageSize
            )) {
                is Resource2.Success -> result.data
                is Resource2.Failure -> throw DefaultMessageException(result.error.errorMessage)
                is Resource2.Loading -> GameOfferResponse()
            }
        }
    }
}
