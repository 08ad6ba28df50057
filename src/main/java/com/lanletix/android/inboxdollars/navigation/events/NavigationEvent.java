package com.lanletix.android.inboxdollars.navigation.events;

import androidx.fragment.app.Fragment;

/**
 * Asks the current activity to show a fragment (posted by BusProvider.showFragment).
 */
public class NavigationEvent {

    private final Fragment fragment;
    private final boolean clearBackStack;
    private final boolean addToBackStack;
    private final boolean drawerEnabled;
    private final boolean showParent;
    private final boolean animated;
    private final int containerId;

    public NavigationEvent(Fragment fragment, boolean clearBackStack) {
        this(fragment, clearBackStack, true, true, false);
    }

    public NavigationEvent(Fragment fragment, boolean clearBackStack, boolean addToBackStack, boolean drawerEnabled) {
        this(fragment, clearBackStack, addToBackStack, drawerEnabled, false);
    }

    public NavigationEvent(Fragment fragment, boolean clearBackStack, boolean addToBackStack, boolean drawerEnabled, boolean showParent) {
        this.fragment = fragment;
        this.clearBackStack = clearBackStack;
        this.addToBackStack = addToBackStack;
        this.drawerEnabled = drawerEnabled;
        this.showParent = showParent;
        this.animated = false;
        this.containerId = 0;
    }

    /** The fragment to show; callers read it as the type they expect (unnamed.BaseFragment). */
    @SuppressWarnings("unchecked")
    public <F extends Fragment> F getFragment() {
        return (F) fragment;
    }

    public boolean shouldClearBackStack() {
        return clearBackStack;
    }

    public boolean shouldAddToBackStack() {
        return addToBackStack;
    }

    public boolean isDrawerEnabled() {
        return drawerEnabled;
    }

    public boolean shouldShowParent() {
        return showParent;
    }

    public boolean isAnimated() {
        return animated;
    }

    /** 0 means the activity's default fragment container. */
    public int getContainerId() {
        return containerId;
    }
}
