/*
 * Starts a WebTriggerRegistrationRequest builder from a trigger parameter list and a destination
 * Uri.
 */
package unnamed;

import android.adservices.measurement.WebTriggerRegistrationRequest;
import android.net.Uri;

import java.util.List;

public final class WebTriggerRequests {
    public static WebTriggerRegistrationRequest.Builder newBuilder(List list, Uri uri) {
        return new WebTriggerRegistrationRequest.Builder(list, uri);
    }
}
