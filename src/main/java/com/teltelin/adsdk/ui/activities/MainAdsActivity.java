package com.teltelin.adsdk.ui.activities;

import android.content.Intent;
import android.graphics.Color;
import android.location.Location;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import com.teltelin.adsdk.TeltelinAdManager;
import com.teltelin.adsdk.R;
import com.teltelin.adsdk.ad.AdSource;
import com.teltelin.adsdk.ad.BaseAd;
import com.teltelin.adsdk.ad.TeltelinAdConfig;
import com.teltelin.adsdk.ad.ncrave.TeltelinAd;
import com.teltelin.adsdk.databinding.ActivityMainScreenBinding;
import com.teltelin.adsdk.repository.ncrave.NCraveAdRequest;
import com.teltelin.adsdk.repository.ncrave.NCraveAdResponse;
import com.teltelin.adsdk.repository.ncrave.NCraveTokenRequest;
import com.teltelin.adsdk.storage.AdPreferences;
import com.teltelin.adsdk.ui.common.NavigationController;
import com.teltelin.adsdk.utils.DeviceInfo;
import com.teltelin.adsdk.utils.LocationFinder;
import com.teltelin.adsdk.utils.MSupport;
import com.teltelin.adsdk.vo.NCraveAd;
import com.teltelin.adsdk.vo.Resource;
import com.teltelin.adsdk.vo.Status;
import com.wang.avi.AVLoadingIndicatorView;
import com.wang.avi.Indicator;

/**
 * Flow: location, then nextAd, then the token and ad request in initNCrave, then the ad screen.
 * Returning with request code 100 ends the run.
 */
public class MainAdsActivity extends BaseActivity {

    public static final String TAG = MainAdsActivity.class.getName();
    public NavigationController mNavigationController;
    TeltelinAdManager mAdManager;
    ActivityMainScreenBinding mBinding;
    MainAdsViewModel mMainAdsViewModel;

    LocationFinder mLocationFinder;
    /**
     * The listener is removed on the first fix, so only one location reaches onLocationFetched and
     * nextAd.
     */
    private LocationFinder.LocationFinderListener mLocationListener = location -> {
        mLocationFinder.removeListener();
        onLocationFetched(location);
    };

    /**
     * Back is ignored. This screen closes only through endAds or a missing manager.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_main_screen);
        busy(false);
        mNavigationController = new NavigationController(this);
        mMainAdsViewModel = ViewModelProviders.of(this, viewModelFactory).get(MainAdsViewModel.class);
        mAdManager = TeltelinAdManager.getInstance();

        if (mAdManager != null) {
            mAdManager.prioritize();
            mAdManager.notifyStatus(AdSource.TeltelinAd, 0);
            getLocation();
        } else {
            Log.e(TAG, "TeltelinAdManager instance is null");
            finish();
        }

        if(mAdManager != null && mAdManager.getLoaderColor() != null) {
            try {
                AVLoadingIndicatorView loaderIndicatorView = findViewById(R.id.loader);
                Indicator indicator = loaderIndicatorView.getIndicator();
                // parseColor throws on an unparsable string. The loader then keeps its default
                // colour.
                indicator.setColor(Color.parseColor(mAdManager.getLoaderColor()));
            } catch(Exception e) {
                e.printStackTrace();
                Log.e(TAG, "Color Code Invalid");
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        overridePendingTransition(0, 0);
    }

    @Override
    public void onPause() {
        super.onPause();
        overridePendingTransition(0, 0);
    }

    private void endAds() {
        mAdManager.notifyStatus(AdSource.TeltelinAd, 7);
        finish();
        MainAdsActivity.this.overridePendingTransition(0, 0);
    }

    private void getLocation() {
        // Without permission the flow still goes on, with a null location, which stores "0,0".
        if (MSupport.hasPermissions(this, MSupport.LOCATION_PERMISSION)) {
            mLocationFinder = new LocationFinder(this, mLocationListener);
            mLocationFinder.find();
        } else {
            onLocationFetched(null);
        }
    }

    private void initNCrave(TeltelinAd nCraveAd) {
        busy(true);
        mMainAdsViewModel.updateRetrofit(nCraveAd.isSSLEnabled(), nCraveAd.isLiveUrl(), nCraveAd.getUserAgent());

        // A stored token skips the token request. It is saved before the ad request, so later ads
        // reuse it.
        if (AdPreferences.create(getApplication()).get(AdPreferences.NCRAVE_TOKEN).isEmpty()) {
            mAdManager.notifyStatus(AdSource.TeltelinAd, 1);
            mMainAdsViewModel.setTokenRequest(getTokenRequest(nCraveAd));

            mMainAdsViewModel.getToken().observe(this, ncraveTokenResponseResource -> {
                // LOADING states are ignored, so only a final result acts. A null token reports a
                // failure and moves to the next ad.
                if ((ncraveTokenResponseResource != null) && (ncraveTokenResponseResource.status != Status.LOADING)) {
                    if (ncraveTokenResponseResource.data != null) {
                        AdPreferences.create(getApplication()).save(AdPreferences.NCRAVE_TOKEN, ncraveTokenResponseResource.data);
                        mMainAdsViewModel.setAdRequest(getAdRequest(ncraveTokenResponseResource.data, mAdManager.getmConfig().isWinner(), mAdManager.getmConfig().getData()));
                    } else {
                        mAdManager.notifyStatus(AdSource.TeltelinAd, 4);
                        nextAd(false);
                    }
                }
            });

        } else {
            mAdManager.notifyStatus(AdSource.TeltelinAd, 1);
            mMainAdsViewModel.setAdRequest(getAdRequest(AdPreferences.create(getApplication()).get(AdPreferences.NCRAVE_TOKEN), mAdManager.getmConfig().isWinner(), mAdManager.getmConfig().getData()));
        }

        mMainAdsViewModel.getAd().observe(this, nCraveAdResponseResource -> {
            if ((nCraveAdResponseResource != null) && (nCraveAdResponseResource.status != Status.LOADING)) {

                busy(false);
                NCraveAdResponse adResponse = nCraveAdResponseResource.data;

                if (adResponse != null && adResponse.getAds() != null && adResponse.getAds().length > 0) {
                    // Only the first ad is used. Config values are copied onto it before it is
                    // reported or shown.
                    adResponse.getAds()[0].setPageLoadTime(mAdManager.getmConfig().getPageLoadTimeout());
                    adResponse.getAds()[0].setAdTitleText(mAdManager.getmConfig().getAdTitleText());
                    adResponse.getAds()[0].setEnablePauseButton(mAdManager.getmConfig().isEnablePauseButton());
                    adResponse.getAds()[0].setData(adResponse.getData());
                    adResponse.getAds()[0].setHitDailyLimit(adResponse.isHitDailyLimit());
                    adResponse.getAds()[0].setScoringRequired(adResponse.isScoringRequired());

                    mAdManager.notifyStatus(AdSource.TeltelinAd, 2, adResponse.getAds()[0]);
                    // At the daily limit the ad is reported but not shown.
                    if (adResponse.isHitDailyLimit()) {
                        mAdManager.notifyStatus(AdSource.TeltelinAd, 3);
                        nextAd(false);
                    } else {
                        mNavigationController.navigateToNCraveAds(adResponse.getAds()[0]);
                    }
                } else {
                    // With no ads, an empty NCraveAd still carries data and the limit or scoring
                    // flags, so the manager receives them.
                    if (adResponse != null && (adResponse.isHitDailyLimit() || adResponse.isScoringRequired())) {
                        NCraveAd emptyAd = new NCraveAd();
                        emptyAd.setData(adResponse.getData());
                        emptyAd.setHitDailyLimit(adResponse.isHitDailyLimit());
                        emptyAd.setScoringRequired(adResponse.isScoringRequired());
                        mAdManager.notifyStatus(AdSource.TeltelinAd, 2, emptyAd);
                    }
                    mAdManager.notifyStatus(AdSource.TeltelinAd, 3);
                    nextAd(false);
                }
            }
        });
    }

    private void nextAd(boolean wasLastAdShown) {
        Log.v(TAG, "nextAd() - wasLastAdShown = " + String.valueOf(wasLastAdShown));
        // The next ad is taken even when the last one was shown, so the manager's queue always
        // advances. Anything other than a TeltelinAd ends the run.
        BaseAd ad = mAdManager.getNextAd();
        if (!wasLastAdShown) {
            if (ad != null) {
                if (ad instanceof TeltelinAd) {
                    TeltelinAd nCraveAd = (TeltelinAd) ad;
                    initNCrave(nCraveAd);
                } else {
                    endAds();
                }
            } else {
                endAds();
            }
        } else {
            endAds();
        }
    }

    private void onLocationFetched(Location location) {
        // A location is stored only when config allows it. Otherwise "0,0" overwrites any earlier
        // value, so CURRENT_LOC always holds a fresh pair.
        if (location != null && mAdManager.mConfig.isLocation()) {
            AdPreferences.create(getApplication()).save(AdPreferences.CURRENT_LOC, String.valueOf(location.getLatitude()) + "," + String.valueOf(location.getLongitude()));
        } else {
            AdPreferences.create(getApplication()).save(AdPreferences.CURRENT_LOC, "0" + "," + "0");
        }
        nextAd(false);
    }

    public void busy(boolean busy) {
        if (busy) {
            mBinding.loader.setVisibility(View.VISIBLE);
        } else {
            mBinding.loader.setVisibility(View.GONE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100) {
            // RESULT_OK reports 5 and anything else reports 6. nextAd(true) then ends the
            // activity.
            mAdManager.notifyStatus(AdSource.TeltelinAd, resultCode == RESULT_OK ? 5 : 6);
            nextAd(true);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 12) {
            if (MSupport.wasPermissionGranted(grantResults)) {
                getLocation();
            } else {
                endAds();
            }
        }
    }

    private NCraveTokenRequest getTokenRequest(TeltelinAd pAd) {
        TeltelinAdConfig config = mAdManager.getmConfig();
        if (config != null) {
            // In test mode a fixed package name is sent in place of this app's.
            return new NCraveTokenRequest(pAd.getPublisherId(), config.getMemberId(), pAd.getApiKey(), config.getDeviceUid(), config.isTestModeEnabled() ? "com.sportly.views" : this.getPackageName(), "Android", DeviceInfo.OS_VERSION, DeviceInfo.DEVICE_MODEL, AdPreferences.create(getApplication()).get(AdPreferences.CURRENT_LOC), String.valueOf(DeviceInfo.getAppVersion(this)), true, config.isTestModeEnabled());
        }
        // Without a config the token request is null.
        return null;
    }

    private NCraveAdRequest getAdRequest(String token, boolean isWinner, String data) {
        return new NCraveAdRequest(token, isWinner, data);
    }
}
