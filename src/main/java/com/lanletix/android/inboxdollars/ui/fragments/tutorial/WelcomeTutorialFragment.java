/*
 * Shows the first tutorial page and only restyles its bound welcome text in a bold typeface; the
 * text itself comes from the layout. The analytics string resource serves both as the tutorial
 * position and as the title.
 */
package com.lanletix.android.inboxdollars.ui.fragments.tutorial;

import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.Bind;

import com.lanletix.android.inboxdollars.R;

import unnamed.TutorialFragment;
import unnamed.TypefaceLoader;

public class WelcomeTutorialFragment extends TutorialFragment {

    @Bind(R.id.tv_welcome)
    TextView tvWelcome;

    /**
     * Returns the concrete type rather than TutorialFragment, and keeps the bundle only as
     * fragment arguments.
     */
    public static WelcomeTutorialFragment newInstance2(Bundle data) {
        WelcomeTutorialFragment fragment = new WelcomeTutorialFragment();
        fragment.setArguments(data);
        return fragment;
    }

    @Override
    public int getTutorialPosition() {
        return R.string.tutorial_first_analytics_page;
    }

    @Override
    public int getThemeResId() {
        return -1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.welcome_tutorial_screen_fragment;
    }

    @Override
    public String getTitle() {
        return getString(R.string.tutorial_first_analytics_page);
    }

    @Override
    public void setupContent() {
        // The font path keeps its %s slot and the weight name is passed separately to the loader.
        Typeface typeface = TypefaceLoader.getInstance(
                getActivity()).getTypeface("fonts/GothamRnd-%s.otf", "Bold");
        tvWelcome.setTypeface(typeface);
    }
}
