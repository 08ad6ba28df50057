package unnamed;

import android.content.Context;
import android.util.TypedValue;

import androidx.annotation.AttrRes;
import androidx.annotation.ColorInt;
import androidx.core.content.ContextCompat;

/**
 * Reads values of the context's theme.
 */
public final class ThemeAttributes {

    private ThemeAttributes() {
    }

    /**
     * The colour a theme attribute points at, whether the theme holds it as a colour resource,
     * a colour state list or a plain colour value.
     */
    @ColorInt
    public static int resolveColor(Context context, @AttrRes int attr) {
        TypedValue value = new TypedValue();
        context.getTheme().resolveAttribute(attr, value, true);
        if (value.resourceId != 0) {
            return ContextCompat.getColorStateList(context, value.resourceId).getDefaultColor();
        }
        return value.data;
    }
}
