package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.lanletix.android.inboxdollars.R;
import com.lanletix.android.inboxdollars.application.InboxDollarsApplication;
import com.lanletix.android.inboxdollars.ui.fragments.WebViewFragment;
import com.lanletix.android.inboxdollars.ui.more.MoreFragment;

/**
 * Opens the "Your privacy choices" web page from the More menu or the your_privacy_choices path,
 * like its siblings for the financial incentives notice and the accessibility statement.
 */
public class PrivacyChoicesLinkHandler implements PreferenceValueFactory {
    public Context appContext = InboxDollarsApplication.appContext;

    @Override
    public void handlePath(SharedPreferences prefs, String prefKey, @Nullable PreferenceFlags flags,
                                @Nullable Bundle extras) {
        boolean enabled = true;
        boolean visible = true;
        boolean pinned = true;
        if (flags != null) {
            enabled = flags.getEnabled();
            visible = flags.getVisible();
            pinned = flags.getPinned();
        }

        // false only while the More menu is the top fragment
        boolean outsideMoreMenu = true;
        InboxDollarsApplication application = InboxDollarsApplication.appContext;
        Activity activity = application.getCurrentActivity();
        if (activity instanceof FragmentActivity
                && application.findTopFragment((FragmentActivity) activity) instanceof MoreFragment) {
            outsideMoreMenu = false;
        }

        BusProvider.getInstance().showFragment(createFragment(prefs, prefKey, extras), enabled, visible, pinned, outsideMoreMenu);
        application.logScreenView(application.getString(R.string.your_privacy_choices_analytics_page));
    }

    @Override
    public PreferenceValueFactory withContext(Context context) {
        PrivacyChoicesLinkHandler handler = new PrivacyChoicesLinkHandler();
        handler.appContext = context.getApplicationContext();
        return handler;
    }

    @Override
    public BaseFragment createFragment(SharedPreferences prefs, String prefKey, @Nullable Bundle extras) {
        Bundle args = new Bundle();
        args.putString("title_for_action_bar", appContext.getString(R.string.your_privacy_choices));
        args.putString("url", BaseUrls.wwwBaseUrl + "/privacy/your-privacy-choices");
        args.putInt("app_channel_index", 56);
        args.putBoolean("in_more_menu", true);
        return WebViewFragment.newInstance(args);
    }
}
