/*
 * Shows the terms and conditions in a web view fragment when a navigation path is handled, then
 * logs a screen view. When no flags are given, the options default to enabled, visible and pinned.
 * The navigator also receives a flag that is false only when the top fragment of the current
 * activity is the more screen. createFragment builds the fragment's arguments from the title
 * string, the terms URL and a fixed channel index.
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

public class TermsScreenHandler implements PreferenceValueFactory {
	/**
	 * Defaults to the application object; withContext replaces it with the given context's
	 * application context, which is used only to load the title string.
	 */
	public Context appContext = InboxDollarsApplication.appContext;

	@Override
	public void handlePath(SharedPreferences preferences, String key,
								@Nullable PreferenceFlags preferenceFlags,
								@Nullable Bundle extras) {
		boolean enabled = true;
		boolean visible = true;
		boolean pinned = true;

		if (preferenceFlags != null) {
			enabled = preferenceFlags.getEnabled();
			visible = preferenceFlags.getVisible();
			pinned = preferenceFlags.getPinned();
		}
		final InboxDollarsApplication appManager = InboxDollarsApplication.appContext;
		final Activity activity = appManager.getCurrentActivity();
		// Stays true when there is no current FragmentActivity, so the navigator gets true in that
		// case.
		boolean notInMoreFragment = true;

		if (activity instanceof FragmentActivity) {
			final FragmentActivity fragmentActivity = (FragmentActivity) activity;
			notInMoreFragment = !(appManager.findTopFragment(fragmentActivity) instanceof MoreFragment);
		}
		BusProvider.getNavigator().showFragment(createFragment(preferences, key, extras), enabled, visible,
				pinned, notInMoreFragment);

		// Reads the analytics page name through the application object, not through appContext.
		appManager.logScreenView(appManager.getString(R.string.terms_analytics_page));
	}

	@Override
	public PreferenceValueFactory withContext(Context context) {
		final TermsScreenHandler termsScreenHandler = new TermsScreenHandler();
		// Taking the application context means the handler does not keep the passed activity
		// alive.
		termsScreenHandler.appContext = context.getApplicationContext();
		return termsScreenHandler;
	}

	@Override
	public BaseFragment createFragment(SharedPreferences preferences, String key, @Nullable Bundle extras) {
		final Bundle args = new Bundle();
		args.putString("title_for_action_bar", appContext.getString(R.string.terms_amp_conditions));
		args.putString("url", AppConfig.termsOfUseUrl());
		args.putInt("app_channel_index", 38);

		return WebViewFragment.newInstance(args);
	}
}
