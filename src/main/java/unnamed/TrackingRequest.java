package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * One install-tracking hit: a GET of the tracking URL, carrying the device id when one is set.
 * The hit is sent in the background and its outcome is not reported.
 */
public class TrackingRequest {

    public final String url;
    public final Context context;
    public String deviceId;

    public TrackingRequest(String url, Context context) {
        this.url = url;
        this.context = context.getApplicationContext();
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void send() {
        HttpUrl httpUrl = HttpUrl.parse(url);
        if (httpUrl == null) {
            return;
        }
        if (!TextUtils.isEmpty(deviceId)) {
            httpUrl = httpUrl.newBuilder().addQueryParameter("device_id", deviceId).build();
        }
        new OkHttpClient().newCall(new Request.Builder().url(httpUrl).get().build())
                .enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        // nothing to retry: the hit is best effort
                    }

                    @Override
                    public void onResponse(Call call, Response response) {
                        response.close();
                    }
                });
    }
}
