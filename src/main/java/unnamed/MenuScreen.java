package unnamed;

import android.content.SharedPreferences;

import com.lanletix.android.inboxdollars.R;
import com.lanletix.android.inboxdollars.application.InboxDollarsApplication;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the menu as three headed sections (earn, settings, about), followed by a logout label.
 * Entries are shown in the order they are added, and each header sits above the entries it groups.
 */
public class MenuScreen extends MenuPage {

    @Override
    public void addExtraItems() {
        List<MenuEntry> items = new ArrayList<>();
        SharedPreferences preferences = InboxDollarsApplication.appContext.getPreferences();
        items.add(new MenuEntry(new MenuHeader(R.string.earn_cash)));
        items.add(new MenuEntry(MenuItemType.SCANSENSE));
        items.add(new MenuEntry(MenuItemType.GAMES));
        // A missing flag counts as eligible, so only a stored false hides this entry. When it is
        // hidden, every later entry moves up one position.
        if (preferences.getBoolean("pref_key_referral_eligible", true)) {
            items.add(new MenuEntry(MenuItemType.REFER_FRIENDS));
        }
        items.add(new MenuEntry(MenuItemType.SEARCH));
        items.add(new MenuEntry(MenuItemType.WINIT));
        items.add(new MenuEntry(MenuItemType.LEARN_AND_EARN));
        items.add(new MenuEntry(new MenuHeader(R.string.settings)));
        items.add(new MenuEntry(MenuItemType.MY_PROFILE));
        items.add(new MenuEntry(MenuItemType.SUPPORT_CENTER));
        items.add(new MenuEntry(new MenuHeader(R.string.about)));
        items.add(new MenuEntry(MenuItemType.PRIVACY));
        items.add(new MenuEntry(MenuItemType.TERMS));
        items.add(new MenuEntry(MenuItemType.YOUR_PRIVACY_CHOICES));
        items.add(new MenuEntry(MenuItemType.NOTICE_FINANCIAL_INCENTIVES));
        items.add(new MenuEntry(MenuItemType.ACCESSIBILITY_STATEMENT));
        items.add(new MenuEntry(new MenuLabel(R.string.logout, MenuLabel.MenuLabelKind.LOGOUT)));
        setItems(items);
    }
}
