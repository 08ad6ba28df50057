/*
 * Creates a WebTriggerParams.Builder for the given URI, for building measurement web trigger
 * parameters.
 */
package unnamed;

import android.adservices.measurement.WebTriggerParams;
import android.net.Uri;

public final class WebTriggerBuilders {

  public static WebTriggerParams.Builder newWebTriggerBuilder(Uri uri) {
    return new WebTriggerParams.Builder(uri);
  }
}
