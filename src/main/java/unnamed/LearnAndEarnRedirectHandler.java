/*
 * handlePath reads the optional flags, then branches on the top fragment of the current activity,
 * and its show branch builds the fragment through createFragment. The handler keeps no fields, so
 * every instance behaves the same.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.lanletix.android.inboxdollars.application.InboxDollarsApplication;
import com.lanletix.android.inboxdollars.ui.activities.BaseActivity;
import com.lanletix.android.inboxdollars.ui.home.HomeFragment;
import com.lanletix.android.inboxdollars.ui.more.MoreFragment;

/**
 * Opens a HomeFragment with force_learn_and_earn set. If the top fragment is already Home or More,
 * it requests the Learn and Earn question instead (channel 41), which that screen then shows.
 */
public class LearnAndEarnRedirectHandler implements PreferenceValueFactory {

    @Override
    public void handlePath(SharedPreferences preference_instance, String preference_key,
        @Nullable PreferenceFlags preference_flags, @Nullable Bundle preference_bundle) {
        // These are the defaults when no flags are given: enabled and visible, but not pinned.
        boolean preference_enabled = true;
        boolean preference_visible = true;
        boolean preference_pinned = false;

        if (preference_flags != null) {
            preference_enabled = preference_flags.getEnabled();
            preference_visible = preference_flags.getVisible();
            preference_pinned = preference_flags.getPinned();
        }

        Activity currentActivity =
            InboxDollarsApplication.appContext.getCurrentActivity();
        // If the current activity is not a BaseActivity, including when there is none, the call
        // does nothing.
        if (currentActivity instanceof BaseActivity) {
            FragmentActivity fragmentActivity = (FragmentActivity) currentActivity;
            BaseFragment currentFragment =
                InboxDollarsApplication.appContext.findTopFragment(fragmentActivity);
            // A null top fragment fails both instanceof tests, so it takes the show branch.
            boolean onHomeOrMore = currentFragment instanceof HomeFragment
                || currentFragment instanceof MoreFragment;

            if (onHomeOrMore) {
                // The session is read at call time from the AccountStore held in
                // ViewModelRegistry.
                ProviderModule.providePrimaryService().requestLearnAndEarnQuestion(41,
                    (BaseActivity) currentActivity,
                    ViewModelRegistry.get(AccountStore.class).getSession());
            } else {
                // The three flag values are passed in the order enabled, visible, pinned.
                BusProvider.getInstance().showFragment(createFragment(preference_instance, preference_key,
                    preference_bundle),
                    preference_enabled,
                    preference_visible,
                    preference_pinned);
            }
        }
    }

    @Override
    public PreferenceValueFactory withContext(Context context) {
        // Returns a fresh handler without keeping the context.
        return new LearnAndEarnRedirectHandler();
    }

    @Override
    public BaseFragment createFragment(SharedPreferences preference_instance,
        String preference_key, @Nullable Bundle preference_bundle) {
        // Copying into a new Bundle leaves the caller's bundle untouched.
        Bundle mergedArgs = new Bundle();
        if (preference_bundle != null) {
            mergedArgs.putAll(preference_bundle);
        }
        // This is set after putAll, so it overrides any force_learn_and_earn already present: a
        // bundle that carries it as false still yields true.
        mergedArgs.putBoolean("force_learn_and_earn", true);
        return HomeFragment.newInstance(mergedArgs);
    }

}
