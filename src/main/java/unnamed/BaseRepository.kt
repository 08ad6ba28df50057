/*
 * Wraps suspend network calls in cold flows that run on the provider's IO context and turns each
 * failure into a DefaultMessageException with user-facing text. Timeouts, lost connectivity and
 * HTTP errors map to messages from resourcesHandler, which must be injected before any error is
 * handled; HTTP error bodies are parsed as Error JSON for their message.
 */
package unnamed

import com.google.gson.Gson
import com.lanletix.android.inboxdollars.networking.teltelin.models.Error
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import java.io.IOException
import retrofit2.HttpException
import timber.log.Timber

abstract class BaseRepository constructor(private val contextProviders: DispatcherProvider) {

    /**
     * Field-injected after construction; reading it before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var resourcesHandler: ErrorMessages

    private fun getErrorMessage(httpException: HttpException): String =
        try {

            val gson = Gson()
            val errorResponse = gson.fromJson(
                httpException.response()?.errorBody()?.string(),
                Error::class.java
            )

            // A null or empty message falls back to the generic text, and a body Gson can't parse
            // reaches the catch with the same fallback.
            if (errorResponse.message.isNullOrEmpty()) {

                resourcesHandler.errorText
            } else {

                errorResponse.message
            }

        } catch (e: Exception) {
            Timber.e("$httpException")
            resourcesHandler.errorText
        }

    fun throwFromHttp(httpException: HttpException): Unit {
        httpException.code()
        val errorMessage = getErrorMessage(httpException)
        throw DefaultMessageException(errorMessage)
    }

    fun <T> fetchAsFlow(
        remoteFetch: suspend () -> T
    ): Flow<T> = flow {
        val value = try {
            remoteFetch()
        } catch (error: Throwable) {
            timber.log.Timber.d("baseRepo: ${error.message}")
            // Order matters: TimeoutCancellationException is a CancellationException, so it is
            // checked first to get the timeout text, while other cancellations are rethrown
            // unchanged so coroutine cancellation still propagates.
            when (error) {
                is TimeoutCancellationException -> {
                    throw DefaultMessageException(resourcesHandler.timeoutText)
                }

                is CancellationException -> throw error

                is IOException -> {
                    throw DefaultMessageException(resourcesHandler.noInternetText)
                }

                is HttpException -> throwFromHttp(error)

                else -> throw DefaultMessageException(error.message)
            }
            throw error
        }
        emit(value)
    }.flowOn(contextProviders.ioContext)
}
