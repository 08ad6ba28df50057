/*
 * Second tutorial page: newInstance attaches the arguments, the title comes from a string
 * resource, and the layout resource is first_screen_tutorial_screen_fragment.
 */
package unnamed;

import android.os.Bundle;

import com.lanletix.android.inboxdollars.R;

public class TutorialSecondPageFragment extends TutorialFragment {

    public static TutorialFragment newInstance(Bundle args) {
        TutorialFragment fragment = new TutorialSecondPageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public String getTitle() {
        // getString needs the fragment to be attached to a context, so call getTitle only after
        // attachment.
        return getString(R.string.tutorial_second_analytics_page);
    }

    @Override
    public int getTutorialPosition() {
        // Returns the same string resource id that getTitle resolves.
        return R.string.tutorial_second_analytics_page;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.first_screen_tutorial_screen_fragment;
    }

    @Override
    public int getBackgroundColorRes() {
        return -1;
    }

    @Override
    public void setupContent() {

    }
}
