/*
 * Base for tutorial pages. newInstance picks the concrete page from the argument bundle, and
 * subclasses supply their position and content. onShow calls setupContent each time the page is
 * shown. The other hooks return defaults, such as 0 for the layout, background and skip-button
 * resources.
 */
package unnamed;

import android.os.Bundle;
import android.view.MenuItem;

import com.lanletix.android.inboxdollars.ui.fragments.tutorial.FinalTutorialFragment;
import com.lanletix.android.inboxdollars.ui.fragments.tutorial.GenericTutorialFragment;
import com.lanletix.android.inboxdollars.ui.fragments.tutorial.WelcomeTutorialFragment;

public abstract class TutorialFragment extends BaseFragment {

    public static final String TAG;
    public static final String POSITION_KEY = "position";
    public static final String FIRST_LOGIN_KEY = "first_login";
    public static final String IS_FINAL_KEY = "is_final";

    static {
        TAG = "vb2";
    }

    public static TutorialFragment newInstance(Bundle args) {
        TutorialFragment fragment;

        // Missing keys fall back to a first-login tutorial at position 1 that is not final, so an
        // empty bundle yields the welcome page.
        boolean isFirstTimeLogin = args.getBoolean(FIRST_LOGIN_KEY, true);
        int position = args.getInt(POSITION_KEY, 1);
        boolean isFinal = args.getBoolean(IS_FINAL_KEY, false);

        if (isFirstTimeLogin) {
            //Generic Tutorial Fragment
            if (args.containsKey("image_url")) {
                fragment = GenericTutorialFragment.newInstance(args);
            } else if (isFinal) {
                //Final page
                fragment = FinalTutorialFragment.newInstance(args);
            } else {
                switch (position) {
                    case 1: //First fragment
                        fragment = WelcomeTutorialFragment.newInstance2(args);
                        break;
                    case 2: //Second fragment
                        fragment = TutorialSecondPageFragment.newInstance(args);
                        break;
                    case 3: //Third tutorial fragment
                        fragment = AnalyticsTutorialFragment.newInstance(args);
                        break;
                    default:
                        fragment = WelcomeTutorialFragment.newInstance2(args);
                }
            }
        } else {
            // When first_login is false, the final page is built whatever the other keys say.
            fragment = FinalTutorialFragment.newInstance(args);
        }

        // The same bundle is set on whichever page was built, so every page sees the full
        // arguments.
        fragment.setArguments(args);
        return fragment;
    }

    public abstract int getTutorialPosition();

    /** Theme the page asks for; -1 for none. */
    public int getThemeResId() {
        return -1;
    }

    /** The page's layout under the name some pages use. */
    public int getLayoutRes() {
        return 0;
    }

    @Override
    public int layoutResId() {
        // The layout resource is whatever getLayoutRes returns, 0 unless a subclass overrides it.
        return getLayoutRes();
    }

    public int getBackgroundColorRes() {
        return 0;
    }

    public int getSkipButtonRes() {
        return 0;
    }

    @Override
    public boolean onMenuItemSelected(MenuItem item) {
        return false;
    }

    @Override
    public boolean shouldHandleBack() {
        return true;
    }

    @Override
    public void onShow() {
        setupContent();
    }

    @Override
    public void onHide() {

    }

    @Override
    public String getScreenTag() {
        return TAG;
    }

    @Override
    public String getSubtitle() {
        return null;
    }

    public abstract void setupContent();
}
