/*
 * OkHttp interceptor that resends the same request while the response is unsuccessful, up to three
 * retries and so at most four attempts.
 */
package unnamed;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import org.jetbrains.annotations.NotNull;

public class RetryInterceptor implements Interceptor {

    private final int RETRY_COUNT = 3;

    @SuppressWarnings("ALL")
    @NotNull
    @Override
    public Response intercept(@NotNull Chain chain) throws IOException {
        Request request = chain.request();

        Response response = chain.proceed(request);
        int requestCount = 0;
        while (!response.isSuccessful() && requestCount < RETRY_COUNT) {
            Logger.log("Request is not successful - " + requestCount);
            requestCount++;
            // Each failed response is closed before the next attempt; the last response is
            // returned even if it is still unsuccessful.
            response.close();
            response = chain.proceed(request);
        }

        return response;
    }
}
