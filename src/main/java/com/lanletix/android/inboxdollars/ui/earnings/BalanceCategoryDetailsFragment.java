/*
 * Shows the earnings entries of one balance category as a list, with the category name and total
 * balance in a header. onInitialize gets the view model from its factory, sets up the views,
 * observes the view model's LiveData and then starts the load for the categoryId argument. Results
 * arrive through the observers: details refill the list the adapter shares, loading toggles the
 * progress indicator, and an error opens a message dialog. The title, balance and category id all
 * come from the fragment's arguments.
 */
package com.lanletix.android.inboxdollars.ui.earnings;

import androidx.lifecycle.ViewModelProviders;
import android.os.Bundle;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.MenuItem;
import android.widget.TextView;

import butterknife.Bind;

import com.lanletix.android.inboxdollars.R;
import com.lanletix.android.inboxdollars.models.BalanceDetail;
import com.lanletix.android.inboxdollars.models.CategoryDetailsList;
import com.lanletix.android.inboxdollars.ui.activities.BaseActivity;
import com.lanletix.android.inboxdollars.ui.activities.BaseNavigationActivity;

import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

import unnamed.BaseFragment;
import unnamed.MessageDialogFragment;

public class BalanceCategoryDetailsFragment extends BaseFragment {

    public static final String TAG = "BalanceCategoryDetailsFragment";
    private BalanceCategoryDetailsViewModel viewModel;
    /**
     * This same list instance is handed to the adapter, so showDetails edits it in place and then
     * notifies the adapter.
     */
    private List<BalanceDetail> details = new LinkedList<>();
    private BalanceCategoryAdapter adapter;

    @Bind(R.id.lv_category_list)
    RecyclerView mDetailsList;
    @Bind(R.id.balance_detail_txt_header)
    TextView txtTotalTitle;
    @Bind(R.id.balance_detail_txt_total_amount)
    TextView txtTotalAmount;

    public BalanceCategoryDetailsFragment() {
    }

    /**
     * The arguments are expected to hold categoryId, title_for_action_bar and balance, which
     * onInitialize and setupViews read.
     */
    public static BalanceCategoryDetailsFragment newInstance(Bundle bundle) {
        BalanceCategoryDetailsFragment fragment = new BalanceCategoryDetailsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public String getAnalyticsPage() {
        return getString(R.string.current_earnings_page_analytics);
    }

    @Override
    public String getLogTag() {
        return TAG;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_balance_category_details;
    }

    @Override
    public boolean handleOptionsItem(MenuItem item) {
        return false;
    }

    @Override
    public void onPageVisible() {

    }

    @Override
    public String getTitle() {
        return null;
    }

    @Override
    public void onInitialize() {
        // Scoped to this fragment, so the provider returns the same view model while the
        // fragment's store lasts, and the factory runs only when none exists yet.
        viewModel = ViewModelProviders.of(this,
                new BalanceCategoryDetailsViewModel.BalanceCategoryDetailsViewModelFactory((BaseActivity) getActivity(), getRequestId()))
                .get(BalanceCategoryDetailsViewModel.class);
        // Views and the adapter are set up before observing because showDetails calls
        // adapter.notifyDataSetChanged, and an observer can fire as soon as the fragment is
        // started.
        setupViews();
        observeViewModel();
        // A missing categoryId falls back to 0. getArguments() is used here without a null check,
        // so the arguments must be set, as newInstance does.
        viewModel.loadCategoryDetails(getArguments().getInt("categoryId", 0));
    }

    @Override
    public int getRequestId() {
        // Passed through the factory to the view model, which uses it as the request id for its
        // service call.
        return 33;
    }

    public void setupViews() {
        // The title and header are filled only inside a BaseNavigationActivity with arguments
        // present.
        if (getActivity() instanceof BaseNavigationActivity && getArguments() != null) {
            setTitle(getArguments().getString("title_for_action_bar"));
            // title_for_action_bar must be present because toUpperCase is called on it; a title of
            // "Surveys" reaches the format string as "SURVEYS", upper-cased in the default locale.
            txtTotalTitle.setText(String.format(getString(R.string.total_earnings_upper), getArguments().getString("title_for_action_bar").toUpperCase(Locale.getDefault())));
            // The balance is shown exactly as the string in the arguments, with no formatting.
            txtTotalAmount.setText(getArguments().getString("balance"));
        }

        adapter = new BalanceCategoryAdapter(details);
        mDetailsList.setLayoutManager(new LinearLayoutManager(getActivity()));
        mDetailsList.setAdapter(adapter);
    }

    private void observeViewModel(){
        // onEmpty does nothing, so an empty result leaves whatever rows the list already shows.
        viewModel.getEmpty().observe(this, BalanceCategoryDetailsFragment::onEmpty);
        viewModel.getErrorMessage().observe(this, this::showErrorDialog);
        viewModel.getLoading().observe(this, this::updateLoadingState);
        viewModel.getDetails().observe(this, this::showDetails);
    }

    private static void onEmpty(Boolean empty){

    }

    private void updateLoadingState(Boolean loading){
        // A null value counts as not loading.
        if(loading != null && loading){
            showProgress();
        } else {
            hideProgress();
        }
    }

    private void showDetails(CategoryDetailsList details){
        // Clearing first means a null result empties the list instead of keeping the old rows.
        this.details.clear();
        if(details != null){
            this.details.addAll(details.getDetails());
        }
        adapter.notifyDataSetChanged();
    }

    private void showErrorDialog(String message){
        FragmentActivity activity = getActivity();
        // Skipped when the fragment is detached, because the dialog needs the activity's fragment
        // manager.
        if(activity != null){
            Bundle bundle = new Bundle();
            bundle.putString("dialog_message", message);
            MessageDialogFragment.newInstance(bundle, null).show(activity.getSupportFragmentManager(), MessageDialogFragment.TAG);
        }
    }
}
