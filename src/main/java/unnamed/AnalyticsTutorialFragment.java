/*
 * Supplies one tutorial screen to the TutorialFragment base class. The factory attaches the given
 * arguments, and the overrides give its layout, its title string, a skip-button value of -1, an
 * empty content setup and a position taken from the title's string resource id.
 */
package unnamed;

import android.os.Bundle;

import com.lanletix.android.inboxdollars.R;

/**
 * Fourth screen of the tutorial, showing the analytics page.
 */
public class AnalyticsTutorialFragment extends TutorialFragment {
  /** The factory method */
  public static TutorialFragment newInstance(Bundle args) {
    AnalyticsTutorialFragment fragment = new AnalyticsTutorialFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public int getLayoutResId() {
    return R.layout.second_screen_tutorial_screen_fragment;
  }

  @Override
  public String getTitle() {
    return getString(R.string.tutorial_fourth_analytics_page);
  }

  @Override
  public int getSkipButtonRes() {
    return -1;
  }

  @Override
  public void setupContent() {
  }

  @Override
  public int getTutorialPosition() {
    return R.string.tutorial_fourth_analytics_page;
  }
}
