/*
 * Passes a single current-location request straight to LocationManager.getCurrentLocation, which
 * delivers one Location, or null, to the consumer on the given executor unless the signal cancels
 * it first.
 */
package unnamed;

import android.location.LocationManager;
import android.os.CancellationSignal;

import java.util.concurrent.Executor;
import java.util.function.Consumer;

public final class LocationHelper {
  public static void requestCurrentLocation(
      LocationManager manager,
      String provider,
       CancellationSignal cancellationSignal,
      Executor mainExecutor,
      Consumer consumer) {
    manager.getCurrentLocation(provider, cancellationSignal, mainExecutor,
          consumer);
    }
  }
