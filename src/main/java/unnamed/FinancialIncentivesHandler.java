/*
 * Opens the financial incentives notice in a web view screen when a preference path is handled,
 * and logs an analytics screen view for it. handlePath resolves the display flags and decides
 * whether visibility should be checked, based on the current top fragment. It then builds the
 * fragment through createFragment and passes it to the bus. withContext returns a fresh copy bound
 * to the given context's application context, which createFragment uses to resolve the title
 * string.
 */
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

public class FinancialIncentivesHandler implements PreferenceValueFactory {
    /**
     * Context used by createFragment for string lookups. It starts as the application singleton
     * and is replaced in copies made by withContext.
     */
    public Context appContext = InboxDollarsApplication.appContext;

    @Override
    public void handlePath(SharedPreferences prefs, String prefKey, @Nullable PreferenceFlags defaultFlags,
                                @Nullable Bundle extrasData) {
        // All three flags default to true when no PreferenceFlags are given; otherwise each is
        // taken from defaultFlags.
        boolean enabled = true;
        boolean visible = true;
        boolean pinned = true;

        if (defaultFlags != null) {
            enabled = defaultFlags.getEnabled();
            visible = defaultFlags.getVisible();
            pinned = defaultFlags.getPinned();
        }

        // Visibility checking is turned off only when the current activity is a FragmentActivity
        // whose top fragment is a MoreFragment. Any other activity or top fragment leaves it on.
        boolean checkVisibility = true;

        InboxDollarsApplication application = InboxDollarsApplication.appContext;
        Activity activity = application.getCurrentActivity();
        if (activity instanceof FragmentActivity) {
            FragmentActivity fragmentActivity = (FragmentActivity) activity;
            if (application.findTopFragment(fragmentActivity) instanceof MoreFragment) {
                checkVisibility = false;
            }
        }

        BaseFragment preference = createFragment(prefs, prefKey, extrasData);
        BusProvider.getInstance().showFragment(preference, enabled, visible, pinned, checkVisibility);
        InboxDollarsApplication analyticsApplication = InboxDollarsApplication.appContext;
        analyticsApplication.logScreenView(analyticsApplication.getString(R.string.notice_financial_incentives_analytics_page));
    }

    @Override
    public PreferenceValueFactory withContext(Context context) {
        // Returns a new handler instead of changing this one, so the existing instance keeps its
        // original context.
        FinancialIncentivesHandler clone = new FinancialIncentivesHandler();
        clone.appContext = context.getApplicationContext();
        return clone;
    }

    @Override
    public BaseFragment createFragment(SharedPreferences prefs, String prefKey, @Nullable Bundle extrasData) {
        Bundle fragmentArgs = new Bundle();
        fragmentArgs.putString("title_for_action_bar", appContext.getString(R.string.notice_financial_incentives));
        fragmentArgs.putString("url", AppConfig.financialIncentivesNoticeUrl());
        // A fixed channel index and the in-more-menu marker are passed to the web view fragment
        // together with the title and the notice URL.
        fragmentArgs.putInt("app_channel_index", 57);
        fragmentArgs.putBoolean("in_more_menu", true);

        return WebViewFragment.newInstance(fragmentArgs);
    }
}
