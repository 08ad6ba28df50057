/*
 * Opens the survey reminder web page in a WebViewFragment. handlePath takes enabled, visible and
 * pinned from params, defaulting to true, true and false. It builds the fragment through
 * createFragment and passes it to the navigator. withContext returns a new action holding the
 * given Context's application context, which createFragment uses for the title.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.lanletix.android.inboxdollars.R;
import com.lanletix.android.inboxdollars.application.InboxDollarsApplication;
import com.lanletix.android.inboxdollars.ui.fragments.WebViewFragment;

public class SurveyReminderAction implements PreferenceValueFactory {

    public Context context = InboxDollarsApplication.appContext;

    @Override
    public void handlePath(SharedPreferences preference, String key, @Nullable PreferenceFlags params, @Nullable Bundle bundle) {
        boolean enabled = true;
        boolean visible = true;
        boolean pinned = false;

        if (params != null) {
            enabled = params.getEnabled();
            visible = params.getVisible();
            pinned = params.getPinned();
        }

        BaseFragment fragment = createFragment(preference, key, bundle);
        BusProvider.getNavigator().showFragment(fragment, enabled, visible, pinned);
    }

    @Override
    public PreferenceValueFactory withContext(Context context) {
        SurveyReminderAction action = new SurveyReminderAction();
        action.context = context.getApplicationContext();
        return action;
    }

    @Override
    public BaseFragment createFragment(SharedPreferences preference, String key, @Nullable Bundle bundle) {
        // The URL is fetched from RemoteConfig each time a fragment is created, so a changed value
        // applies the next time the page opens.
        String mobileWebUrl = RemoteConfig.getInstance().getUrl("/surveys/reminder/go", true);

        Bundle arguments = new Bundle();
        arguments.putString("title_for_action_bar", context.getString(R.string.label_survey));
        arguments.putString("url", mobileWebUrl);
        arguments.putBoolean("EXTRA_REQUIRES_SESSION", true);
        arguments.putInt("app_channel_index", 3);
        return WebViewFragment.newInstance(arguments);
    }
}
