/*
 * A WebView whose scrolling can be switched off at run time. While scrollDisabled is set,
 * scrollTo, computeScroll and overScrollBy skip the superclass, so neither direct scroll calls,
 * fling steps nor overscroll move the content.
 */
package com.lanletix.android.inboxdollars.ui.views;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.webkit.WebView;

import androidx.annotation.RequiresApi;

/**
 * WebView override which you can disable/enable webview scrolling as desired.
 */
public class NoScrollWebView extends WebView {

    /**
     * Every scroll override reads this on each call, so a change through setScrollDisable takes
     * effect on the next scroll step. It is false by default.
     */
    public boolean scrollDisabled = false;

    public NoScrollWebView(Context context) {
        super(context);
    }

    public boolean isScrollDisabled() {
        return scrollDisabled;
    }

    @Override
    public void computeScroll() {
        if(!scrollDisabled)
            super.computeScroll();
    }
    @Override
    public boolean overScrollBy(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX, int scrollRangeY, int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent) {

        // Returning false without calling super leaves the scroll offset untouched and reports no
        // clamping.
        if(scrollDisabled) {
            return false;
        }
        return super.overScrollBy(deltaX, deltaY, scrollX, scrollY, scrollRangeX, scrollRangeY, maxOverScrollX, maxOverScrollY, isTouchEvent);
    }

    @Override
    public void scrollTo(int x, int y) {
        if(!scrollDisabled)
            super.scrollTo(x, y);
    }

    public void setScrollDisable(boolean disable) {

        this.scrollDisabled = disable;
    }

    public NoScrollWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NoScrollWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public NoScrollWebView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public NoScrollWebView(Context context, AttributeSet attrs, int defStyleAttr, boolean privateBrowsing) {
        super(context, attrs, defStyleAttr, privateBrowsing);
    }

}
