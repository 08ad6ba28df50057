/*
 * Shows the list of TV categories and starts video playback when one is picked. setupViews creates
 * a TvCategoriesViewModel through its factory and observes its live data. Each onResume asks the
 * view model to load, and the list, count, loading state and error messages come back through
 * those observers. onCategoriesLoaded saves first-view preferences, rebuilds a sorted list shared
 * with the adapter, may add a cross-promotion entry and queue or show promo dialogs, and
 * refreshAdapter then draws the list. A click either opens the cross-promotion web page or
 * launches JWPlayerActivity with the selected category, the whole list and an amount in one
 * bundle.
 */
package com.lanletix.android.inboxdollars.tv.fragments;

import androidx.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;

import butterknife.Bind;
import butterknife.OnClick;

import com.lanletix.android.inboxdollars.R;
import com.lanletix.android.inboxdollars.application.InboxDollarsApplication;
import com.lanletix.android.inboxdollars.tv.activities.JWPlayerActivity;
import com.lanletix.android.inboxdollars.tv.adapters.TvCategoriesAdapter;
import com.lanletix.android.inboxdollars.tv.dialogs.TvCrossPromoFragment;
import com.lanletix.android.inboxdollars.tv.models.TvCategoriesList;
import com.lanletix.android.inboxdollars.tv.models.TvCategory;
import com.lanletix.android.inboxdollars.tv.models.TvFirstViewEver;
import com.lanletix.android.inboxdollars.ui.activities.BaseActivity;
import com.lanletix.android.inboxdollars.ui.activities.BaseNavigationActivity;
import com.lanletix.android.inboxdollars.ui.fragments.WebViewFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.NavigationPath;
import unnamed.PreferenceFlags;
import unnamed.DeepLinkRouter;
import unnamed.HomePreferenceListener;
import unnamed.ViewModelRegistry;
import unnamed.ArcadeBonusState;
import unnamed.UserProfile;
import unnamed.AdWaterfall;
import unnamed.TvCategoryComparator;
import unnamed.BaseFragment;
import unnamed.MessageDialogFragment;
import unnamed.ArcadeLoader;
import unnamed.ScreenQueue;
import unnamed.BusProvider;
import unnamed.PreferencesHelper;

/**
 * Fragment class that displays a screen with all TV categories
 * fetched from the server.
 */
public class TvCategoriesFragment extends BaseFragment
        implements TvCategoriesAdapter.OnCategoryClickListener {

    public static final String TAG = "TvCategoriesFragment";
    /**
     * These keys are used both for the saved instance state and for the bundle handed to
     * JWPlayerActivity, so the player reads values under the same names.
     */
    public static final String EXTRA_CATEGORY = "extra_category";
    public static final String EXTRA_CATEGORIES_LIST = "extra_categories_list";
    public static final String EXTRA_FIRST_VIEW_EVER_AMOUNT = "extra_first_view_ever_amount";
    public static final String EXTRA_FIRST_DAILY_EVER_AMOUNT = "extra_first_daily_ever_amount";
    public static final String EXTRA_FIRST_VIEW_EVER_URL = "extra_first_view_ever_url";
    public static final String EXTRA_BUNDLE_CATEGORY_INFO = "extra_bundle_category_info";
    public static final String EXTRA_IS_ONBOARDING_VIDEO_WATCHED = "extra_is_onboarding_video_watched";
    public static final String EXTRA_WATCHED_FROM_CHECKLIST = "extra_watched_from_checklist";
    public static final String FIRST = "first";
    public static final String DAILY = "daily";

    @Bind(R.id.rw_categories)
    RecyclerView mRwCategories;

    @Bind(R.id.checklist_congratulations)
    View mChecklistCongratulations;

    private TvCategoriesViewModel viewModel;

    private TvCategoriesAdapter categoriesAdapter;

    /**
     * The adapter receives this same list object, so it is cleared and refilled in place rather
     * than replaced, and the adapter sees each new load.
     */
    private List<TvCategory> categories = new ArrayList<>();

    /**
     * The last loaded response, kept for the cross-promotion URL on click and for the player
     * bundle.
     */
    private TvCategoriesList categoriesList;

    private TvCategory selectedCategory;

    private String firstViewEverAmount;

    private String firstDailyEverAmount;

    private String firstViewEverUrl;

    /**
     * Assigned in onResume and onCategoriesLoaded; onCategoriesLoaded and saveFirstViewState read it.
     */
    private SharedPreferences preferences;

    /**
     * Method that provides an instance of fragment with all required arguments
     * @param bundle arguments for fragment
     * @return new instance of the fragment
     */
    public static TvCategoriesFragment newInstance(Bundle bundle) {
        // Arguments are attached before the fragment is added, as the framework requires for them
        // to survive recreation.
        TvCategoriesFragment fragment = new TvCategoriesFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_categories_list;
    }

    @Override
    public void setupViews() {
        // The view model must exist before observeViewModel below and before onResume calls
        // loadCategories.
        initCategoriesViewModel();

        // The flag is consumed once: when set, the congratulations view is shown and false is
        // written back to the application's preferences.
        if (getSharedPreferences().getBoolean("clicked_watch_tv", false)
                && mChecklistCongratulations != null) {
            mChecklistCongratulations.setVisibility(View.VISIBLE);
            InboxDollarsApplication.getInstance().getSharedPreferences()
                    .edit().putBoolean("clicked_watch_tv", false)
                    .apply();
        }

        // A vertical linear layout makes the categories a single scrolling column.
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        ((LinearLayoutManager) mLayoutManager).setOrientation(LinearLayoutManager.VERTICAL);
        mRwCategories.setLayoutManager(mLayoutManager);

        // Observers are registered with this fragment as lifecycle owner, so updates reach it only
        // while it is started.
        observeViewModel();
    }

    @Override
    public void refreshData() {
        // Nothing
    }

    @Override
    public void onResume() {
        super.onResume();
        // Preferences are fetched before the load starts, and onCategoriesLoaded fetches them
        // again before reading them.
        preferences = getSharedPreferences();
        // This runs on every resume, so coming back from the player reloads the categories and can
        // fire the promo checks again.
        viewModel.loadCategories();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        new ArcadeLoader(this, false);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only these four values are saved; onActivityCreated restores the same four.
        outState.putParcelable(EXTRA_CATEGORY, selectedCategory);
        outState.putParcelable(EXTRA_CATEGORIES_LIST, categoriesList);
        outState.putString(EXTRA_FIRST_VIEW_EVER_AMOUNT, firstViewEverAmount);
        outState.putString(EXTRA_FIRST_DAILY_EVER_AMOUNT, firstDailyEverAmount);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // On a first start there is no saved state and the fields keep their defaults until a load
        // or click sets them.
        if (savedInstanceState != null) {
            selectedCategory = savedInstanceState.getParcelable(EXTRA_CATEGORY);
            categoriesList = savedInstanceState.getParcelable(EXTRA_CATEGORIES_LIST);
            firstViewEverAmount = savedInstanceState.getString(EXTRA_FIRST_VIEW_EVER_AMOUNT);
            firstDailyEverAmount = savedInstanceState.getString(EXTRA_FIRST_DAILY_EVER_AMOUNT);
        }
    }

    @Override
    public String getTitle() {
        return InboxDollarsApplication.getInstance().getString(R.string.tv);
    }

    @Override
    public String getAnalyticsScreenName() {
        return getString(R.string.tv_categories_analytics);
    }

    @Override
    public String getFragmentTag() {
        return TAG;
    }

    @Override
    public int getViewType() {
        // This value is passed to the view model factory in initCategoriesViewModel as the list
        // type the view model sends with its requests.
        return 7;
    }

    @Override
    public boolean handleMenuItem(final MenuItem menuItem) {
        return false;
    }

    /**
     * Method that handles live data observing from live data object in view model
     */
    private void observeViewModel() {
        // The new-categories flag is observed but its value is ignored.
        viewModel.getNewCategoriesData().observe(this, TvCategoriesFragment::onIgnored);
        // The view model sets the categories with setValue but posts the count, so
        // onCategoriesLoaded rebuilds the list before refreshAdapter runs.
        viewModel.getErrorData().observe(this, this::showMessageDialog);
        viewModel.getLoadingData().observe(this, this::updateLoading);
        viewModel.getSuppressedMessageData().observe(this, this::showErrorDialog);
        viewModel.getCategoriesData().observe(this, this::onCategoriesLoaded);
        viewModel.getCategoryCountData().observe(this, this::refreshAdapter);
    }

    /**
     * Empty live data listener
     * @param in value with no impact
     */
    private static void onIgnored(Boolean in) {
        // ignored
    }

    /**
     * Handles live data listener for the loading state
     * @param in parameter that states if loading is in progress
     */
    private void updateLoading(Boolean in) {
        // A null value counts as not loading and hides the indicator.
        if (in != null && in) {
            showLoading();
        } else {
            hideLoading();
        }
    }

    /**
     * Function that shows a non-cancelable dialog with the suppressed message
     * @param message string message to show
     */
    private void showErrorDialog(String message) {
        // The title is empty so the dialog shows only the suppressed message.
        Bundle args = new Bundle();
        args.putString("dialog_title", "");
        args.putString("dialog_message", message);
        final MessageDialogFragment messageDialogFragment
                = MessageDialogFragment.newInstance(args, new MessageDialogFragment.OnDialogButtonListener() {
            @Override
            public void onButtonClick(int which) {
                FragmentActivity activity = getActivity();
                // The dialog's button is the only way out: it refreshes home in a navigation
                // activity, otherwise it shows the home fragment through the navigator.
                if (activity instanceof BaseNavigationActivity) {
                    ((BaseNavigationActivity) activity).refreshHome();
                } else {
                    BusProvider.getNavigator().showFragment(
                            new HomePreferenceListener().createFragment(getSharedPreferences(),
                                    null, null), true, true, false
                    );
                }
            }
        });
        // Non-cancelable, so back or an outside tap cannot dismiss it without leaving the screen.
        messageDialogFragment.setCancelable(false);
        messageDialogFragment.show(getActivity().getSupportFragmentManager(), MessageDialogFragment.TAG);
    }

    /**
     * Method that handles newly loaded categories and shows cross promotion dialogs when needed
     * @param categoriesList loaded categories
     */
    private void onCategoriesLoaded(TvCategoriesList categoriesList) {
        preferences = getSharedPreferences();
        // First-view state is saved from the raw response before the list is copied and reordered.
        saveFirstViewState(categoriesList);
        this.categoriesList = categoriesList;
        categories.clear();
        // The view model emits a list only when it has at least one category, so the insert at
        // index 1 below has a valid position.
        categories.addAll(categoriesList.getCategories());
        Collections.sort(categories, new TvCategoryComparator());

        if (preferences.getBoolean("is_tv_cross_promo_active", false)
                && !categoriesList.isCrossPromoActive()
                && !TextUtils.isEmpty(categoriesList.getCrossPromoUrl())) {
            // The promo entry goes second, after the first sorted category; for example sorted A,
            // B, C becomes A, promo, B, C.
            categories.add(1, new TvCategory().createXpPromoCategory());

            // The launch count is stored as a string and parsed, so "3" or more passes and "2"
            // does not; the dialog also needs an attached activity.
            if (Integer.parseInt(UserProfile.getInstance().getLaunchCount()) >= 3
                    && getActivity() != null
                    && !ViewModelRegistry.get(ArcadeBonusState.class)
                    .isPromoDialogShown()) {
                // The shown flag is set before queuing, so later loads that read the same shared
                // state do not queue the dialog again.
                ViewModelRegistry.get(ArcadeBonusState.class).setPromoDialogShown(true);
                Bundle args = new Bundle();
                args.putInt("dialog_type", 0);
                args.putString("survey_url", categoriesList.getCrossPromoUrl());
                TvCrossPromoFragment fragment = new TvCrossPromoFragment();
                fragment.setArguments(args);
                // This dialog goes into the screen queue instead of being shown at once.
                ScreenQueue.getInstance().enqueue(fragment);
            }
        }

        // Independent of the check above: when the daily limit is reached, a second promo dialog
        // with a different type is shown right away.
        if (preferences.getBoolean("is_tv_cross_promo_active", false)
                && categoriesList.isDailyLimitReached()
                && !categoriesList.isCrossPromoActive()
                && !TextUtils.isEmpty(categoriesList.getCrossPromoUrl())) {
            Bundle args = new Bundle();
            args.putInt("dialog_type", 1);
            args.putString("survey_url", categoriesList.getCrossPromoUrl());
            TvCrossPromoFragment fragment = new TvCrossPromoFragment();
            fragment.setArguments(args);
            fragment.show(getActivity().getSupportFragmentManager(),
                    TvCrossPromoFragment.TAG);
        }
    }

    /**
     * Method that handles adapter setup and observing for category count in live data object
     * @param categoryCount integer value for category count
     */
    private void refreshAdapter(Integer categoryCount) {
        // A null, zero or negative count leaves the list as it is.
        if (categoryCount != null && categoryCount > 0) {
            // A non-empty list always gets a fresh adapter; an empty one reuses the current
            // adapter and only creates one if none exists. For example a count of 5 with five
            // sorted categories builds a new adapter and notifies it.
            if (categories.size() > 0 || categoriesAdapter == null) {
                categoriesAdapter = new TvCategoriesAdapter(getActivity(), categories, this);
                mRwCategories.setAdapter(categoriesAdapter);
            }
            categoriesAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Function that shows a dialog with an given message
     * @param message string message that will be passed to message dialog
     */
    private void showMessageDialog(String message) {
        FragmentActivity activity = getActivity();
        // A detached fragment has no fragment manager to show the dialog on, so the message is
        // dropped.
        if (activity != null) {
            Bundle args = new Bundle();
            args.putString("dialog_message", message);
            MessageDialogFragment messageDialogFragment
                    = MessageDialogFragment.newInstance(args, null);
            messageDialogFragment.show(activity.getSupportFragmentManager(), MessageDialogFragment.TAG);
        }
    }

    /**
     * Initialize the view model class
     */
    private void initCategoriesViewModel() {
        // The factory passes the activity and getViewType to the view model's private constructor;
        // the provider returns the same instance while this fragment's view model store lives.
        viewModel = ViewModelProviders.of(this,
                new TvCategoriesViewModel.Factory(((BaseActivity) getActivity()), getViewType()))
                .get(TvCategoriesViewModel.class);
    }

    /**
     * Method that saves all preferences related to first view
     * @param categoriesList list of all categories
     */
    private void saveFirstViewState(TvCategoriesList categoriesList) {
        TvFirstViewEver firstViewEver = categoriesList.getFirstViewEver();

        // Only a true value is written here; a false response leaves the stored first-view flag
        // unchanged.
        if (categoriesList.isFirstView()) {
            PreferencesHelper.saveFirstView(getActivity(), preferences, true);
        }

        if (firstViewEver != null) {
            firstViewEverAmount = firstViewEver.getIncentAmount();
            firstViewEverUrl = firstViewEver.getVideoUrl();

            SharedPreferences sharedPreferences = getSharedPreferences();

            // The amount is saved even when null, while the URL below is saved only when
            // non-empty.
            PreferencesHelper.saveFirstViewAmount(getActivity(), sharedPreferences, firstViewEverAmount);

            if (firstViewEverUrl != null && !TextUtils.isEmpty(firstViewEverUrl)) {
                PreferencesHelper.saveFirstViewUrl(getActivity(), sharedPreferences, firstViewEverUrl);
            }

            // The first view is pending while the response marks it incomplete.
            PreferencesHelper.saveFirstViewPending(getActivity(), sharedPreferences, !firstViewEver.isComplete());
        }
    }

    /**
     * Overriden function that handles click on a category holder and goes to respective activity
     * related to the clicked category
     *
     * @param category category model that contains category data
     * @param tag      string that tells if this is a cross promotion item or not
     */
    @Override
    public void onCategoryClicked(TvCategory category, String tag) {
        // The tag decides the branch; the category argument is used only in the player branch.
        if (tag.equals("xp_promo")) {
            Bundle bundle = new Bundle();
            bundle.putString("title_for_action_bar",
                    getActivity().getString(R.string.title_survey));
            bundle.putString("url", categoriesList.getCrossPromoUrl());
            bundle.putBoolean("EXTRA_LANDSCAPE_ENABLED_CHECK", true);
            bundle.putBoolean("extra_cancel_survey", true);
            bundle.putBoolean("EXTRA_BUTTON_INITIATED", true);
            bundle.putInt("app_channel_index", 3);
            BusProvider.getNavigator().showFragment(WebViewFragment.newInstance(bundle), false, true, true);
        } else {
            selectedCategory = category;
            // The ad waterfall is reset before the new category's tags are set, so the player
            // starts with this category's ads.
            AdWaterfall.getInstance().reset();
            AdWaterfall.getInstance().setAdTags(selectedCategory.buildAdTags());
            Bundle bundle = new Bundle();
            bundle.putParcelable(EXTRA_CATEGORY, selectedCategory);
            bundle.putParcelable(EXTRA_CATEGORIES_LIST, categoriesList);
            bundle.putString(EXTRA_FIRST_DAILY_EVER_AMOUNT, firstDailyEverAmount);

            Intent jwPlayerIntent = new Intent(getActivity(), JWPlayerActivity.class);
            // All values travel inside one nested bundle under a single extra, read back by the
            // player with the fragment's key constants.
            jwPlayerIntent.putExtra(EXTRA_BUNDLE_CATEGORY_INFO, bundle);
            startActivity(jwPlayerIntent);
        }
    }

    /**
     * The view binder also attaches this handler to the back button with a debouncing click
     * listener.
     */
    @OnClick(R.id.btn_back_to_list)
    public void onBackToListClicked() {
        // Navigates to the home path with the preference flags given here.
        DeepLinkRouter.navigateWithState(getActivity(), getSharedPreferences(),
                NavigationPath.Home.getPath(), new PreferenceFlags(true, true, false));
    }
}
