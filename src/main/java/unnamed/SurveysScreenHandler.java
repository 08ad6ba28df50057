/*
 * Opens the surveys screen when a navigation path is handled. It builds the fragment from the
 * extras and asks the navigator to show it. When no flags are given, the options default to
 * enabled, visible and not pinned. createFragment does not use preferences or key.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.lanletix.android.inboxdollars.ui.surveys.SurveysFragment;

public class SurveysScreenHandler implements PreferenceValueFactory {

	@Override
	public void handlePath(SharedPreferences preferences, String key,
								@Nullable PreferenceFlags preferenceFlags,
								@Nullable Bundle extras) {
		boolean enabled = true;
		boolean pinned = false;
		boolean visible = true;

		if (preferenceFlags != null) {
			enabled = preferenceFlags.getEnabled();
			visible = preferenceFlags.getVisible();
			pinned = preferenceFlags.getPinned();
		}
		BusProvider.getNavigator().showFragment(createFragment(preferences, key, extras), enabled, visible, pinned);
	}

	@Override
	public PreferenceValueFactory withContext(Context context) {
		// The handler keeps no state, so the context is ignored and a new instance is returned.
		return new SurveysScreenHandler();
	}

	@Override
	public BaseFragment createFragment(SharedPreferences preferences, String key, @Nullable Bundle extras) {
		return SurveysFragment.newInstance(extras);
	}
}
