/*
 * Adds the stored Cookie preference as the Cookie header of every outgoing OkHttp request,
 * replacing any Cookie header it already has, and sends an empty value when no preferences or no
 * cookie exist.
 */
package unnamed

import com.lanletix.android.inboxdollars.application.InboxDollarsApplication
import okhttp3.Interceptor
import okhttp3.Response

class AuthCookieInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val authRequest = chain.request().newBuilder().header("Cookie", InboxDollarsApplication.instance.preferences?.getString("Cookie", "") ?: "").build()
        return chain.proceed(authRequest)
    }
}
