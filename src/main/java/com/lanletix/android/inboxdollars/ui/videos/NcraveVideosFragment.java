/*
 * Shows a videos screen where the user asks for an ad, with the ad work delegated to a view model
 * scoped to the host activity. initialize gets the view model, subscribes to its LiveData and
 * starts loadAd; the get-started button then calls showAd. Error messages from the view model, and
 * each onResume, lead to showAdStateError, which picks a dialog from the current ad state.
 * Dismissing the generic failure dialog navigates to the home screen. reset starts a new load
 * while the view exists.
 */
package com.lanletix.android.inboxdollars.ui.videos;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.Bind;
import butterknife.OnClick;

import com.lanletix.android.inboxdollars.R;
import com.lanletix.android.inboxdollars.ui.activities.BaseActivity;

import unnamed.AdState;
import unnamed.BaseFragment;
import androidx.annotation.Nullable;
import unnamed.MessageDialogFragment;
import unnamed.DeepLinkRouter;
import unnamed.PreferenceFlags;
import unnamed.NavigationPath;
import unnamed.NcraveViewModel;
import unnamed.ArcadeLoader;
import androidx.lifecycle.ViewModelProviders;

public class NcraveVideosFragment extends BaseFragment {

    public static final String TAG = NcraveVideosFragment.class.getSimpleName();

    @Bind(R.id.txt_description)
    public TextView txtDescription;
    private NcraveViewModel viewModel;

    /**
     * The bundle becomes the fragment arguments, so it is kept across fragment re-creation.
     */
    public static NcraveVideosFragment newInstance(Bundle bundle) {
        NcraveVideosFragment ncraveVideosFragment = new NcraveVideosFragment();
        ncraveVideosFragment.setArguments(bundle);
        return ncraveVideosFragment;
    }

    /**
     * FAILURE shows the generic error and goes home on dismiss; NOT_FOUND shows the no-ads text
     * and dismissing does nothing more; SUCCESS, any other state or a null state shows no dialog.
     */
    private void showAdStateError() {
        AdState adState = viewModel.getAdState();
        if (adState != null) {
            switch (adState) {
                case FAILURE:
                    showErrorDialog(getString(R.string.error_ncrave_generic), () -> openHomeScreen());
                    break;
                case NOT_FOUND:
                    showErrorDialog(getString(R.string.error_ncrave_no_ads), () -> {
                    });
                    break;
                case SUCCESS:
                default:
                    break;
            }
        }
    }

    /**
     * Each observer is tied to the fragment's lifecycle, so it only receives values while the
     * fragment is started.
     */
    private void observeViewModel() {
        viewModel.getIsLoading().observe(this, aBoolean -> {
        });

        viewModel.getIsReady().observe(this, ads -> {
        });

        viewModel.getPendingReward().observe(this, offer -> {
        });

        viewModel.getErrorMessage().observe(this, this::onViewModelMessage);
    }

    private void openHomeScreen() {
        DeepLinkRouter.navigateWithState(getActivity(), getSourceName(), NavigationPath.Home.getPath(), new PreferenceFlags(false, true,
                false));
    }

    /**
     * The message text is not shown; the dialog text comes from the ad state read in
     * showAdStateError.
     */
    private void onViewModelMessage(String message) {
        showAdStateError();
    }

    /**
     * Returns without a dialog when the fragment has no activity. A null or empty message falls
     * back to the generic error text. The dialog cannot be cancelled, so onDismissListener runs
     * only through the dialog's own dismiss callback.
     */
    private void showErrorDialog(String message, final Runnable onDismissListener) {
        FragmentActivity ctx = getActivity();
        if (ctx == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("dialog_message", TextUtils.isEmpty(message) ? getString(R.string.error_ncrave_generic) : message);
        MessageDialogFragment fragment = MessageDialogFragment.newInstance(bundle, i -> onDismissListener.run());
        fragment.setCancelable(false);
        fragment.show(ctx.getSupportFragmentManager(), MessageDialogFragment.TAG);
    }

    @Override
    public String getFragmentTag() {
        return TAG;
    }

    @Override
    public String getAnalyticsPageName() {
        return getString(R.string.ncrave_videos_page_analytics);
    }

    @Override
    public String getTitle() {
        return getString(R.string.videos);
    }

    @Override
    public void initialize() {
        // The cast requires the host activity to be a BaseActivity.
        BaseActivity activity = (BaseActivity) this.getActivity();
        if (viewModel == null && activity != null) {
            // The key is the activity's hashCode as a string, so later initialize calls in the
            // same activity reuse one view model; the factory receives request code 50 from
            // getRequestCode.
            viewModel = ViewModelProviders.of(activity,
                    new NcraveViewModel.Factory(activity, getRequestCode()))
                    .get(Integer.toString(activity.hashCode()), NcraveViewModel.class);
        }
        // Observing and loading wait until the fragment has a view; without one, initialize only
        // creates the view model.
        if (viewModel != null && getView() != null) {
            observeViewModel();
            viewModel.loadAd();
        }
    }

    @Override
    public void onPageReady() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // On return to the screen, a FAILURE or NOT_FOUND state still held by the view model shows
        // its dialog again.
        if (viewModel != null) {
            showAdStateError();
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        new ArcadeLoader(this, false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_ncrave_videos;
    }

    @Override
    public int getRequestCode() {
        return 50;
    }

    @OnClick(R.id.btn_get_started)
    public void requestAd() {
        // Requires initialize to have set viewModel first.
        viewModel.showAd();
    }

    @Override
    public void reset() {
        // Precondition: viewModel must already exist, because only the view is checked here.
        if (getView() != null) {
            viewModel.loadAd();
        }
    }

    @Override
    public boolean handleMenuItem(MenuItem item) {
        // Returning false leaves every menu item unhandled, so other handlers may consume it.
        return false;
    }
}
