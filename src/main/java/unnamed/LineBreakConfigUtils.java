/*
 * Returns a new LineBreakConfig.Builder on each call for the caller to configure.
 */
package unnamed;

import android.graphics.text.LineBreakConfig;

public final class LineBreakConfigUtils {
    public static LineBreakConfig.Builder newBuilder() {
        return new LineBreakConfig.Builder();
    }
}
