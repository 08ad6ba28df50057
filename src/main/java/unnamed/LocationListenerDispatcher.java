/*
 * Forwards location callbacks to a LocationListenerCompat. A batch of locations is delivered one
 * at a time, in list order, through onLocationChanged. The flush, provider and status dispatchers
 * leave the listener untouched.
 */
package unnamed;

import android.location.Location;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.location.LocationListenerCompat;

import java.util.List;

public final class LocationListenerDispatcher {
  public static void dispatchFlushComplete(LocationListenerCompat listener,
                                           int requestCode) {
  }

    public static void dispatchLocations(LocationListenerCompat listener,
                                         @NonNull List<Location> locations) {
        // An empty list makes no calls. Size is read once, so a list that shrinks during dispatch
        // makes get throw IndexOutOfBoundsException.
        int size = locations.size();
        for (int i = 0; i < size; i++) {
            listener.onLocationChanged(locations.get(i));
        }
    }

  public static void dispatchProviderDisabled(LocationListenerCompat listener,
                                              @NonNull String provider) {
  }

  public static void dispatchProviderEnabled(LocationListenerCompat listener,
                                             @NonNull String provider) {
  }

    public static void dispatchStatusChanged(LocationListenerCompat listener, @NonNull String provider,
                                             int status, @Nullable Bundle extras) {
    }
}
