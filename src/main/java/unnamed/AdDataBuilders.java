/*
 * Returns a fresh AdData.Builder on each call, for building ad data objects.
 */
package unnamed;

import android.adservices.common.AdData;

public final class AdDataBuilders {

  public static AdData.Builder newAdDataBuilder() {
    return new AdData.Builder();
  }
}
