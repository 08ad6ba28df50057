// Stand-in for picasso2-okhttp3-downloader (com.jakewharton.picasso, not served): Picasso 2.5's
// Downloader over an OkHttp 3 client, honouring Picasso's network policy through cache control.
package com.jakewharton.picasso;

import android.net.Uri;

import com.squareup.picasso.Downloader;
import com.squareup.picasso.NetworkPolicy;

import java.io.IOException;

import okhttp3.CacheControl;
import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class OkHttp3Downloader implements Downloader {
    private final Call.Factory client;

    public OkHttp3Downloader(OkHttpClient client) {
        this.client = client;
    }

    @Override
    public Response load(Uri uri, int networkPolicy) throws IOException {
        CacheControl cacheControl = null;
        if (networkPolicy != 0) {
            if (NetworkPolicy.isOfflineOnly(networkPolicy)) {
                cacheControl = CacheControl.FORCE_CACHE;
            } else {
                CacheControl.Builder builder = new CacheControl.Builder();
                if (!NetworkPolicy.shouldReadFromDiskCache(networkPolicy)) {
                    builder.noCache();
                }
                if (!NetworkPolicy.shouldWriteToDiskCache(networkPolicy)) {
                    builder.noStore();
                }
                cacheControl = builder.build();
            }
        }
        Request.Builder request = new Request.Builder().url(uri.toString());
        if (cacheControl != null) {
            request.cacheControl(cacheControl);
        }
        okhttp3.Response response = client.newCall(request.build()).execute();
        int code = response.code();
        if (code >= 300) {
            response.body().close();
            throw new ResponseException(code + " " + response.message(), networkPolicy, code);
        }
        boolean fromCache = response.cacheResponse() != null;
        ResponseBody body = response.body();
        return new Response(body.byteStream(), fromCache, body.contentLength());
    }

    @Override
    public void shutdown() {
    }
}
