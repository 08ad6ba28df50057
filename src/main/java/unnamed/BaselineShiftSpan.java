/*
 * Shifts the span's baseline by shiftRatio times the paint's ascent, applying the same shift when
 * measuring and when drawing so that layout matches rendering.
 */
package unnamed;

import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

public class BaselineShiftSpan extends MetricAffectingSpan {

    public double shiftRatio = 0.5;

    public BaselineShiftSpan() {
    }

    public BaselineShiftSpan(double shiftRatio) {
        this.shiftRatio = shiftRatio;
    }

    @Override
    public void updateDrawState(TextPaint textPaint) {
        // ascent() is negative, so the default 0.5 times an ascent of -20 adds -10, which raises
        // the text; the int cast truncates toward zero.
        textPaint.baselineShift += (int) (textPaint.ascent() * shiftRatio);
    }

    @Override
    public void updateMeasureState(TextPaint textPaint) {
        textPaint.baselineShift += (int) (textPaint.ascent() * shiftRatio);
    }
}
