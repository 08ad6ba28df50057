package com.teltelin.adsdk.repository.ncrave;

import android.app.Application;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.annotations.SerializedName;
import com.teltelin.adsdk.vo.Resource;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Talks to the ncrave ad server: a token for the publisher, member and device, then ads for that
 * token. The host is the live or the staging one, over https or http; the system property
 * {@value #API_URL_SETTING} (a base URL) replaces it.
 */
public class NCraveAdRepository {

    public static final String API_URL_SETTING = "adsdk.api.url";
    private static final String LIVE_HOST = "api.ncrave.example";
    private static final String STAGING_HOST = "staging-api.ncrave.example";

    private static NCraveAdRepository sInstance;

    private NCraveService mService;

    private NCraveAdRepository() {
        updateRetrofit(true, true, null);
    }

    public static NCraveAdRepository create(Application application) {
        if (sInstance == null) {
            sInstance = new NCraveAdRepository();
        }
        return sInstance;
    }

    /**
     * Picks the host: the setting if given, else providerUrl if given, else the live or staging host
     * over https (sslEnabled) or http.
     */
    public void updateRetrofit(boolean sslEnabled, boolean isLive, String providerUrl) {
        String baseUrl = System.getProperty(API_URL_SETTING);
        if (TextUtils.isEmpty(baseUrl)) {
            baseUrl = !TextUtils.isEmpty(providerUrl) && providerUrl.startsWith("http") ? providerUrl
                    : (sslEnabled ? "https://" : "http://") + (isLive ? LIVE_HOST : STAGING_HOST);
        }
        if (!baseUrl.endsWith("/")) baseUrl += "/";
        mService = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(NCraveService.class);
    }

    public LiveData<Resource<String>> refreshToken(NCraveTokenRequest request) {
        final MutableLiveData<Resource<String>> result = new MutableLiveData<>();
        result.setValue(Resource.loading(null));
        mService.token(request).enqueue(new Callback<TokenResponse>() {
            @Override
            public void onResponse(Call<TokenResponse> call, Response<TokenResponse> response) {
                TokenResponse body = response.body();
                if (response.isSuccessful() && body != null && !TextUtils.isEmpty(body.token)) {
                    result.postValue(Resource.success(body.token));
                } else {
                    result.postValue(Resource.error("token request failed: " + response.code(), null));
                }
            }

            @Override
            public void onFailure(Call<TokenResponse> call, Throwable t) {
                result.postValue(Resource.error(t.getMessage(), null));
            }
        });
        return result;
    }

    public LiveData<Resource<NCraveAdResponse>> getAd(NCraveAdRequest request) {
        final MutableLiveData<Resource<NCraveAdResponse>> result = new MutableLiveData<>();
        result.setValue(Resource.loading(null));
        mService.ad(request).enqueue(new Callback<NCraveAdResponse>() {
            @Override
            public void onResponse(Call<NCraveAdResponse> call, Response<NCraveAdResponse> response) {
                if (response.isSuccessful()) {
                    result.postValue(Resource.success(response.body()));
                } else {
                    result.postValue(Resource.error("ad request failed: " + response.code(), null));
                }
            }

            @Override
            public void onFailure(Call<NCraveAdResponse> call, Throwable t) {
                result.postValue(Resource.error(t.getMessage(), null));
            }
        });
        return result;
    }

    interface NCraveService {
        @POST("token")
        Call<TokenResponse> token(@Body NCraveTokenRequest request);

        @POST("ad")
        Call<NCraveAdResponse> ad(@Body NCraveAdRequest request);
    }

    static class TokenResponse {
        @SerializedName("token")
        String token;
    }
}
