/*
 * Supplies a ViewPager with one page per Tab constant, and maps each position to a fragment and a
 * title. getItem and getPageTitle both compare the position with each tab's code, so codes must
 * equal page positions. getCount counts the constants, so the codes are expected to run from 0 to
 * one less than that count.
 */
package com.lanletix.android.inboxdollars.ui.offers;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.lanletix.android.inboxdollars.R;
import com.lanletix.android.inboxdollars.application.InboxDollarsApplication;
import com.lanletix.android.inboxdollars.ui.apps.AppsFragment;
import com.lanletix.android.inboxdollars.ui.playtime.PlaytimeFragment;

import unnamed.GameTabFragment;
import unnamed.GameFragment2;

public class OffersPagerAdapter extends FragmentPagerAdapter {

    public OffersPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public int getCount() {
        // Four constants give four pages, at positions 0 to 3.
        return Tab.values().length;
    }

    /**
     * Builds a new fragment on each call. Position 3, or any position that matches none of ALL,
     * FREE or PLAYTIME, falls through to AppsFragment.
     */
    @Override
    public Fragment getItem(int position) {

        if (Tab.getCode(Tab.ALL) == position) {
            return new GameFragment2();
        } else if (Tab.getCode(Tab.FREE) == position) {
            return new GameTabFragment();
        } else if (Tab.getCode(Tab.PLAYTIME) == position) {
            return new PlaytimeFragment();
        } else {
            return new AppsFragment();
        }

    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // Linear search over the tabs. A position with no matching code, such as 4, ends in null.
        // The title is resolved through the application context, not an activity.
        for (Tab t : Tab.values()) {
            if(Tab.getCode(t) == position) {
                return InboxDollarsApplication.appContext.getString(Tab.getTitleRes(t));
            }
        }
        return null;

    }

    public enum Tab {
        ALL(0, R.string.all_offers),
        FREE(1, R.string.free_offers),
        PLAYTIME(2, R.string.title_playtime),
        APPS(3, R.string.apps);

        /**
         * code is the page position and titleRes is the string resource id of the tab label.
         */
        public final int code;
        @StringRes
        public int titleRes;

        Tab(int code, @StringRes int titleRes) {
            this.code = code;
            this.titleRes = titleRes;
        }

        public static Tab[] allTabs() {
            return new Tab[]{ALL, FREE, PLAYTIME, APPS};
        }

        public static int getCode(Tab tab) {
            return tab.code;
        }

        public static int getTitleRes(Tab tab) {
            return tab.titleRes;
        }

        public int getCode() {
            return code;
        }
    }

}
