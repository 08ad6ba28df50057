/*
 * Applies a fixed Typeface to text as a span, in both the measure and the draw pass, so measured
 * widths match what is drawn. Style bits the paint's earlier typeface had but the new one lacks
 * are imitated with fake bold or a text skew.
 */
package unnamed;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.TypefaceSpan;

public class CustomTypefaceSpan extends TypefaceSpan {

    public final Typeface typeface;

    public CustomTypefaceSpan(String family, Typeface type) {
        super(family);
        typeface = type;
    }

    public static void applyTypefaceStyle(Paint paint, Typeface tf) {
        Typeface oldStyle = paint.getTypeface();
        int oldStyleValue = oldStyle == null ? 0 : oldStyle.getStyle();
        int newStyleValue = tf.getStyle();
        // Keeps only the bits the old style has and the new one lacks. For an old BOLD_ITALIC (3)
        // and a new ITALIC (2), 3 & ~2 = 1, so only fake bold is added. A null old typeface counts
        // as style 0, which adds nothing.
        int newShadingStyle = oldStyleValue & (~newStyleValue);

        if ((newShadingStyle & Typeface.BOLD) != 0) {
            paint.setFakeBoldText(true);
        }

        if ((newShadingStyle & Typeface.ITALIC) != 0) {
            paint.setTextSkewX(-0.25f);
        }

        paint.setTypeface(tf);
    }

    @Override
    public void updateDrawState(TextPaint drawState) {
        applyTypefaceStyle(drawState, typeface);
    }

    @Override
    public void updateMeasureState(TextPaint paint) {
        applyTypefaceStyle(paint, typeface);
    }
}
