package com.lanletix.android.inboxdollars.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

/**
 * App bar behaviour whose scrolling and dragging the screen can turn off, so the app bar of a
 * screen that is not expandable stays where it is.
 */
public class ManagedAppBarLayoutBehavior extends AppBarLayout.Behavior {

    private boolean scrollEnabled = true;

    public ManagedAppBarLayoutBehavior() {
        super();
        init();
    }

    public ManagedAppBarLayoutBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setDragCallback(new DragCallback() {
            @Override
            public boolean canDrag(@NonNull AppBarLayout appBarLayout) {
                return scrollEnabled;
            }
        });
    }

    public boolean isScrollEnabled() {
        return scrollEnabled;
    }

    public void setScrollEnabled(boolean scrollEnabled) {
        this.scrollEnabled = scrollEnabled;
    }

    @Override
    public boolean onStartNestedScroll(@NonNull CoordinatorLayout parent, @NonNull AppBarLayout child,
                                       @NonNull View directTargetChild, View target, int nestedScrollAxes,
                                       int type) {
        return scrollEnabled
                && super.onStartNestedScroll(parent, child, directTargetChild, target, nestedScrollAxes, type);
    }
}
