package com.lanletix.android.inboxdollars.ui.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;

import com.lanletix.android.inboxdollars.R;
import com.lanletix.android.inboxdollars.application.InboxDollarsApplication;
import com.lanletix.android.inboxdollars.models.LearnAndEarnQuestionList;
import com.lanletix.android.inboxdollars.models.SecondHomeInfoData;
import com.lanletix.android.inboxdollars.ui.activities.BaseActivity;
import com.lanletix.android.inboxdollars.ui.learn_and_earn.LearnAndEarnActivity;
import com.teltelin.mypointsmobile.pojo.OnboardingActivitiesList;
import com.teltelin.mypointsmobile.pojo.OnboardingActivity;

import org.joda.time.DateTime;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseFragment;
import unnamed.BusProvider;
import unnamed.HomeInfoAdapter;
import unnamed.OrientationHeaderHolder;
import unnamed.PreferencesHelper;

/**
 * The home screen: the XP header over the home feed tiles that home info sends ("items"). A tile
 * tap is tracked and routed by {@link com.lanletix.android.inboxdollars.adapters.base.creators.HomeInfoVHCreator}.
 * Home data and the onboarding activities are requested on every resume; open onboarding
 * activities show a card that opens {@link ActivitiesListDetailsActivity}. A Learn and Earn question that comes with it opens the
 * Learn and Earn screen, forced when the screen was opened with {@code force_learn_and_earn}.
 */
public class HomeFragment extends BaseFragment {

    public static final String TAG = HomeFragment.class.getSimpleName();
    public static final String ARG_FORCE_LEARN_AND_EARN = "force_learn_and_earn";
    public static final int PAGE_ID = 1;

    @Bind(R.id.rv_home_items)
    RecyclerView rvHomeItems;

    @Bind(R.id.group_onboarding_details)
    View groupOnboardingDetails;

    @Bind(R.id.text_onboarding_details_title)
    TextView txtOnboardingTitle;

    @Bind(R.id.text_onboarding_details_description)
    TextView txtOnboardingDescription;

    @Bind(R.id.text_onboarding_details_go)
    TextView txtOnboardingGo;

    public HomeViewModel viewModel;
    public HomeInfoAdapter adapter;

    public static HomeFragment newInstance(Bundle args) {
        HomeFragment fragment = new HomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getPageId() {
        return PAGE_ID;
    }

    @Override
    public String getFragmentTag() {
        return TAG;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_second_home;
    }

    @Override
    public String getAnalyticsPageName() {
        return getString(R.string.label_home);
    }

    @Override
    public void setUpViews() {
        BaseActivity activity = (BaseActivity) getActivity();
        viewModel = ViewModelProviders.of(this, new HomeViewModel.HomeViewModelFactory(activity, getPageId()))
                .get(HomeViewModel.class);
        Bundle args = getArguments();
        viewModel.setShouldForceShow(args != null && args.getBoolean(ARG_FORCE_LEARN_AND_EARN, false));

        adapter = new HomeInfoAdapter(activity, new ArrayList<>());
        rvHomeItems.setLayoutManager(new LinearLayoutManager(activity));
        rvHomeItems.setAdapter(adapter);
        // The adapter reports a failed tile click tracking (SecondHomeClickTrackingEvent).
        BusProvider.getInstance().register(adapter);

        new OrientationHeaderHolder(this, false);

        viewModel.getSecondHomeData().observe(getViewLifecycleOwner(), this::showItems);
        viewModel.getLearnAndEarnQuestion().observe(getViewLifecycleOwner(), this::launchLearnAndEarn);
        showOnboarding(null);
        viewModel.getOnboardingActivities().observe(getViewLifecycleOwner(), this::showOnboarding);
        txtOnboardingGo.setOnClickListener(v ->
                startActivity(new Intent(getActivity(), ActivitiesListDetailsActivity.class)));
        viewModel.getTrigger().observe(getViewLifecycleOwner(), trigger -> {
            if (trigger != null && getActivity() instanceof BaseActivity) {
                ((BaseActivity) getActivity()).handleTrigger(trigger);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        if (viewModel != null) {
            viewModel.requestHomeData();
            viewModel.loadActivities();
        }
    }

    @Override
    public void onDestroyView() {
        if (adapter != null) {
            BusProvider.getInstance().unregister(adapter);
            adapter = null;
        }
        super.onDestroyView();
    }

    public void showItems(List<SecondHomeInfoData> items) {
        if (adapter == null) {
            return;
        }
        adapter.setItems(HomeInfoAdapter.toHomeInfoWrappers(items != null ? items : new ArrayList<>()));
        adapter.notifyDataSetChanged();
    }

    /** The onboarding card: how many onboarding activities are still open; hidden when none are. */
    public void showOnboarding(OnboardingActivitiesList list) {
        int open = 0;
        if (list != null && list.getActivities() != null) {
            for (OnboardingActivity activity : list.getActivities()) {
                if (!activity.isCompleted()) {
                    open++;
                }
            }
        }
        groupOnboardingDetails.setVisibility(open > 0 ? View.VISIBLE : View.GONE);
        txtOnboardingTitle.setVisibility(open > 0 ? View.VISIBLE : View.GONE);
        txtOnboardingDescription.setVisibility(open > 0 ? View.VISIBLE : View.GONE);
        txtOnboardingGo.setVisibility(open > 0 ? View.VISIBLE : View.GONE);
        txtOnboardingTitle.setText(R.string.get_started);
        txtOnboardingDescription.setText(getResources().getQuantityString(R.plurals.home_onboarding_description, open, open));
        txtOnboardingGo.setText(R.string.home_onboarding_go);
    }

    /** Same launch as the More screen's: the time is stored, then the question opens. */
    public void launchLearnAndEarn(LearnAndEarnQuestionList questions) {
        Context context = getActivity();
        if (context == null || questions == null) {
            return;
        }
        PreferencesHelper.setLatestLeDialogTime(context, InboxDollarsApplication.appContext.getPreferences(),
                new DateTime().getMillis());
        Intent intent = new Intent(context, LearnAndEarnActivity.class);
        intent.putExtra("parcelable_question", (Parcelable) questions);
        intent.putExtra("is_forced", viewModel.getShouldForceShow());
        context.startActivity(intent);
    }
}
