/*
 * Turns a preference path into a shown email-verification fragment: handlePath derives three
 * display flags, builds the fragment from extraData through createFragment and hands both to the
 * fragment bus.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.lanletix.android.inboxdollars.ui.emailverification.EmailVerificationFragment;

public class EmailVerificationFragmentFactory implements PreferenceValueFactory {
    @Override
    public void handlePath(SharedPreferences sharedPreferences, String preferenceName, @Nullable PreferenceFlags preferenceFlags, @Nullable Bundle extraData) {
        boolean expanded = true;
        boolean forceRefresh = false;
        boolean showProgress = true;

        // Null flags keep the defaults expanded true, showProgress true, forceRefresh false;
        // otherwise enabled, visible and pinned are copied into them.
        if(preferenceFlags != null) {
            expanded = preferenceFlags.getEnabled();
            showProgress = preferenceFlags.getVisible();
            forceRefresh = preferenceFlags.getPinned();
        }

        BaseFragment fragment = createFragment(sharedPreferences, preferenceName, extraData);
        BusProvider.getFragmentBus().showFragment(fragment, expanded, showProgress, forceRefresh);
    }

    @Override
    public PreferenceValueFactory withContext(Context context) {
        // The context is ignored; each call returns a fresh factory.
        return new EmailVerificationFragmentFactory();
    }

    @Override
    public BaseFragment createFragment(SharedPreferences sharedPreferences, String preferenceName, @Nullable Bundle extraData) {
        return EmailVerificationFragment.newInstance(extraData);
    }
}
