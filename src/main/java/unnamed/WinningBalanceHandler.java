/*
 * Picks the post-signup result screen from the stored balance. handlePath reads the display flags,
 * builds the fragment and passes both to the navigator. createFragment copies any caller arguments
 * into a new Bundle, so the passed bundle is left unchanged. It then shows the winning screen when
 * the parsed balance is at least the threshold.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.lanletix.android.inboxdollars.ui.surveys.PostSignupNotWinningFragment;
import com.lanletix.android.inboxdollars.ui.surveys.PostSignupWinningFragment;

public class WinningBalanceHandler implements PreferenceValueFactory {

    /**
     * Inclusive lower bound, compared against the balance after its first character is dropped.
     */
    public static final double WINNING_THRESHOLD = 15.0;

    @Override
    public void handlePath(SharedPreferences preferences, String preferenceKey,
                                @Nullable  PreferenceFlags flags, @Nullable Bundle bundle) {
        // Defaults used when flags is null: enabled and visible, not pinned.
        boolean enabled = true;
        boolean visible = true;
        boolean pinned = false;

        if (flags != null) {
            enabled = flags.getEnabled();
            visible = flags.getVisible();
            pinned = flags.getPinned();
        }

        BusProvider.getNavigator().showFragment(createFragment(preferences, preferenceKey, bundle), enabled, visible, pinned);
    }

    @Override
    public PreferenceValueFactory withContext(Context context) {
        // The context is unused; the handler has no state, so a new one is returned.
        return new WinningBalanceHandler();
    }

    @Override
    public BaseFragment createFragment(SharedPreferences preferences, String preferenceKey, @Nullable Bundle bundle) {

        Bundle fragmentArguments = new Bundle();
        if (bundle != null) {
            fragmentArguments.putAll(bundle);
        }

        // A missing balance defaults to "$0.00", which parses to 0.0 and picks the not-winning
        // screen.
        if (isWinningBalance(preferences.getString("balance", "$0.00"))) {
            return PostSignupWinningFragment.newInstance(fragmentArguments);
        }
        return PostSignupNotWinningFragment.newInstance(fragmentArguments);
    }

    public boolean isWinningBalance(String balance) {
        // Drops the first character and parses the rest. "$15.00" gives 15.0, which is winning,
        // and "$14.99" gives 14.99, which is not. A value with a comma, such as "$1,000.00", makes
        // parseDouble throw NumberFormatException.
        double balanceValue = Double.parseDouble(balance.substring(1));
        return balanceValue >= WINNING_THRESHOLD;
    }
}
