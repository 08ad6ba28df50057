/*
 * Pager adapter for the login tutorial. It shows four tutorial pages on a first login and a single
 * page otherwise. Each page is a TutorialFragment built from arguments that say whether this is a
 * first login, the page's 1-based position, and whether it is the final page.
 */
package unnamed;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.lanletix.android.inboxdollars.ui.activities.BaseActivity;

public class LoginPagerAdapter extends FragmentStatePagerAdapter {

    public boolean firstLogin;

    public LoginPagerAdapter(BaseActivity activity, boolean firstLogin) {
        super(activity.getSupportFragmentManager());
        this.firstLogin = firstLogin;
    }

    @Override
    public int getCount() {
        // The page count depends only on firstLogin, which is fixed at construction.
        return firstLogin ? 4 : 1;
    }

    @Override
    public Fragment getItem(int position) {
        // Converts the pager's 0-based index to a 1-based position. On a first login, index 3
        // becomes 4, which equals getCount(), so is_final is true; with one page, index 0 becomes
        // 1 and is final.
        ++position;
        final Bundle arguments = new Bundle();
        arguments.putBoolean("first_login", firstLogin);
        arguments.putInt("position", position);
        arguments.putBoolean("is_final", getCount() == position);
        return TutorialFragment.newInstance(arguments);
    }
}
