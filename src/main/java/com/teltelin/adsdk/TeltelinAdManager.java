/*
 * Holds the single SDK state: the config, the ad queue, one status listener and the loader colour.
 * create stores the instance that getInstance returns. prioritize copies the config's sorted ads
 * into the queue, after which getNextAd pops them lowest priority first. notifyStatus turns
 * numeric status codes into listener callbacks.
 */
package com.teltelin.adsdk;

import android.app.Application;

import com.teltelin.adsdk.ad.AdSource;
import com.teltelin.adsdk.ad.BaseAd;
import com.teltelin.adsdk.ad.TeltelinAdConfig;
import com.teltelin.adsdk.vo.NCraveAd;

import java.util.LinkedList;

public class TeltelinAdManager {
    public TeltelinAdConfig mConfig;

    /**
     * Null until prioritize runs, so getNextAd returns null before that.
     */
    private LinkedList<BaseAd> mAdList;
    private AdListener mAdListener;
    private Application mApp;
    private static TeltelinAdManager sInstance;
    private static final String TAG = TeltelinAdManager.class.getCanonicalName();
    //loader Color
    private String colorCode = null;


    private TeltelinAdManager(Application application, TeltelinAdConfig config) {
        mConfig = config;
        mApp = application;
    }


    //we will init SDK here
    public static void create(Application application, TeltelinAdConfig config) {
        // Each call replaces any earlier instance along with its queue, listener and colour.
        sInstance = new TeltelinAdManager(application, config);
    }

    public void addAdListener(AdListener listener) {
        // Only one listener is kept; a later call replaces it.
        mAdListener = listener;
    }

    //we will get current color
    public String getLoaderColor() {
        return colorCode;
    }

    public BaseAd getNextAd() {
        return mAdList != null && !mAdList.isEmpty() ? mAdList.pop() : null;
    }

    public static TeltelinAdManager getInstance() {
        return sInstance;
    }

    public TeltelinAdConfig getmConfig() {
        return mConfig;
    }

    public void notifyStatus(AdSource source, int status) {
        notifyStatus(source, status, null);
    }

    public void prioritize() {
        // Cloning keeps pops from emptying the config's list, so calling prioritize again refills
        // the queue with every ad.
        mAdList = (LinkedList<BaseAd>) mConfig.prioritize().clone();
    }

    public void removeAdListener() {
        mAdListener = null;
    }

    public void setLoaderColor(String colorCode) {
        this.colorCode = colorCode;
    }

    public void notifyStatus(AdSource source, int status, NCraveAd nCraveAd) {

        // With no listener every status is dropped.
        if (mAdListener == null) return;

        // Codes: 0 flow start, 1 requested, 2 started, 3 and 4 not found with different messages,
        // 5 and 6 finished with fillRate false and true, 7 flow finished; any other code is
        // ignored.
        switch (status) {
            case 0:
                mAdListener.onAdFlowStart();
                break;

            case 7:
                mAdListener.onAdFlowFinished();
                break;

            case 1:
                mAdListener.onAdRequested(source);
                break;

            case 2:
                mAdListener.onAdStarted(source,nCraveAd);
                break;

            case 6:
                mAdListener.onAdFinished(source, true);
                break;

            case 5:
                mAdListener.onAdFinished(source, false);
                break;

            case 3:
                mAdListener.onAdNotFound(source, "Ad not found");  //We will send error message as no ad found.
                break;

            case 4:
                mAdListener.onAdNotFound(source,"No valid ad token found. Please check your publisher ID and API key");
                break;
        }
    }

    public interface AdListener {
        void onAdRequested(AdSource source);
        void onAdStarted(AdSource source, NCraveAd nCraveAd);
        void onAdFinished(AdSource source, boolean fillRate);
        void onAdNotFound(AdSource source, String msg);
        void onAdFlowStart();
        void onAdFlowFinished();
    }

}
