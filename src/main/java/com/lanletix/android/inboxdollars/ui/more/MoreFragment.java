/*
 * Shows a vertical list with dividers whose rows come from a MenuScreen adapter, and sends the
 * user back to login when a cancel-account flag was left set in app preferences. setUpViews builds
 * the list, reads and clears that flag, then starts observing the learn-and-earn questions
 * LiveData. Each emitted list goes to launchLearnAndEarn, which records the launch time and opens
 * LearnAndEarnActivity as a forced screen. rvList must already be bound when setUpViews runs, or
 * the list calls fail.
 */
package com.lanletix.android.inboxdollars.ui.more;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Pair;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;

import com.lanletix.android.inboxdollars.R;
import com.lanletix.android.inboxdollars.application.InboxDollarsApplication;
import com.lanletix.android.inboxdollars.models.LearnAndEarnQuestionList;
import com.lanletix.android.inboxdollars.ui.activities.BaseActivity;
import com.lanletix.android.inboxdollars.ui.learn_and_earn.LearnAndEarnActivity;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import org.joda.time.DateTime;

import unnamed.BaseFragment;
import unnamed.LearnAndEarnViewModel;
import unnamed.MenuScreen;
import unnamed.OrientationHeaderHolder;
import unnamed.PreferencesHelper;

public class MoreFragment extends BaseFragment {

    /**
     * ViewModelProviders scopes this to the fragment, so later calls return the same instance and
     * its LiveData; it is assigned in setUpViews and read by observeQuestions.
     */
    public LearnAndEarnViewModel viewModel;

    @Bind(R.id.list)
    RecyclerView rvList;

    public static final String TAG = MoreFragment.class.getSimpleName();

    /**
     * The extras are stored as the fragment arguments unchanged, and may be null.
     */
    public static MoreFragment newInstance(final Bundle extras) {
        MoreFragment instance = new MoreFragment();
        instance.setArguments(extras);
        return instance;
    }

    @Override
    public String getSubtitle() {
        return null;
    }

    @Override
    public int getPageId() {
        return 12;
    }

    @Override
    public String getFragmentTag() {
        return TAG;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_more;
    }

    @Override
    public boolean onMenuItemSelected(MenuItem item) {
        return false;
    }

    @Override
    public void onFragmentReady() {
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void setUpViews() {
        viewModel = ViewModelProviders.of(this).get(LearnAndEarnViewModel.class);
        Context context = getActivity();
        rvList.setLayoutManager(new LinearLayoutManager(context));
        rvList.setAdapter(new MenuScreen());
        rvList.addItemDecoration(new HorizontalDividerItemDecoration.Builder(context).build());
        // The flag is cleared before the restart so that a later setUpViews does not log the user
        // out a second time; the logout is then logged with reason profile_cancel.
        if (getAppPreferences().getBoolean("cancel_account_clicked",
                false)) {
            getAppPreferences().edit().putBoolean("cancel_account_clicked",
                    false).apply();
            ((BaseActivity) getActivity()).restartToLogin("");
            InboxDollarsApplication.appContext.logEventWithParams("logout",
                    new Pair<>("reason", "profile_cancel"));
        }
        // Observation starts once per fragment, not on every view setup. Each emitted question
        // list opens the forced learn-and-earn screen.
        if (!viewModel.getLearnAndEarnQuestions().hasObservers()) {
            observeQuestions();
        }
    }

    @Override
    public String getAnalyticsPageName() {
        return getString(R.string.more_navigations_analytics_page);
    }

    public void observeQuestions() {
        // The observer is tied to this fragment's lifecycle, so it receives values only while the
        // fragment is at least started and is removed when the fragment is destroyed.
        viewModel.getLearnAndEarnQuestions().observe(this, learnAndEarnQuestionList ->
                launchLearnAndEarn(learnAndEarnQuestionList));
    }

    public void launchLearnAndEarn(LearnAndEarnQuestionList questions) {
        Context context = getActivity();
        // getActivity is null once the fragment is detached; in that case the emitted list is
        // dropped and no dialog time is stored.
        if (context != null) {
            // Stores the current time, in epoch milliseconds, through
            // PreferencesHelper.setLatestLeDialogTime before the screen opens.
            PreferencesHelper.setLatestLeDialogTime(context, InboxDollarsApplication.appContext.getPreferences(),
                    new DateTime().getMillis());
            Intent intent = new Intent(context, LearnAndEarnActivity.class);
            // The cast needs the question list to be Parcelable at run time; if it is not, a
            // ClassCastException is thrown here.
            intent.putExtra("parcelable_question", (Parcelable) questions);
            intent.putExtra("is_forced", true);
            // FLAG_ACTIVITY_NEW_TASK lets startActivity succeed from any Context, not only from an
            // Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The holder is built with this fragment and false and is not kept in a field.
        new OrientationHeaderHolder(this, false);
    }
}
