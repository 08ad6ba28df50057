/*
 * Builds the fixed list of home-tab screen items and hands it to the adapter through setItems.
 */
package unnamed;

import com.lanletix.android.inboxdollars.application.InboxDollarsApplication;

import java.util.ArrayList;
import java.util.List;

/**
 * Supplies the menu items for the main screens.
 */
public class MenuItemsFragment extends ScreenDescriptorsAdapter {
    @Override
    public void addExtraItems() {
        InboxDollarsApplication.appContext.getPreferences();

        List<ScreenItem> result = new ArrayList<>();
        // The order of the adds is the display order: seven tabs from OFFERS to WINIT.
        result.add(new ScreenItem(HomeTab.OFFERS));
        result.add(new ScreenItem(HomeTab.GAMES));
        result.add(new ScreenItem(HomeTab.SCANNING));
        result.add(new ScreenItem(HomeTab.REFER_FRIENDS));
        result.add(new ScreenItem(HomeTab.SEARCH));
        result.add(new ScreenItem(HomeTab.PAID_EMAILS));
        result.add(new ScreenItem(HomeTab.WINIT));

        // Each call builds a new list, so setItems receives a fresh seven-item list every time.
        setItems(result);
    }
}
