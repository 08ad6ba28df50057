/*
 * A ViewPager whose touch and key paging can be switched off with a boolean layout attribute,
 * which is read once in the constructor and defaults to true.
 */
package com.lanletix.android.inboxdollars.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

import com.lanletix.android.inboxdollars.R;

public class SwipableViewPager extends ViewPager {

    // When false, key and touch paging are ignored.
    public boolean swipeEnabled;

    public SwipableViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Reads index 0 of the SwipableViewPager styleable; the finally block recycles the
        // TypedArray even if reading fails.
        TypedArray styleArray = context.obtainStyledAttributes(attrs, R.styleable.SwipableViewPager);
        try {
            swipeEnabled = styleArray.getBoolean(0, true);
        } finally {
            styleArray.recycle();
        }
    }

    /**
     * When paging is disabled, the && returns false without calling the pager, so the event is
     * left for other handlers.
     */
    @Override public boolean executeKeyEvent(KeyEvent event) {
        return swipeEnabled && super.executeKeyEvent(event);
    }

    @Override public boolean onInterceptTouchEvent(MotionEvent event) {
        return swipeEnabled && super.onInterceptTouchEvent(event);
    }

    @Override public boolean onTouchEvent(MotionEvent event) {
        return swipeEnabled && super.onTouchEvent(event);
    }
}
