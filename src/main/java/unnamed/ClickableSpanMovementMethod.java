/*
 * Movement method that makes ClickableSpans in a TextView respond to touch without letting the
 * user select text. A press highlights the span under the finger, and a release calls its onClick.
 */
package unnamed;

import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.BaseMovementMethod;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.widget.TextView;

public class ClickableSpanMovementMethod extends BaseMovementMethod {
    public static ClickableSpanMovementMethod sInstance;

    /**
     * Creates one shared instance on the first call and returns that same instance afterwards.
     */
    public static ClickableSpanMovementMethod getInstance() {
        if (sInstance == null) {
            sInstance = new ClickableSpanMovementMethod();
        }
        return sInstance;
    }

    @Override // android.text.method.MovementMethod
    public void initialize(TextView widget, Spannable text) {
        Selection.removeSelection(text);
    }

    @Override // android.text.method.BaseMovementMethod
    public boolean canSelectArbitrarily() {
        return false;
    }

    @Override // android.text.method.BaseMovementMethod, android.text.method.MovementMethod
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        int action = event.getActionMasked();
        // ACTION_UP or ACTION_DOWN
        if (action == 1 || action == 0) {
            int x = (int) event.getX();
            int y = (int) event.getY();
            // Touch coordinates become layout coordinates by removing padding and adding scroll.
            // For example, x 50 with left padding 10 and scrollX 5 gives 45.
            int x2 = x - widget.getTotalPaddingLeft();
            int y2 = y - widget.getTotalPaddingTop();
            int x3 = x2 + widget.getScrollX();
            int y3 = y2 + widget.getScrollY();
            Layout layout = widget.getLayout();
            // The line is chosen from y, then the character offset within that line from x. Spans
            // are looked up at that single offset.
            int off = layout.getOffsetForHorizontal(layout.getLineForVertical(y3), x3);
            ClickableSpan[] links = buffer.getSpans(off, off, ClickableSpan.class);
            if (links.length > 0) {
                if (action == 1) {
                    links[0].onClick(widget);
                } else {
                    // On press, the span's text is selected so it shows as highlighted until the
                    // release.
                    Selection.setSelection(buffer, buffer.getSpanStart(links[0]), buffer.getSpanEnd(links[0]));
                }
                return true;
            }
            // A touch outside any span clears the selection and is not consumed.
            Selection.removeSelection(buffer);
        }
        return false;
    }
}
