/*
 * Exposes an ad and an access token as observable results of whichever ad request and token
 * request were set last. Each setter stores a request in a MutableLiveData, and a switchMap turns
 * it into the LiveData that the repository returns for it, so observers always follow the newest
 * request. Setting an equal request again does nothing, but retry re-posts the current token
 * request to start a fresh refresh. updateRetrofit passes network settings straight to the same
 * repository that serves both streams.
 */
package com.teltelin.adsdk.ui.activities;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.teltelin.adsdk.repository.ncrave.NCraveAdRepository;
import com.teltelin.adsdk.repository.ncrave.NCraveAdRequest;
import com.teltelin.adsdk.repository.ncrave.NCraveAdResponse;
import com.teltelin.adsdk.repository.ncrave.NCraveTokenRequest;
import com.teltelin.adsdk.utils.AbsentLiveData;
import com.teltelin.adsdk.vo.Resource;

import java.util.Objects;

public class MainAdsViewModel extends MyViewModel {

    private MutableLiveData<NCraveTokenRequest> tokenRequest = new MutableLiveData<>();
    private MutableLiveData<NCraveAdRequest> adRequest = new MutableLiveData<>();
    private LiveData<Resource<NCraveAdResponse>> ad;
    private LiveData<Resource<String>> token;
    private NCraveAdRepository mRepo;

    public MainAdsViewModel(@NonNull Application application) {
        super(application);
        mRepo = NCraveAdRepository.create(application);
        // switchMap only runs while token has an active observer; each new tokenRequest value
        // moves observers to a new refreshToken source, and the previous source stops being
        // followed. A null value gives AbsentLiveData.create() instead of calling the repository.
        token = Transformations.switchMap(tokenRequest, input -> {
            if (input == null) {
                return AbsentLiveData.create();
            } else {
                return mRepo.refreshToken(input);
            }
        });

        ad = Transformations.switchMap(adRequest, input -> {
            if (input == null) {
                return AbsentLiveData.create();
            } else {
                return mRepo.getAd(input);
            }
        });
    }

    public LiveData<Resource<NCraveAdResponse>> getAd() {
        return ad;
    }

    public LiveData<Resource<String>> getToken() {
        return token;
    }

    public void retry() {
        // setValue dispatches even when the value is equal, so the switchMap runs again and calls
        // refreshToken anew. That is why retry goes around the equality check in setTokenRequest.
        // If no token request was ever set, nothing happens.
        if (tokenRequest.getValue() != null) {
            tokenRequest.setValue(tokenRequest.getValue());
        }
    }

    public void setAdRequest(@NonNull NCraveAdRequest newRequest) {
        // An equal request returns early, so the repository is not queried twice for the same ad.
        if (Objects.equals(adRequest.getValue(), newRequest))
            return;
        adRequest.setValue(newRequest);
    }

    public void setTokenRequest(@NonNull NCraveTokenRequest newRequest) {
        if (Objects.equals(tokenRequest.getValue(), newRequest))
            return;
        tokenRequest.setValue(newRequest);
    }

    public void updateRetrofit(boolean needVpn, boolean isProduction, String providerUrl) {
        mRepo.updateRetrofit(needVpn, isProduction, providerUrl);
    }

}
