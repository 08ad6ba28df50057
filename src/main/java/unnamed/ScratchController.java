/*
 * Declares a scratch-off surface that attaches to a view, takes a drawable, clears, and reports
 * progress through a listener.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;

public interface ScratchController {
    void attachView(View v);

    void setScratchDrawable(Drawable d);

    void setScratchAll(boolean scratchAll);

    void clear();

    void setOnScratchCallback(ProgressListener listener);

    float getScratchProgress(int color);
}
