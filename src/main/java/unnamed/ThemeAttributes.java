package unnamed;

import android.content.Context;
import android.util.TypedValue;
import android.widget.Toast;

import androidx.annotation.AttrRes;
import androidx.annotation.ColorInt;
import androidx.core.content.ContextCompat;

/** Small helpers over the context's theme: attribute colours, and a short toast. */
public final class ThemeAttributes {

    private ThemeAttributes() {
    }

    /** The colour the theme gives attr (a colour or a colour resource); black when unset. */
    @ColorInt
    public static int resolveColor(Context context, @AttrRes int attr) {
        TypedValue value = new TypedValue();
        if (!context.getTheme().resolveAttribute(attr, value, true)) {
            return 0xFF000000;
        }
        if (value.resourceId != 0) {
            return ContextCompat.getColor(context, value.resourceId);
        }
        return value.data;
    }

    public static void showToast(Context context, CharSequence message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
