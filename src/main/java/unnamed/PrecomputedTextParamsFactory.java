/*
 * Creates a PrecomputedText.Params builder from a TextPaint; PrecomputedText requires API 28 or
 * later.
 */
package unnamed;

import android.text.PrecomputedText;
import android.text.TextPaint;

public final class PrecomputedTextParamsFactory {

    public static PrecomputedText.Params.Builder createBuilder(TextPaint paint) {
        return new PrecomputedText.Params.Builder(paint);
    }
}
