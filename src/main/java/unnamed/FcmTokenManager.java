package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.firebase.messaging.FirebaseMessaging;
import com.nortafen.m2m.M2MBeaconMonitor;

/**
 * Fetches the FCM token and stores it, together with the app version, in the default shared
 * preferences.
 */
public class FcmTokenManager {

    public static final String TAG_GCM = "GCM";

    public static final String KEY_MESSAGE = "message";
    /**
     * Preference key for the stored app version code. storeRegistrationId writes it and
     * isAppVersionChanged reads it.
     */
    public static final String KEY_APP_VERSION = "8";

    public static final int PLAY_SERVICES_REQUEST_CODE = 9000;

    public String token;
    public Context appContext;
    public String userSession = "";

    public SharedPreferences prefs = null;

    public boolean forceRefresh;

    // Token refresh logic variables. The app will re-fetch token in case it wasn't successful.
    public int retryCount = 0;
    /**
     * Caps fetchToken calls over this object's life. Every call uses one, including one that only
     * stores a token already held, and nothing here resets retryCount.
     */
    public final int MAX_RETRIES = 3;

    public FcmTokenManager(Context context, String userSession) {
        // Uses the application context, so holding this object does not keep an Activity alive.
        this.appContext = context.getApplicationContext();
        prefs = getPreferences();
        this.userSession = userSession;
    }

    public FcmTokenManager(Context context, boolean forceRefresh) {
        this.appContext = context.getApplicationContext();
        this.forceRefresh = forceRefresh;
        prefs = getPreferences();
        AccountStore accountStore = ViewModelRegistry.get(AccountStore.class);
        userSession = accountStore.getSession();
    }

    public boolean checkPlayServices() {
        int resultCode = GooglePlayServicesUtil
                .isGooglePlayServicesAvailable(appContext);
        if (resultCode != ConnectionResult.SUCCESS) {
            if (GooglePlayServicesUtil.isUserRecoverableError(resultCode)) {
                Log.i("MISSING", "Missing Google Play Services on the device.");
            } else {
                Log.i("NOT_SUPPORTED", "This device is not supported.");
            }
            // Both the recoverable and the unsupported case return false, and no dialog is shown
            // here.
            return false;
        }
        return true;
    }

    public int getAppVersion() {
        try {
            PackageInfo packageInfo = appContext.getPackageManager()
                    .getPackageInfo(appContext.getPackageName(), 0);
            return packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // The app's own package is looked up, so failure is rethrown unchecked rather than
            // handled.
            throw new RuntimeException("Could not get package name: " + e);
        }
    }

    public SharedPreferences getPreferences() {
        return PreferenceManager.getDefaultSharedPreferences(appContext);
    }

    /**
     * Gets the stored registration ID, if there is one.
     *
     * @return registration ID, or empty string if there is no existing
     * registration ID.
     */
    public String getRegistrationId() {
        String registrationId = prefs.getString("registration_id",
                "");
        if (TextUtils.isEmpty(registrationId)) {
            Log.i(TAG_GCM, "Registration not found.");
            return "";
        }

        return registrationId;
    }

    public boolean isAppVersionChanged() {
        // With nothing stored, the MIN_VALUE default never equals a real version code, so a first
        // run counts as changed.
        int registeredVersion = prefs.getInt(KEY_APP_VERSION,
                Integer.MIN_VALUE);
        int currentVersion = getAppVersion();
        if (registeredVersion != currentVersion) {
            Log.i(TAG_GCM, "App version changed.");
            return true;
        }
        return false;
    }

    public boolean hasRegistrationId() {
        String registrationId = prefs.getString("registration_id",
                "");
        return !TextUtils.isEmpty(registrationId);
    }


    /**
     * Keeps the token received from FCM, hands it to the beacon monitor and stores it.
     */
    public void onTokenReceived(String newToken) {
        token = newToken;
        // A null token skips the beacon monitor but is still stored, and putString with null
        // removes the key.
        if (newToken != null) {
            M2MBeaconMonitor.setPushToken(appContext, token);
        }

        Log.d("FCM token", "Device registered");
        // Persist the regID
        storeRegistrationId(token);
    }

    public void onTokenFailure(Exception error) {
        // Each failure starts another fetch until MAX_RETRIES calls have been made.
        fetchToken();
        Log.d("FCM token", "Fail :" + error.getMessage());
    }

    /*
     Fetches the FCM token and stores it; the token request is asynchronous.
     */
    public void register() {
        // Without Play Services, nothing is fetched or stored.
        if (!checkPlayServices()) {
            return;
        }

        String registrationId = getRegistrationId();
        Log.d("REG-ID-GCM", TextUtils.isEmpty(registrationId) ? "Registration not found." : "Registration found.");
        fetchToken();

        // If a token is already held, the fetch above has just stored the current version, so this
        // check sees no change.
        if (isAppVersionChanged()) {
            fetchToken();
        }
    }

    public void fetchToken() {

        // At the cap this returns silently, and no callback or error reaches the caller.
        if (retryCount >= MAX_RETRIES) {
            return;
        } else {
            retryCount++;
        }

        try {
            if (TextUtils.isEmpty(token)) {
                // The request is asynchronous: the listeners run later, so token is still empty
                // when this method returns.
                FirebaseMessaging.getInstance().getToken()
                        .addOnSuccessListener(s -> {
                            onTokenReceived(s);
                        })
                        .addOnFailureListener(s-> {
                            onTokenFailure(s);
                        });
            } else {
                // Direct save since we have a valid token
                storeRegistrationId(token);
            }
        } catch (Exception e) {
            Log.d("FCM EXCEPTION", "Error :" + e.getMessage());
            // try again due to a possible lack of connectivity, etc
            fetchToken();
        }
    }

    /**
     * Stores the registration ID and the app version code in the
     * application's shared preferences.
     */
    public void storeRegistrationId(String regId) {

        int appVersion = getAppVersion();
        Log.i(TAG_GCM, "Saving regId on app version " + appVersion);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("registration_id", regId);
        editor.putInt(KEY_APP_VERSION, appVersion);
        // commit writes synchronously, so both values are on disk when this returns.
        editor.commit();
    }
}
