/*
 * Shows the "more" menu as a vertical list. initData gives rvList a linear layout manager, a
 * MenuItemsFragment adapter and horizontal dividers. It then checks a cancel-account flag in
 * preferences, and when the flag is set it clears it, blanks the activity title and logs a logout
 * event. onViewCreated builds an ArcadeLoader for this fragment after the base view setup. The
 * screen keeps its title out of display and returns a fixed channel index.
 */
package com.lanletix.android.inboxdollars.ui.fragments;

import android.os.Bundle;
import android.util.Pair;
import android.view.MenuItem;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;

import com.lanletix.android.inboxdollars.R;
import com.lanletix.android.inboxdollars.application.InboxDollarsApplication;
import com.lanletix.android.inboxdollars.ui.activities.BaseActivity;

import unnamed.BaseFragment;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;
import androidx.annotation.Nullable;
import unnamed.MenuItemsFragment;
import unnamed.ArcadeLoader;

public class MoreFragment extends BaseFragment {
    public static final String TAG = MoreFragment.class.getSimpleName();
    @Bind(R.id.list)
    public RecyclerView rvList;

    public static MoreFragment newInstance(Bundle extras) {
        MoreFragment fragment = new MoreFragment();
        fragment.setArguments(extras);
        return fragment;
    }

    @Override
    public void onPostInit() {

    }

    @Override
    public String getAnalyticsPage() {
        return getString(R.string.more_navigations_analytics_page);
    }

    @Override
    public String getTitle() {
        return InboxDollarsApplication.getInstance().getString(R.string.more);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_more;
    }

    @Override
    public boolean shouldDisplayTitle() {
        return false;
    }

    @Override
    public void initData() {
        FragmentActivity activity = getActivity();
        rvList.setLayoutManager(new LinearLayoutManager(activity));
        // MenuItemsFragment is used as the list's adapter, so it must be a RecyclerView.Adapter
        // despite its name.
        rvList.setAdapter(new MenuItemsFragment());
        rvList.addItemDecoration(new HorizontalDividerItemDecoration.Builder(activity).build());

        // A pending account cancellation ends the session
        if (getPrefs().getBoolean("cancel_account_clicked", false)) {
            // The flag is reset first, so a later initData does not log the logout again. apply()
            // writes the change asynchronously.
            getPrefs().edit().putBoolean("cancel_account_clicked", false)
                      .apply();
            ((BaseActivity) getActivity()).setTitle("");
            InboxDollarsApplication.getInstance().logEventWithParams(
                    "logout", new Pair<>("reason", "profile_cancel"));
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The loader is not kept, so whatever it does for this fragment has to happen inside its
        // constructor.
        new ArcadeLoader(this, false);
    }

    @Override
    public String getFragmentTag() {
        return TAG;
    }

    @Override
    public boolean onMenuItemSelected(MenuItem item) {
        return false;
    }

    @Override
    public int getChannelIndex() {
        return 12;
    }

}
