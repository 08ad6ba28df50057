/*
 * Supplies a fixed menu: the edit profile, support center, terms and privacy tabs, then a logout
 * button.
 */
package unnamed;

import com.lanletix.android.inboxdollars.R;

import java.util.ArrayList;
import java.util.List;

public class ProfileMenuPage extends ScreenDescriptorsAdapter {
    @Override
    public void addExtraItems() {
        // Each call builds a new list of these five items in this order.
        List<ScreenItem> items = new ArrayList<>();
        items.add(new ScreenItem(HomeTab.EDIT_PROFILE));
        items.add(new ScreenItem(HomeTab.SUPPORT_CENTER));
        items.add(new ScreenItem(HomeTab.TERMS));
        items.add(new ScreenItem(HomeTab.PRIVACY));
        items.add(new ScreenItem(new ButtonDescriptor(R.string.logout, ButtonDescriptor.ButtonType.LOGOUT)));
        setItems(items);
    }
}
