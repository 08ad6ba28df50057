/*
 * Passes each request through and saves the first Set-Cookie value of the response in the
 * application's preferences under "Cookie". Errors while saving are printed and swallowed, so the
 * response is still returned.
 */
package unnamed

import com.lanletix.android.inboxdollars.application.InboxDollarsApplication

import java.io.IOException

import okhttp3.Interceptor
import okhttp3.Response

class CookieInterceptor : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val response: Response = chain.proceed(chain.request())

        try {
            // Only the first matching header name is handled
            for (name in response.headers.names()) {
                if (name.equals("Set-Cookie", ignoreCase = true)) {
                    if (response.headers.values("Set-Cookie").isNotEmpty()) {
                        val pref = InboxDollarsApplication.instance.preferences
                        // Later Set-Cookie values in the same response are dropped.
                        pref?.edit()?.putString("Cookie", response.headers.values("Set-Cookie")[0])?.apply()
                    }
                    break
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return response
    }
}
