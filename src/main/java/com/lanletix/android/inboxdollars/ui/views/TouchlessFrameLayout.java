/*
 * A FrameLayout that takes every touch gesture away from its children.
 */
package com.lanletix.android.inboxdollars.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import androidx.annotation.RequiresApi;

public class TouchlessFrameLayout extends FrameLayout {
    public TouchlessFrameLayout(Context context) {
        super(context);
    }

    public TouchlessFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TouchlessFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @RequiresApi(api = 21)
    public TouchlessFrameLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Returning true from the first event of a gesture means children never receive its touch
     * events; they go to this layout's own onTouchEvent instead.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return true;
    }
}
