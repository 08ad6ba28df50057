/*
 * Tab adapter whose tabs are OFFERS, SURVEYS and HOME, in that order. populateTabs replaces the
 * list, then notifyDataSetChanged refreshes the recorded fragment classes and the pages.
 */
package unnamed;

import androidx.fragment.app.FragmentManager;

import java.util.List;

public class MainTabPagerAdapter extends TabPagerAdapter {
    public MainTabPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    @Override
    public void populateTabs() {
        List<HomeTab> tabs = getTabs();
        tabs.clear();
        tabs.add(HomeTab.OFFERS);
        tabs.add(HomeTab.SURVEYS);
        tabs.add(HomeTab.HOME);
        notifyDataSetChanged();
    }
}
