/*
 * Pager adapter whose tab list is fixed to home, offers, surveys and more, in that order, filled
 * once at construction.
 */
package unnamed;

import androidx.fragment.app.FragmentManager;

import java.util.List;

public class TabsPagerAdapter extends TabPagerAdapter {

    public TabsPagerAdapter(FragmentManager fm) {
        super(fm);
        populateTabs();
    }

    @Override
    public void populateTabs() {
        List<HomeTab> tabs = getTabs();
        // Clearing first means repeated calls never duplicate tabs; notifyDataSetChanged then
        // refreshes the pager.
        tabs.clear();
        tabs.add(HomeTab.HOME);
        tabs.add(HomeTab.OFFERS);
        tabs.add(HomeTab.SURVEYS);
        tabs.add(HomeTab.MORE);

        notifyDataSetChanged();
    }
}
