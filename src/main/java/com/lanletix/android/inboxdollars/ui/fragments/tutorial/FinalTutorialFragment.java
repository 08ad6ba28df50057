/*
 * Shows the last tutorial page as a single text view whose content depends on the
 * "first_app_login" flag in the fragment's preferences. On a first login it joins two string
 * resources into one spannable and gives each part its own typeface. Otherwise it shows a
 * welcome-back string in a bold face. setupContent writes to the bound tvFinalScreen, so views
 * must be bound before it runs.
 */
package com.lanletix.android.inboxdollars.ui.fragments.tutorial;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.widget.TextView;

import butterknife.Bind;

import com.lanletix.android.inboxdollars.R;

import unnamed.CustomTypefaceSpan;
import unnamed.TutorialFragment;
import unnamed.TypefaceLoader;

public class FinalTutorialFragment extends TutorialFragment {

    @Bind(R.id.tv_final_screen)
    TextView tvFinalScreen;

    /**
     * Arguments are stored unread; this page takes nothing from them.
     */
    public static TutorialFragment newInstance(Bundle data) {
        FinalTutorialFragment finalTutorialFragment = new FinalTutorialFragment();
        finalTutorialFragment.setArguments(data);
        return finalTutorialFragment;
    }

    @Override
    public int getTutorialPosition() {
        return R.string.first_login_screen_analytics;
    }

    @Override
    public int getThemeResId() {
        return -1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.final_screen_tutorial_screen_fragment;
    }

    @Override
    public String getTitle() {
        return getString(R.string.first_login_screen_analytics);
    }

    @Override
    public void setupContent() {
        // The default is true, so a missing key takes the first-login branch.
        if (getPreferences().getBoolean("first_app_login", true)) {
            String boldFreeText = getResources().getString(R.string.get_started_today);
            String nonBoldFreeText = getResources().getString(R.string.free_string);
            tvFinalScreen.setText(createStyledText(boldFreeText, nonBoldFreeText));
        } else {
            // The path pattern keeps its %s slot and the weight name is passed separately to the
            // loader.
            Typeface typeface = TypefaceLoader.getInstance(getActivity()).getTypeface(
                    "fonts/GothamRnd-%s.otf", "Bold");
            tvFinalScreen.setText(getResources().getString(R.string.welcome_back_str));
            tvFinalScreen.setTypeface(typeface);
        }
    }

    /**
     * Both fonts are loaded from assets on every call. The spans split the joined text at
     * boldFreeText.length(). For example, parts of length 17 and 4 give one span over [0,17) and
     * one over [17,21). Exclusive-exclusive flags keep text inserted at either edge from taking on
     * a span.
     */
    public Spannable createStyledText(String boldFreeText, String nonBoldFreeText) {
        Typeface fontBold = Typeface.createFromAsset(getActivity().getAssets(), "fonts/GothamRnd-Bold.otf");
        Typeface fontNormal = Typeface.createFromAsset(getActivity().getAssets(), "fonts/GothamRnd-Book.otf");

        Spannable spannable = new SpannableString(boldFreeText + nonBoldFreeText);
        spannable.setSpan(new CustomTypefaceSpan("sans-serif", fontNormal), 0, boldFreeText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new CustomTypefaceSpan("sans-serif", fontBold), boldFreeText.length(), (boldFreeText.length() + nonBoldFreeText.length()), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }
}
