/*
 * Extends TabLayout so that tab events reach a list of listeners kept by this class, and tints the
 * tabs on every selection. The constructors register the layout with the base class as its own
 * listener. The three callbacks then pass each event to every stored listener. selectTab sets the
 * two flags that onTabReselected reads, then gives the selected tab the theme's primary color and
 * the rest grey. Every intercepted touch also resets four boolean flags in the application's
 * shared preferences.
 */
package com.google.android.material.tabs;

import android.content.Context;
import android.graphics.PorterDuff;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;

import com.lanletix.android.inboxdollars.R;
import com.lanletix.android.inboxdollars.application.InboxDollarsApplication;

import java.util.ArrayList;
import java.util.Iterator;

public class InboxDollarsTabLayout extends TabLayout implements TabLayout.OnTabSelectedListener {
    /**
     * Listeners in the order they were added. The add method skips a listener already present, so
     * none is notified twice.
     */
    private final ArrayList<BaseOnTabSelectedListener> selectedListeners = new ArrayList<>();
    /**
     * True only for a non-null selectTab made while no tab was current, such as the first
     * selection or the one after selectTab(null).
     */
    private boolean hasJustSelectedTab = false;
    private boolean hasCurrentTab = false;

    public InboxDollarsTabLayout(Context context) {
        super(context);
        init();
    }

    public InboxDollarsTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public InboxDollarsTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @Override
    public void addOnTabSelectedListener(@NonNull BaseOnTabSelectedListener listener) {
        if (!this.selectedListeners.contains(listener)) {
            this.selectedListeners.add(listener);
        }
    }

    @Override
    public void removeOnTabSelectedListener(@NonNull BaseOnTabSelectedListener listener) {
        this.selectedListeners.remove(listener);
    }

    @Override
    public void setOnTabSelectedListener(@NonNull BaseOnTabSelectedListener listener) {
        // Replaces every listener. A null argument leaves the list empty.
        this.selectedListeners.clear();
        if (listener != null) {
            this.addOnTabSelectedListener(listener);
        }

    }

    private void init() {
        // Calls super directly. The override would put this layout into its own list, and each
        // dispatch would then call back into itself without end.
        super.addOnTabSelectedListener((BaseOnTabSelectedListener) this);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Runs on every intercepted event, including moves, before the base class decides whether
        // to intercept. apply writes in the background.
        InboxDollarsApplication.getInstance().getSharedPreferences().edit()
                .putBoolean("clicked_profile_survey", false)
                .putBoolean("clicked_watch_tv", false)
                .putBoolean("clicked_confirm_paidemail", false)
                .putBoolean("clicked_arcade", false)
                .apply();
        return super.onInterceptTouchEvent(event);
    }

    @Override
    public void addTab(@NonNull Tab tab, int position, boolean setSelected) {
        if (tab.getIcon() != null) {
            // New icons start grey. selectTab later tints the selected one.
            tab.getIcon().setColorFilter(getTextColorPrimary(), PorterDuff.Mode.SRC_IN);
        }

        super.addTab(tab, position, setSelected);
    }

    @Override
    public void selectTab(Tab tab) {
        // Example: the first selectTab(a) sees hasCurrentTab false and sets this true. A later
        // selectTab(b) sets it false.
        hasJustSelectedTab = tab != null && !hasCurrentTab;
        hasCurrentTab = tab != null;
        if(tab == null) {
            // A null tab skips super, so the base selection is left alone and only the colors turn
            // all grey.
            setTabColors(getTextColorPrimary(), getTextColorPrimary());
        }else { 
            super.selectTab(tab);
            // Tinting after super lets getSelectedTabPosition report the new tab.
            setTabColors(getTextColorPrimary(), getColorPrimary());
        }
    }

    private void setTabColors(int fromColor, int toColor) {
        setSelectedTabIndicatorColor(toColor);
        setTabTextColors(fromColor, toColor);
        int tabCount = getTabCount();

        // Greys every icon first, so the selected icon's tint below is the one that stands.
        for (int index = 0; index < tabCount; index++) {
            Tab tab = getTabAt(index);
            if (tab != null && tab.getIcon() != null) {
                tab.getIcon().setColorFilter(fromColor, PorterDuff.Mode.SRC_IN);
            }
        }

        Tab tab = getTabAt(getSelectedTabPosition());
        if (tab != null && tab.getIcon() != null) {
            tab.getIcon().setColorFilter(toColor, PorterDuff.Mode.SRC_IN);
        }
    }

    private int getTextColorPrimary() {
        return ContextCompat.getColor(getContext(), R.color.text_grey);
    }

    private int getColorPrimary() {
        TypedValue typedValue = new TypedValue();
        // resolveRefs is true, so a color given as a reference resolves to its value in data.
        getContext().getTheme().resolveAttribute(R.attr.colorPrimary, typedValue, true);
        return typedValue.data;
    }

    @Override
    public void onTabSelected(Tab tab) {
        // Notifies every stored listener in list order.
        Iterator iterator = this.selectedListeners.iterator();

        while (iterator.hasNext()) {
            BaseOnTabSelectedListener baseOnTabSelectedListener = (BaseOnTabSelectedListener) iterator.next();
            baseOnTabSelectedListener.onTabSelected(tab);
        }

    }

    @Override
    public void onTabUnselected(Tab tab) {
        // Notifies every stored listener in list order.
        Iterator iterator = this.selectedListeners.iterator();

        while (iterator.hasNext()) {
            BaseOnTabSelectedListener baseOnTabSelectedListener = (BaseOnTabSelectedListener) iterator.next();
            baseOnTabSelectedListener.onTabUnselected(tab);
        }

    }

    @Override
    public void onTabReselected(Tab tab) {
        // hasJustSelectedTab is not cleared here. Each reselect keeps being reported as a
        // selection until selectTab runs again.
        Iterator iterator = this.selectedListeners.iterator();

        while (iterator.hasNext()) {
            BaseOnTabSelectedListener baseOnTabSelectedListener = (BaseOnTabSelectedListener) iterator.next();
            // A reselect right after the first selection is reported as a selection
            if (hasJustSelectedTab) {
                baseOnTabSelectedListener.onTabSelected(tab);
            } else {
                baseOnTabSelectedListener.onTabReselected(tab);
            }
        }
    }
}
