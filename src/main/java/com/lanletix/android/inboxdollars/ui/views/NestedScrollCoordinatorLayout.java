/*
 * Makes a CoordinatorLayout act as a nested-scrolling child as well as a parent. Scrolls and
 * flings reported by its own scrolling descendants are handled by its behaviors and also passed up
 * to an outer nested-scrolling parent. Every NestedScrollingChild2 method forwards to one
 * NestedScrollingChildHelper. Each parent callback pairs the superclass handling with the matching
 * dispatch: on pre-scroll the outer parent gets the first offer, while scroll, fling, start and
 * stop run the superclass first and then dispatch.
 */
package com.lanletix.android.inboxdollars.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.NestedScrollingChild2;
import androidx.core.view.NestedScrollingChildHelper;
import androidx.core.view.ViewCompat;

/**
 * Custom coordinator layout implementation.
 * This coordinator adds implementation of {@link NestedScrollingChild2} through {@link NestedScrollingChildHelper}
 */
public class NestedScrollCoordinatorLayout extends CoordinatorLayout implements NestedScrollingChild2 {

    /**
     * Set in every constructor. setNestedScrollingEnabled also creates one while it is still null,
     * so a call that reaches that override before the constructor body assigns the field does not
     * fail.
     */
    public NestedScrollingChildHelper nestedScrollHelper;

    public NestedScrollCoordinatorLayout(@NonNull Context context) {
        super(context);
        nestedScrollHelper = new NestedScrollingChildHelper(this);
        // The helper's start and dispatch calls return false and do nothing while nesting is
        // disabled, so this call is what lets scrolls reach an outer parent.
        setNestedScrollingEnabled(true);
    }

    public NestedScrollCoordinatorLayout(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        nestedScrollHelper = new NestedScrollingChildHelper(this);
        setNestedScrollingEnabled(true);
    }

    public NestedScrollCoordinatorLayout(@NonNull Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        nestedScrollHelper = new NestedScrollingChildHelper(this);
        setNestedScrollingEnabled(true);
    }

    @Override
    public boolean dispatchNestedFling(float velocityX, float velocityY, boolean consumed) {
        return nestedScrollHelper.dispatchNestedFling(velocityX, velocityY, consumed);
    }

    @Override
    public boolean dispatchNestedPreFling(float velocityX, float velocityY) {
        return nestedScrollHelper.dispatchNestedPreFling(velocityX, velocityY);
    }

    @Override
    public boolean dispatchNestedPreScroll(int dx, int dy, @Nullable int[] consumed, @Nullable int[] offsetInWindow) {
        // The legacy form carries no scroll type, so the pre-scroll is dispatched as a touch
        // scroll.
        return nestedScrollHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow, ViewCompat.TYPE_TOUCH);
    }

    @Override
    public boolean dispatchNestedScroll(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, @Nullable int[] offsetInWindow, int type) {
        return nestedScrollHelper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow, type);
    }

    @Override
    public boolean hasNestedScrollingParent() {
        return nestedScrollHelper.hasNestedScrollingParent();
    }

    @Override
    public boolean isNestedScrollingEnabled() {
        return nestedScrollHelper.isNestedScrollingEnabled();
    }

    @Override
    public boolean onNestedFling(@NonNull View target, float velocityX, float velocityY, boolean consumed) {
        boolean result = super.onNestedFling(target, velocityX, velocityY, consumed);
        // The dispatch sits on the left of the OR, so it runs on every call even when the
        // behaviors already consumed the fling. The result is true when either side consumed it.
        result = dispatchNestedFling(velocityX, velocityY, consumed) || result;
        return result;
    }

    @Override
    public boolean onNestedPreFling(@NonNull View target, float velocityX, float velocityY) {
        boolean result = super.onNestedPreFling(target, velocityX, velocityY);
        result = dispatchNestedPreFling(velocityX, velocityY) || result;
        return result;
    }

    @Override
    public void onNestedPreScroll(@NonNull View target, int dx, int dy, @NonNull int[] consumed, int type) {
        // The outer parent is offered the whole delta first and writes what it takes into
        // consumed. The behaviors get the scroll only when the parent took no vertical distance.
        // For example, if the parent took 10 of a dy of 30, consumed[1] is 10 and the behaviors
        // see none of the remaining 20 in this pass. Horizontal consumption is not checked.
        dispatchNestedPreScroll(dx, dy, consumed, null, type);
        if(0 == consumed[1]) //Если предыдущий обработчик ничего не потребил из своего скрола
            super.onNestedPreScroll(target, dx, dy, consumed, type);
    }

    @Override
    public void onNestedPreScroll(@NonNull View target, int dx, int dy, @NonNull int[] consumed) {
        // Same order as the typed version, with both the dispatch and the superclass call treated
        // as touch scrolls.
        dispatchNestedPreScroll(dx, dy, consumed, null);
        if(0 == consumed[1]) //Если предыдущий обработчик ничего не потребил из своего скрола
            super.onNestedPreScroll(target, dx, dy, consumed, ViewCompat.TYPE_TOUCH);
    }

    @Override
    public void onNestedScroll(@NonNull View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        // The behaviors react first. The same consumed and unconsumed deltas received from the
        // child are then passed upward unchanged, with no window offset.
        super.onNestedScroll(target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed);
        dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, null);
    }

    @Override
    public void onNestedScroll(@NonNull View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type) {
        super.onNestedScroll(target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type);
        dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, null, type);
    }

    @Override
    public boolean onStartNestedScroll(@NonNull View child, @NonNull View target, int axes) {
        boolean parentResult = super.onStartNestedScroll(child, target, axes);
        // Because the start call comes first in the OR, starting the outer parent's nested scroll
        // is always attempted, even if a behavior already accepted. Acceptance on either side
        // returns true, so the child keeps sending events.
        parentResult = startNestedScroll(axes) || parentResult;
        return parentResult;
    }

    @Override
    public boolean onStartNestedScroll(@NonNull View child, @NonNull View target, int axes, int type) {
        boolean parentResult = super.onStartNestedScroll(child, target, axes, type);
        parentResult = startNestedScroll(axes, type) || parentResult;
        return parentResult;
    }

    @Override
    public void onStopNestedScroll(@NonNull View target) {
        super.onStopNestedScroll(target);
        // Ends the outer nested scroll begun in onStartNestedScroll, after the behaviors have been
        // told.
        stopNestedScroll();
    }

    @Override
    public void onStopNestedScroll(@NonNull View target, int type) {
        super.onStopNestedScroll(target, type);
        stopNestedScroll(type);
    }

    @Override
    public void setNestedScrollingEnabled(boolean enabled) {
        if (nestedScrollHelper == null) {
            nestedScrollHelper = new NestedScrollingChildHelper(this);
        }
        nestedScrollHelper.setNestedScrollingEnabled(enabled);
    }

    @Override
    public boolean startNestedScroll(int axes) {
        return nestedScrollHelper.startNestedScroll(axes);
    }

    @Override
    public boolean startNestedScroll(int axes, int type) {
        return nestedScrollHelper.startNestedScroll(axes, type);
    }

    @Override
    public void stopNestedScroll() {
        nestedScrollHelper.stopNestedScroll();
    }

    @Override
    public boolean dispatchNestedPreScroll(int dx, int dy, @Nullable int[] consumed, @Nullable int[] offsetInWindow, int type) {
        // The typed form lets the helper track touch and non-touch scrolls with separate parents.
        return nestedScrollHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow, type);
    }

    @Override
    public boolean dispatchNestedScroll(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, @Nullable int[] offsetInWindow) {
        return nestedScrollHelper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow);
    }

    @Override
    public boolean hasNestedScrollingParent(int type) {
        return nestedScrollHelper.hasNestedScrollingParent(type);
    }

    @Override
    public void stopNestedScroll(int type) {
        nestedScrollHelper.stopNestedScroll(type);
    }
}
