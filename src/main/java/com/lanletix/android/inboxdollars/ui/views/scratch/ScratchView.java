package com.lanletix.android.inboxdollars.ui.views.scratch;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Scratch card for releases before Nougat: the same scratch surface as {@link NougatScratchView},
 * drawn on a software layer, because those releases do not clear pixels with the erase paint on a
 * hardware-accelerated canvas.
 */
public class ScratchView extends NougatScratchView {

    public ScratchView(Context context) {
        super(context);
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    public ScratchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    public ScratchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }
}
