/*
 * Paints a container view with a colour taken from the fragment's arguments, with red as the
 * default.
 */
package com.lanletix.android.inboxdollars.ui.fragments;

import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import butterknife.Bind;

import com.lanletix.android.inboxdollars.R;

import unnamed.BaseFragment;

public class ExampleFragment extends BaseFragment {

    public static final String TAG = ExampleFragment.class.getSimpleName();
    /**
     * Argument key for the int colour that setupWebView reads.
     */
    public static final String COLOR_KEY = "color";

    /**
     * Holds the colour last applied in setupWebView.
     */
    public int currentColor;

    @Bind(R.id.main_container) View mContainer;

    public static ExampleFragment newInstance(Bundle args) {
        ExampleFragment fragment = new ExampleFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_example;
    }

    @Override
    public int getAppChannelIndex() {
        return -1;
    }

    @Override
    public String getFragmentTag() {
        return TAG;
    }

    @Override
    public String getSubtitle() {
        return "";
    }

    @Override
    public String getActionBarTitle() {
        // The action bar shows the class's simple name, "ExampleFragment", as its title.
        return TAG;
    }

    @Override
    public void onBecomeVisible() {

    }

    @Override
    public boolean handleOptionsItemSelected(MenuItem menuItem) {
        return false;
    }

    @Override
    public void setupWebView() {
        // Red is used both when there are no arguments and when the bundle lacks the color key;
        // e.g. arguments holding Color.BLUE under "color" paint the container blue.
        if(getArguments() != null) {
            currentColor = getArguments().getInt(COLOR_KEY, Color.RED);
        } else {
            currentColor = Color.RED;
        }

        mContainer.setBackgroundColor(currentColor);
    }

}
