/*
 * Context-bound helpers for three tasks: forcing a fresh location fix, reporting whether the app's
 * notifications can appear, and probing Bluetooth through the beacon library. forceRefreshLocation
 * loads and refreshes GeofenceConfig, and that config's accuracy timeout and target then drive the
 * fix request. The fix arrives asynchronously in a callback, which hands it to
 * LocationManager.fireLocationChange as a UserLocation.
 */
package com.nortafen.m2m.internal.util;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.location.Location;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.app.NotificationManagerCompat;

import com.nortafen.m2m.M2MBeaconMonitor;
import com.nortafen.m2m.internal.M2MServiceUtil;
import com.nortafen.m2m.internal.data.GeofenceConfig;
import com.nortafen.m2m.internal.data.M2MSvcConfig;
import com.nortafen.m2m.internal.data.UserLocation;
import com.nortafen.m2m.internal.geofence.LocationManager;
import com.nortafen.m2m.internal.log.Log;
import com.nortafen.notouch.altbeacon.beacon.BeaconManager;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class M2MUtil {
    private static final String LOG_TAG = "inmarket." + M2MUtil.class.getSimpleName();

    Context context;

    public M2MUtil(Context context) {
        this.context = context;
    }

    public void forceRefreshLocation(){
        if (!M2MBeaconMonitor.isServiceInitialized()) {
            // When the service is uninitialized, the handler decides whether to continue; a true
            // result aborts the refresh.
            final boolean serviceNotConfigured = M2MServiceUtil.handleServiceNotInitialized(this.context, getClass(), "onReceive");
            if (serviceNotConfigured) {
                return;
            }
        }
        final GeofenceConfig config = GeofenceConfig.load(this.context);
        // Refreshed before doLocationUpdate reads its accuracy fields.
        config.refresh();
        Log.v(LOG_TAG, "onReceive() - fetching an initial fix");
        doLocationUpdate(config);
    }

    private void doLocationUpdate(GeofenceConfig config){
        final LocationManager lm = LocationManager.singleton(this.context);
        lm.getFreshLocation(this.context.getApplicationContext(), config.desiredAccuracyTimeout, config.desiredAccuracy, location -> {
            Log.v(LOG_TAG, "doLocationUpdate() - AlarmBroadcastReceiver has location " + location);
            lm.fireLocationChange(new UserLocation(location));
        });
    }

    public boolean areNotificationsEnabled(){
        Boolean areNotificationsEnabled = false;
        // On O and above, notifications count as enabled only if the config exists and names a
        // non-empty channel id, and that channel exists with an importance other than NONE.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            M2MSvcConfig config = M2MSvcConfig.instance(context);
            if(config != null) {
                String channelID = config.getNotificationChannelId();
                if (!TextUtils.isEmpty(channelID)) {
                    NotificationManager mNotificationManager =
                            (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                    NotificationChannel channel = mNotificationManager.getNotificationChannel(channelID);
                    areNotificationsEnabled = channel != null && channel.getImportance() != NotificationManager.IMPORTANCE_NONE;
                }
            }
        }else{
            NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(context);
            try {
                // Below O the method is found by reflection. If it is missing the result is false,
                // while access or invocation failures are rethrown unchecked.
                Method m = notificationManagerCompat.getClass().getMethod("areNotificationsEnabled");
                areNotificationsEnabled = (Boolean) m.invoke(notificationManagerCompat);
            } catch (NoSuchMethodException e) {
                return false;
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            } catch (InvocationTargetException e) {
                throw new RuntimeException(e);
            }
        }
        return areNotificationsEnabled;
    }

    /**
     * Returns false when Bluetooth is unavailable, the thrown exception itself when the check
     * fails, and true otherwise, so callers must test the returned type.
     */
    public Object verifyBluetooth() {
        try {
            if (!BeaconManager.getInstanceForApplication(context).checkAvailability()) {
                return false;
            }
        } catch (Exception e) {
            return e;
        }
        return true;
    }

}
