package unnamed

import java.util.Locale
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sends the device language as Accept-Language, unless the request already names one.
 */
class LocaleInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        if (request.header("Accept-Language") != null) {
            return chain.proceed(request)
        }
        val language = Locale.getDefault().toLanguageTag()
        return chain.proceed(request.newBuilder().header("Accept-Language", language).build())
    }
}
