/*
 * Callback interface that receives the advertising ID info once it has been loaded.
 */
package unnamed;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

public interface AdvertisingIdListener {

    void onAdvertisingIdLoaded (AdvertisingIdClient.Info advertisingIdInfo);
}
