/*
 * Shows the user's recent sweeps in a list and keeps account summary values in shared preferences,
 * which the list adapter is given. initViews wires the adapter to the sweeps list, the preferences
 * and this fragment as its message handler. It then shows a spinner and sends a sweeps request and
 * a config request for "basics:amounts". A SweepsEvent fills the list, and a HomeInfoLoadedEvent
 * writes balance, counts, name and status flags to preferences and redraws the list. An ErrorEvent
 * only hides the spinner.
 */
package com.lanletix.android.inboxdollars.ui.fragments;

import android.content.SharedPreferences;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.MenuItem;
import android.view.View;

import butterknife.Bind;

import com.lanletix.android.inboxdollars.R;
import com.lanletix.android.inboxdollars.adapters.SecondSweepsAdapter;
import com.lanletix.android.inboxdollars.application.InboxDollarsApplication;
import com.lanletix.android.inboxdollars.models.HomeInfo;
import com.lanletix.android.inboxdollars.models.RecentSweeps;
import com.lanletix.android.inboxdollars.networking.events.ErrorEvent;
import com.lanletix.android.inboxdollars.networking.events.HomeInfoLoadedEvent;
import com.lanletix.android.inboxdollars.networking.events.SweepsEvent;
import com.lanletix.android.inboxdollars.ui.activities.BaseActivity;
import com.squareup.otto.Subscribe;

import java.util.LinkedList;
import java.util.List;

import unnamed.ProviderModule;
import unnamed.AnalyticsEventSink;
import unnamed.ProviderModule;
import unnamed.AnalyticsEventSink;
import unnamed.AccountStore;
import unnamed.ViewModelRegistry;
import unnamed.BaseFragment;
import unnamed.MessageDialogFragment;
import unnamed.ArcadeLoader;
import unnamed.MessageHandler;

public class SecondSweepsFragment extends BaseFragment implements MessageHandler {

    public static final String TAG = SecondSweepsFragment.class.getSimpleName();

    @Bind(R.id.sweeps_list)
    RecyclerView mLvCategories;
    private String session;
    private SecondSweepsAdapter adapter;
    /**
     * Shared with the adapter, so the handlers change it in place and then notify.
     */
    private List<RecentSweeps> sweeps = new LinkedList<>();

    public static SecondSweepsFragment newInstance(Bundle args) {
        SecondSweepsFragment fragment = new SecondSweepsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_sweeps;
    }

    @Override
    public void initViews() {
        session = ViewModelRegistry.get(AccountStore.class).getSession();

        mLvCategories.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new SecondSweepsAdapter(sweeps, getSharedPreferences(), this);

        mLvCategories.setAdapter(adapter);

        // One spinner covers both requests; the first of onSweepsEvent, onHomeInfoLoadedEvent or
        // onErrorEvent to run hides it.
        showLoading();
        ProviderModule.providePrimaryService().getSweeps(getScreenId(), (BaseActivity) getActivity(), session);
        ProviderModule.providePrimaryService().getConfig(getScreenId(), (BaseActivity) getActivity(), session, "basics:amounts");
    }

    @Override
    public void setupListeners() {}

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        new ArcadeLoader(this, false);
    }

    @Subscribe
    public void onSweepsEvent(SweepsEvent event) {
        hideLoading();
        // An expired session returns without a dialog.
        if (event.getBalanceCategoriesList() != null && event.getBalanceCategoriesList().isSessionExpired()) {
            return;
        }

        Bundle data = new Bundle();
        // A null reply shows the generic server error; a failed one shows the server's own
        // message.
        if (event.getBalanceCategoriesList() == null) {
            data.putString("dialog_message", getString(R.string.server_error));
            MessageDialogFragment.newInstance(data, null).show(
                    getActivity().getSupportFragmentManager(), MessageDialogFragment.TAG);
        } else if (event.getBalanceCategoriesList().isSuccess()) {
            // A successful reply without recent sweeps leaves the current list untouched.
            if (event.getBalanceCategoriesList().getRecentSweeps() != null) {
                sweeps.clear();
                sweeps.addAll(event.getBalanceCategoriesList().getRecentSweeps());
                adapter.notifyDataSetChanged();
            }
        } else {
            data.putString("dialog_message", event.getBalanceCategoriesList().getErrorMessage());
            MessageDialogFragment.newInstance(data, null).show(
                    getActivity().getSupportFragmentManager(), MessageDialogFragment.TAG);
        }
    }

    @Subscribe
    public void onHomeInfoLoadedEvent(HomeInfoLoadedEvent event) {
        HomeInfo info = event.getHomeInfo();
        SharedPreferences.Editor editor = getSharedPreferences().edit();

        editor.putString("balance", info.getBalance());
        editor.putString("total_sweeps_amount", info.getSweepsCount());
        editor.putBoolean("isGPScompleted", info.isGpsComplete());
        editor.putString("pref_key_user_first_name", info.getFirstName());
        editor.putInt("unreadEmailsCount", info.getUnreadMailCount());
        editor.putInt("surveysCount", info.getSurveyCount());
        editor.putBoolean("isUserActivated", info.isActive());
        // apply writes to disk in the background but updates the in-memory preferences at once, so
        // the adapter redraw below already sees the new values.
        editor.apply();

        getActivity();
        adapter.notifyDataSetChanged();

        hideLoading();
    }

    @Subscribe
    public void onErrorEvent(ErrorEvent event) {
        hideLoading();
    }

    @Override
    public int getScreenId() {
        return 34;
    }

    @Override
    public String getTitle() {
        return InboxDollarsApplication.getInstance().getString(R.string.sweeps);
    }

    @Override
    public String getAnalyticsPageName() {
        return getString(R.string.new_sweeps_page_analytics);
    }

    @Override
    public String getFragmentTag() {
        return TAG;
    }

    @Override
    public void showMessage(int resId) {
        // Implements MessageHandler by resolving the resource id to text and passing it to the
        // String overload.
        showMessage(getString(resId));
    }

    @Override
    public boolean onMenuItemSelected(MenuItem item) {
        return false;
    }
}
