/*
 * Builds a BlendModeColorFilter from a color and a blend mode; these framework classes need API 29
 * or later.
 */
package unnamed;

import android.graphics.BlendMode;
import android.graphics.BlendModeColorFilter;

public final class BlendFilters {

    public static BlendModeColorFilter createBlendFilter(int color, BlendMode mode) {
        return new BlendModeColorFilter(color, mode);
    }
}
