/*
 * Supplies one lazily built Picasso instance whose OkHttp client adds two identification headers
 * to every request. Helpers load a URL into a view or a target, or only into the cache. Each
 * helper checks the URL with TextUtils.isEmpty first; for a null or empty URL it shows a
 * transparent image or the placeholder, or reports an error, instead of calling Picasso.
 */
package unnamed;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;

import com.jakewharton.picasso.OkHttp3Downloader;
import com.lanletix.android.inboxdollars.application.InboxDollarsApplication;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.io.IOException;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class PicassoLoader {

    /**
     * Shared by all callers once built, and null until the first getPicasso call.
     */
    public static Picasso picasso = null;

    public static Picasso getPicasso(boolean loadFromCache) {

        // Only the first call builds the instance, so its loadFromCache value sets the cache for
        // every later caller. For example, getPicasso(false) after load has run still returns the
        // client built with true.
        if (picasso == null) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder()
                    .addInterceptor(new Interceptor() {
                        @Override
                        public Response intercept(Chain chain) throws IOException {
                            Request request = chain.request();
                            request = request.newBuilder()
                                    .addHeader("X-IBD-ID", "RewardsApp Android/4.4")
                                    .addHeader("X-IBD-VERSION", "RewardsApp Android/4.4")
                                    .build();
                            return chain.proceed(request);
                        }
                    });
            if (!loadFromCache) {
                // A null cache leaves the client with no HTTP response cache.
                builder.cache((Cache) null);
            }
            OkHttpClient okhttpclient = builder.build();
            picasso = new Picasso.Builder(InboxDollarsApplication.appContext)
                    .downloader(new OkHttp3Downloader(okhttpclient))
                    .build();
        }
        return picasso;
    }


    public static void load(ImageView imageView, final Callback callback, String url) {
        Picasso picasso = getPicasso(true);

        if (!TextUtils.isEmpty(url)) {
            picasso.load(url).into(imageView, callback);
        } else {
            // A transparent color replaces any earlier image before the error is reported, so a
            // reused view shows nothing stale.
            imageView.setImageResource(android.R.color.transparent);
            callback.onError();
        }
    }

    public static void loadSimple(ImageView imageView, String url) {
        Picasso picasso = getPicasso(true);

        if (!TextUtils.isEmpty(url)) {
            picasso.load(url).into(imageView);
        } else {
            imageView.setImageResource(android.R.color.transparent);
        }
    }

    public static void loadWithPlaceholder(ImageView imageView, String url, @DrawableRes int placeholderRes) {
        Picasso picasso = getPicasso(true);

        if (!TextUtils.isEmpty(url)) {
            picasso.load(url).placeholder(placeholderRes).into(imageView);
        } else {
            imageView.setImageResource(placeholderRes);
        }
    }

    public static void prefetch(final Callback callback, String url) {
        Picasso picasso = getPicasso(true);

        if (!TextUtils.isEmpty(url)) {
            // fetch downloads into Picasso's cache without a view and reports the outcome through
            // callback.
            picasso.load(url).fetch(callback);
        } else {
            callback.onError();
        }
    }

    /**
     * Same as loadWithPlaceholder, but uses the caller's Picasso instead of the shared one.
     */
    public static void loadWithPlaceholderUsing(Picasso picasso, ImageView imageView, String url, @DrawableRes int placeholderRes) {
        if (!TextUtils.isEmpty(url)) {
            picasso.load(url).placeholder(placeholderRes).into(imageView);
        } else {
            imageView.setImageResource(placeholderRes);
        }
    }

    public static void loadInto(final Target target, String url) {
        Picasso picasso = getPicasso(true);

        if (!TextUtils.isEmpty(url)) {
            picasso.load(url).into(target);
        } else {
            // Null is passed as the error drawable.
            target.onBitmapFailed(null);
        }
    }
}
