/*
 * Creates a WebSourceRegistrationRequest.Builder for the Android ad-services measurement API,
 * passing the list of source URIs and the top-origin URI straight to the builder's constructor.
 */
package unnamed;

import android.adservices.measurement.WebSourceRegistrationRequest;
import android.net.Uri;

import java.util.List;

/**
 * A factory for creating {@link WebSourceRegistrationRequest.Builder} objects.
 */
public final class WebSourceRequestFactory {
    public static WebSourceRegistrationRequest.Builder create(List sourceUris, Uri topOriginUri) {
        return new WebSourceRegistrationRequest.Builder(sourceUris, topOriginUri);
    }
}
