package unnamed

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Every call names the app channel in the Channel header; calls whose interface method takes no
 * channel (logout, password reset, the legacy API) get the app's first channel.
 */
class AuthInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        if (request.header("Channel") != null) {
            return chain.proceed(request)
        }
        return chain.proceed(
            request.newBuilder().header("Channel", ApiService.CHANNEL_ID_ONE.toString()).build()
        )
    }
}
