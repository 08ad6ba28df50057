/*
 * Splash fragment for the learn-and-earn flow: once content is ready it waits 1.5 seconds and asks
 * the hosting LearnAndEarnActivity to show the question fragment, and it leaves with a flip
 * animation in place of the default exit.
 */
package unnamed;

import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.view.animation.Animation;

import com.labo.kaji.fragmentanimations.FlipAnimation;
import com.lanletix.android.inboxdollars.R;
import com.lanletix.android.inboxdollars.ui.learn_and_earn.LearnAndEarnActivity;

public class LearnAndEarnSplashFragment extends BaseFragment {

    public static final String TAG = "n22";

    @Override
    public int getSectionId() {
        return 41;
    }

    @Override
    public String getScreenName() {
        return TAG;
    }

    @Override
    public String getTitleText() {
        return null;
    }

    @Override
    public String getSubtitle() {
        return null;
    }

    public String getActionText() {
        return null;
    }

    public boolean isBackEnabled() {
        return true;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_le_splash;
    }


    @Override
    public boolean handleOptionsItem(MenuItem menuItem) {
        return false;
    }

    @Override
    public void onContentReady() {
        // new Handler() binds to the calling thread's Looper, so the runnable runs on that thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The activity may be gone after the delay; the cast also requires the host to be
                // a LearnAndEarnActivity, else ClassCastException.
                if (getActivity() != null) {
                    ((LearnAndEarnActivity) getActivity()).showQuestionFragment();
                }
            }
        }, 1500);
    }

    @Override
    public void setupListeners() {
    }

    @Override
    public Animation onCreateAnimation(final int transit, final boolean enter, final int nextAnim) {
        // Only exit transitions are replaced; entering uses the base class animation.
        if (enter) {
            return super.onCreateAnimation(transit, enter, nextAnim);
        }

        return FlipAnimation.create(3, false, 500);
    }

    /**
     * extraData becomes the fragment arguments as given, including null.
     */
    public static LearnAndEarnSplashFragment newInstance(Bundle extraData) {
        LearnAndEarnSplashFragment leSplashFragment = new LearnAndEarnSplashFragment();
        leSplashFragment.setArguments(extraData);
        return leSplashFragment;
    }

}
