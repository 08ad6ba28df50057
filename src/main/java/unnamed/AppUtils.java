/*
 * Static helpers used across the app: pixel/dp conversion by the system display density, a forced
 * update prompt that opens the store listing, reading the installed version name, and a background
 * advertising-ID lookup. The advertising-ID path also writes the device's ANDROID_ID and a false
 * "limited_ad_tracking" flag into the shared application preferences. The last helpers turn an
 * empty string into null and read the account's user name and email from the AccountStore held in
 * ViewModelRegistry.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.Settings;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.lanletix.android.inboxdollars.R;
import com.lanletix.android.inboxdollars.application.InboxDollarsApplication;
import com.lanletix.android.inboxdollars.ui.activities.BaseActivity;

import java.io.IOException;

/**
 * Class that provides utility functions
 */

public class AppUtils {
    /**
     * Divides by the system display density and truncates toward zero, so 301 px at density 2.0
     * gives 150 (150.5 truncated). Resources.getSystem() gives the device-wide metrics, not a
     * context-specific configuration.
     */
    public static int pxToDp(final int px) {
        return (int) (px / Resources.getSystem().getDisplayMetrics().density);
    }

    /**
     * Multiplies by density and truncates, so 15 dp at density 1.5 gives 22 (22.5 truncated). A
     * round trip can therefore lose a pixel.
     */
    public static int dpToPx(final int dp){
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density);
    }

    /**
     * Show update message dialog
     *
     * @param activity Gets the activity of sender
     */
    public static void showUpdateDialog(final BaseActivity activity) {
        Bundle bundle = new Bundle();
        bundle.putString("dialog_message",
                activity.getString(R.string.dialog_message_update));
        bundle.putString("dialog_title", "");
        final MessageDialogFragment messageDialogFragment = MessageDialogFragment
                .newInstance(bundle,
                        new MessageDialogFragment.OnDialogButtonListener() {
                            @Override
                            public void onButtonClick(int button) {
                                // Only the positive button does anything here; any other button
                                // value is ignored.
                                if (DialogInterface.BUTTON_POSITIVE == button) {
                                    // Open Play Store for the application
                                    // Try Google play
                                    final String appPackage = activity.getPackageName();
                                    try {
                                        activity.startActivity(new Intent(Intent.ACTION_VIEW,
                                                Uri.parse("market://details?id=" + appPackage)));
                                    } catch (ActivityNotFoundException ex) {
                                        activity.startActivity(new Intent(Intent.ACTION_VIEW,
                                                Uri.parse(AppConfig.playStoreFieldUrl + appPackage)));
                                    }
                                }
                            }
                        });
        // Back presses and outside touches cannot dismiss the dialog, so the user has to answer
        // it.
        messageDialogFragment.setCancelable(false);
        messageDialogFragment.show(activity.getSupportFragmentManager(), MessageDialogFragment.TAG);
    }

    /**
     * Get application's version name
     *
     * @param context Get context of sender
     * @return Version string of the application
     */
    public static String getAppVersionName(Context context) {
        PackageInfo packageInfo;
        try {
            final String packageName = context.getPackageName();
            // Flags of 0 request no extra package data; only versionName is read. A missing entry
            // for the app's own package is rethrown unchecked.
            packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            throw new RuntimeException("Could not get package name: " + e);
        }
        // Falls back to an empty string rather than returning null.
        if (packageInfo != null) {
            return packageInfo.versionName;
        } else {
            return "";
        }
    }

    /**
     * Calls the listener only when Play services report SUCCESS; when they are unavailable, the
     * listener is never called and only the preferences are written.
     */
    public static void fetchAdvertisingId(final Context context, final AdvertisingIdListener listener) {
        if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS) {
            // The lookup runs in doInBackground because AdvertisingIdClient.getAdvertisingIdInfo
            // blocks and must not run on the main thread. onPostExecute then delivers the result
            // back on the main thread.
            new AsyncTask<Void, Void, AdvertisingIdClient.Info>() {
                @Override
                public AdvertisingIdClient.Info doInBackground(Void... voids) {
                    // Stays null when one of the three caught exceptions is thrown, so the
                    // listener receives null in that case.
                    AdvertisingIdClient.Info adInfo = null;
                    try {
                        adInfo = AdvertisingIdClient.getAdvertisingIdInfo(context);
                        // Both the success and the caught-exception paths write the same two
                        // entries: device_id from Settings.Secure.ANDROID_ID, and
                        // limited_ad_tracking as false regardless of the returned info.
                        InboxDollarsApplication.instance.getPreferences().edit()
                                .putString("device_id",
                                        Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID))
                                .putBoolean("limited_ad_tracking", false)
                                .apply();
                    } catch (IOException | GooglePlayServicesNotAvailableException | GooglePlayServicesRepairableException e) {
                        e.printStackTrace();
                        InboxDollarsApplication.instance.getPreferences().edit()
                                .putString("device_id",
                                        Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID))
                                .putBoolean("limited_ad_tracking", false)
                                .apply();
                    }
                    return adInfo;
                }

                @Override
                public void onPostExecute(AdvertisingIdClient.Info info) {
                    listener.onAdvertisingIdLoaded(info);
                }
            }.execute();
        } else {
            // Play services are unavailable, so no lookup is started; only the preference entries
            // are stored.
            InboxDollarsApplication.instance.getPreferences().edit()
                    .putString("device_id",
                            Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID))
                    .putBoolean("limited_ad_tracking", false)
                    .apply();
        }
    }

    /**
     * An empty string becomes null and anything else is returned unchanged; a null argument throws
     * NullPointerException.
     */
    public static String emptyToNull(String param) {
        return param.isEmpty() ? null : param;
    }

    /**
     * Returns the user name from the registered AccountStore.
     */
    public static String getConfigValue() {
        return ViewModelRegistry.get(AccountStore.class).getUserName();
    }

    /**
     * Returns the email from the same AccountStore.
     */
    public static String getConfigString() {
        return ViewModelRegistry.get(AccountStore.class).getEmail();
    }
}
