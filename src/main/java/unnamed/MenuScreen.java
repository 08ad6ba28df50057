/*
 * Builds the navigation menu as one flat list of section headers, tab entries and a closing logout
 * button, then hands the whole list to setItems. The order of the add calls is the display order:
 * the Earn Cash, Settings and About headers each come directly before the entries of their
 * section.
 */
package unnamed;

import android.content.SharedPreferences;

import com.lanletix.android.inboxdollars.R;
import com.lanletix.android.inboxdollars.application.InboxDollarsApplication;

import java.util.ArrayList;
import java.util.List;

public class MenuScreen extends ScreenDescriptorsAdapter {

    @Override
    public void addExtraItems() {
        List<ScreenItem> items = new ArrayList<>();
        SharedPreferences preferences = InboxDollarsApplication.appContext.getPreferences();
        items.add(new ScreenItem(new HeaderDescriptor(R.string.earn_cash)));
        items.add(new ScreenItem(HomeTab.SCANSENSE));
        items.add(new ScreenItem(HomeTab.GAMES));
        // The refer-friends entry appears unless the stored preference is explicitly false; a
        // missing key defaults to true, so a fresh install includes it.
        if (preferences.getBoolean("pref_key_referral_eligible", true)) {
            items.add(new ScreenItem(HomeTab.REFER_FRIENDS));
        }
        items.add(new ScreenItem(HomeTab.SEARCH));
        items.add(new ScreenItem(HomeTab.WINIT));
        items.add(new ScreenItem(HomeTab.LEARN_AND_EARN));
        items.add(new ScreenItem(new HeaderDescriptor(R.string.settings)));
        items.add(new ScreenItem(HomeTab.MY_PROFILE));
        items.add(new ScreenItem(HomeTab.SUPPORT_CENTER));
        items.add(new ScreenItem(new HeaderDescriptor(R.string.about)));
        items.add(new ScreenItem(HomeTab.PRIVACY));
        items.add(new ScreenItem(HomeTab.TERMS));
        items.add(new ScreenItem(HomeTab.YOUR_PRIVACY_CHOICES));
        items.add(new ScreenItem(HomeTab.NOTICE_FINANCIAL_INCENTIVES));
        items.add(new ScreenItem(HomeTab.ACCESSIBILITY_STATEMENT));
        items.add(new ScreenItem(new ButtonDescriptor(R.string.logout, ButtonDescriptor.ButtonType.LOGOUT)));
        // setItems receives the complete list once, after every entry has been added.
        setItems(items);
    }
}
