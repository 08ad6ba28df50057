/*
 * Passes each request through unchanged and, once the response arrives, saves its Date header
 * under "server_date" in the app's preferences. When the header is missing, the stored value is
 * left alone.
 */
package unnamed;

import android.content.SharedPreferences;

import com.lanletix.android.inboxdollars.application.InboxDollarsApplication;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

import org.jetbrains.annotations.NotNull;

public class ServerDateInterceptor implements Interceptor {
    @NotNull
    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        SharedPreferences preferences = InboxDollarsApplication.getInstance().getPreferences();
        String date = response.headers().get("Date");
        if (date != null) {
            // apply saves in the background without blocking the network thread.
            preferences.edit().putString("server_date", date).apply();
        }
        return response;
    }
}
