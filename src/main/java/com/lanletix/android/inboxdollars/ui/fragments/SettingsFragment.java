/*
 * Settings screen that fills the bound rvList with a vertical ProfileMenuPage list separated by
 * horizontal dividers. onPrepareOptionsMenu greys out the settings menu entry while this screen is
 * showing. The other overrides give BaseFragment page id 13, the layout, the screen name, the
 * analytics page and the title.
 */
package com.lanletix.android.inboxdollars.ui.fragments;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;

import com.lanletix.android.inboxdollars.R;
import com.lanletix.android.inboxdollars.application.InboxDollarsApplication;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import unnamed.BaseFragment;
import unnamed.OrientationHeaderHolder;
import unnamed.ProfileMenuPage;

public class SettingsFragment extends BaseFragment {
    public final static String tag = "SettingsFragment";

    @Bind(R.id.list)
    RecyclerView rvList;

    public static SettingsFragment newInstance(Bundle args) {
        SettingsFragment fragment = new SettingsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public boolean handleOptionsItem(MenuItem item) {
        return false;
    }

    @Override
    public void setupViews(){
        FragmentActivity activity = getActivity();

        // LinearLayoutManager defaults to a vertical list.
        rvList.setLayoutManager(new LinearLayoutManager(activity));
        rvList.setAdapter(new ProfileMenuPage());
        // The divider is built with the builder's default look.
        rvList.addItemDecoration(
                new HorizontalDividerItemDecoration.Builder(activity)
                .build());
    }

    @Override
    public void onPrepared() {

    }

    @Override
    public int getPageId() {
        return 13;
    }

    @Override
    public String getScreenName() {
        return tag;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_settings;
    }

    @Override
    public String getAnalyticsPage() {
        // getString needs the fragment attached to a context.
        return getString(R.string.settings_analytics_page);
    }

    @Override
    public String getActionBarTitle() {
        // The title comes from the application context, so it resolves even when no activity is
        // attached.
        return InboxDollarsApplication.appContext.getString(R.string.settings);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // The settings entry is disabled while this screen is shown
        MenuItem settingsItem = menu.findItem(R.id.menu_settings);
        // The menu may not contain this item, so a missing entry is skipped instead of
        // dereferenced.
        if(settingsItem != null){
            settingsItem.setEnabled(false);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The holder is built for this fragment with false and is not stored here.
        new OrientationHeaderHolder(this, false);
    }
}
