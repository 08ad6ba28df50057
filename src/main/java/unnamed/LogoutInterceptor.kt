/*
 * Checks each HTTP response for a not-logged-in error. It reads the body as text, parses it as an
 * Error and posts a LogoutRequiredEvent on the bus when the message matches. Reading empties the
 * body, so it returns a rebuilt response carrying the same text.
 */
package unnamed

import com.lanletix.android.inboxdollars.networking.events.LogoutRequiredEvent
import com.lanletix.android.inboxdollars.networking.teltelin.models.Error
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

class LogoutInterceptor : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        var json: String? = null
        try {
            json = response.body?.string()
            // A body that is not JSON throws here, and the catch below skips it.
            val error = GsonProvider.getGson().fromJson(json, Error::class.java)
            if ("Not Logged In" == error.message) {
                BusProvider.getBus().post(LogoutRequiredEvent())
            }
        } catch (e: Exception) {
        }
        // The body was consumed above, so pass on a fresh copy of it
        return if (json != null) response.newBuilder()
            .body(json.toResponseBody("application/json".toMediaTypeOrNull())).build()
        else response
    }
}
