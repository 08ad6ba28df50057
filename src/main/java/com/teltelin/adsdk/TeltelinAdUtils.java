package com.teltelin.adsdk;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.teltelin.adsdk.ad.TeltelinAdConfig;
import com.teltelin.adsdk.ui.activities.MainAdsActivity;

public class TeltelinAdUtils {
    private static final String TAG = TeltelinAdUtils.class.getCanonicalName();


    //Initialize the SDK
    public static void init(Application application, TeltelinAdConfig config) {
        // A null config throws here rather than leaving getInstance() null.
        if (config == null)
            throw new RuntimeException("TeltelinAdSDk must be initialized with TeltelinAdConfig Configuration in the application class");

        initSdk(application, config);
    }


    //Initialize the SDK with inner TeltelinAdManager
    private static void initSdk(Application application, TeltelinAdConfig config) {
        TeltelinAdManager.create(application, config);

    }

    //check if sdk is already created and initialized
    public static boolean isInitialized() {
        // True once init has run in this process.
        return TeltelinAdManager.getInstance() != null;
    }


    //launch the activity along with adListener and color for loader
    public static void launch(Context context, TeltelinAdManager.AdListener adListener,String colorCode) {

        // Listener and color are stored before startActivity, so they are in place when the
        // activity launches.
        if (TeltelinAdManager.getInstance() == null)
            throw new RuntimeException("Teltelin Ad SDK must be initialized with a TeltelinAdConfig configuration");

        //assign listener
        TeltelinAdManager.getInstance().addAdListener(adListener);

        //assign color
        TeltelinAdManager.getInstance().setLoaderColor(colorCode);
        //launch activity
        Intent intent = new Intent(context, MainAdsActivity.class);
        // No new-task flag is added, so the caller passes an Activity context.
        context.startActivity(intent);

    }


    //this function is to use when you provide user id after sdk initializing
    public static void setUserId(String uId) {
        // Before init the id is only logged as an error; it is not kept for later.
        TeltelinAdManager manager = TeltelinAdManager.getInstance();

        if (manager != null) {
            manager.getmConfig().setDeviceUid(uId);
        } else {
            Log.e(TAG,"TeltelinAdSDK must be initialized before calling any of its method.");
        }
    }
}
