/*
 * OkHttp interceptor that makes requests bypass the response cache unless the caller already set a
 * Cache-Control header.
 */
package unnamed;

import java.io.IOException;

import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import org.jetbrains.annotations.NotNull;

public class ForceNetworkInterceptor implements Interceptor {
    @Override
    public @NotNull
    Response intercept(Chain chain) throws IOException {
        Request oldReq = chain.request();
        String header = oldReq.header("Cache-Control");
        // A request carrying any Cache-Control value, such as no-cache, is passed on unchanged.
        if (header == null) {
            Request newReq = oldReq.newBuilder().cacheControl(CacheControl.FORCE_NETWORK).build();
            return chain.proceed(newReq);
        }
        return chain.proceed(oldReq);
    }
}
