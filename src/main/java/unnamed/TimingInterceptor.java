/*
 * OkHttp interceptor that times each request from dispatch to response. It reports the duration
 * twice to the application: once under the URL without its query, once under the encoded path.
 */
package unnamed;

import android.content.Context;
import android.os.SystemClock;

import com.lanletix.android.inboxdollars.R;
import com.lanletix.android.inboxdollars.application.InboxDollarsApplication;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import org.jetbrains.annotations.NotNull;

public class TimingInterceptor implements Interceptor {

    public InboxDollarsApplication application;

    public TimingInterceptor(Context context) {
        this.application = (InboxDollarsApplication) context.getApplicationContext();
    }

    @NotNull
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // elapsedRealtime is monotonic, so wall-clock changes during the call do not skew elapsed;
        // if proceed throws, nothing is logged.
        long start = SystemClock.elapsedRealtime();
        Response response = chain.proceed(request);
        long elapsed = SystemClock.elapsedRealtime() - start;

        String urlString = request.url().toString();
        // Drops the query: a URL ending in /items?page=2 is logged as ending in /items.
        int index = urlString.indexOf("?");
        if (index != -1) {
            urlString = urlString.substring(0, index);
        }

        try {
            application.logCustomMetric(R.string.web_service_category_timing_analytics, urlString, elapsed);
            application.logTiming(R.string.web_service_category_timing_analytics, request.url().encodedPath(), elapsed);
        } catch (Exception ignore) {}

        return response;
    }
}
