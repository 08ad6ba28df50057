/*
 * Shows the user's balance as a pie chart with totals, lists earnings by category, recent activity
 * and payment history, and toggles a list of pending earnings. Once setUpViewModel has subscribed
 * to the view model's LiveData, each balance update refreshes the total, the payout buttons and
 * the switcher, then asks for categories. Their arrival rebuilds the pie chart and either opens
 * the pending list or loads the category spinner. The balance, balanceCategories, pendingEarnings
 * and categorizedEarnings fields carry state between these callbacks. Buttons open web pages by
 * passing a WebViewFragment to the bus.
 */
package com.lanletix.android.inboxdollars.ui.earnings;

import androidx.lifecycle.ViewModelProviders;
import android.graphics.Paint;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import butterknife.Bind;
import butterknife.OnClick;

import com.lanletix.android.inboxdollars.R;
import com.lanletix.android.inboxdollars.application.InboxDollarsApplication;
import com.lanletix.android.inboxdollars.models.BalanceCategoriesList;
import com.lanletix.android.inboxdollars.models.BalanceCategory;
import com.lanletix.android.inboxdollars.models.CommonEarningsModel;
import com.lanletix.android.inboxdollars.models.PaymentHistory;
import com.lanletix.android.inboxdollars.models.PendingEarning;
import com.lanletix.android.inboxdollars.models.RecentEarnings;
import com.lanletix.android.inboxdollars.ui.activities.BaseActivity;
import com.lanletix.android.inboxdollars.ui.fragments.WebViewFragment;
import com.lanletix.android.inboxdollars.ui.views.EarningsPieChart;
import com.lanletix.android.inboxdollars.ui.views.RobotoTextView;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.ApiConfig;
import unnamed.NumberExtensionsKtKt;
import unnamed.ArcadeLoader;
import unnamed.BaseFragment;
import unnamed.CategoryColorMap;
import unnamed.AppUtils;
import unnamed.AccountStore;
import unnamed.MessageDialogFragment;
import unnamed.BusProvider;
import unnamed.ViewModelRegistry;

public class EarningsTrackerFragment extends BaseFragment {
  public static final String TAG = EarningsTrackerFragment.class.getSimpleName();
  /**
   * Argument key: when true and at least one pending earning exists, the first categories load
   * opens the pending list instead of the category view.
   */
  public static final String EXTRA_SHOW_TRACKER_FIRST = "should_show_tracker_first";
  /**
   * Payout threshold in dollars: below it Request Payment is disabled, Payment Options is shown
   * and the pie chart gets an unearned slice.
   */
  private static final double MIN_PAYOUT_AMOUNT = 30.00;
  @Bind(R.id.switcher)
  ViewSwitcher switcher;
  @Bind(R.id.current_earnings_list)
  RecyclerView currentEarningsCategories;
  @Bind(R.id.rw_pending_earnings)
  RecyclerView pendingEarningsList;
  @Bind(R.id.grp_earnings_tracker)
  View grpEarningsTracker;
  @Bind(R.id.grp_earnings_list)
  View grpEarningsList;
  @Bind(R.id.btn_earnings_tracker)
  TextView btnEarningsTracker;
  @Bind(R.id.spinner)
  Spinner spCategories;
  @Bind(R.id.btn_amounts_request_payment)
  View btnRequestPayment;
  @Bind(R.id.btn_amounts_payment_options)
  View btnPaymentOptions;
  @Bind(R.id.earnings_pie_chart)
  EarningsPieChart earningsPieChart;
  @Bind(R.id.tv_chart_total)
  RobotoTextView tvChartTotal;
  @Bind(R.id.tv_tracked_earnings)
  TextView tvTrackedEarnings;
  @Bind(R.id.tv_available_earnings)
  TextView tvAvailableEarnings;

  private EarningsTrackerViewModel viewModel;
  /**
   * Keys are the spinner labels, values are the rows shown for that label. The spinner is filled
   * from keySet, so entry order follows HashMap ordering rather than insertion order.
   */
  private Map<String, List<CommonEarningsModel>> categorizedEarnings = new HashMap<>();
  /**
   * Formatted balance as delivered by the view model. It is parsed with parseAmount wherever a
   * number is needed.
   */
  private String balance = "$0.00";
  private List<PendingEarning> pendingEarnings = new ArrayList<>();
  /**
   * Starts empty. populateCategories accepts new data only while this holds no categories or the
   * spinner is empty.
   */
  private BalanceCategoriesList balanceCategories = new BalanceCategoriesList();

  public static EarningsTrackerFragment newInstance(Bundle data) {
    EarningsTrackerFragment fragment = new EarningsTrackerFragment();
    fragment.setArguments(data);
    return fragment;
  }

  @Override
  public int getLayoutId() {
    return R.layout.fragment_earnings_tracker;
  }

  @Override
  public int getChannelIndex() {
    // The same 33 is passed to the view model factory and placed in the web view arguments below.
    return 33;
  }

  @Override
  public void onDataRefresh() {

  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    new ArcadeLoader(this, false);

    // The earnings list takes the parent's height minus 300dp for the other views
    int height = ((View) getView().getParent()).getMeasuredHeight() - AppUtils.dpToPx(300);
    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height);
    grpEarningsList.setLayoutParams(params);
  }

  @Override
  public String getAnalyticsScreenName() {
    return getString(R.string.current_earnings_page_analytics);
  }

  @Override
  public void setUpViewModel() {
    // The factory receives the activity and channel index. ViewModelProviders.of(this) scopes the
    // model to this fragment, so it outlives configuration changes.
    viewModel = ViewModelProviders.of(this, new EarningsTrackerViewModel.ActivityFactory((BaseActivity) getActivity(),getChannelIndex())).get(EarningsTrackerViewModel.class);
    LinearLayoutManager llm = new LinearLayoutManager(getActivity());
    llm.setOrientation(LinearLayoutManager.VERTICAL);
    // The pending list gets its layout manager only here; its adapter is replaced each time the
    // list is opened.
    pendingEarningsList.setLayoutManager(llm);

    observeViewModel();
  }


  /**
   * Example: "$45.10" parses to 45.1, so the tracker group shows, child 0 is displayed and
   * categories are requested. "$0.00" shows child 1 instead. The child checks matter because
   * showNext and showPrevious step and wrap, so repeated calls would otherwise flip the switcher
   * back.
   */
  public void updateBalanceDisplay() {
    tvChartTotal.setText(balance);
    double amount = viewModel.parseAmount(balance);

    if (0 < amount) {
      showTrackerGroup();
      if (switcher.getDisplayedChild() != 0) {
        switcher.showPrevious();
      }
      //Disable button Request Payment for earnings below MIN_PAYOUT_AMOUNT
      updateRequestPaymentButton(amount);
      // The spinner is rebuilt from whatever categorizedEarnings already holds, before the new
      // categories arrive.
      setUpCategoryViews();
      viewModel.loadBalanceCategories();
    } else if (switcher.getDisplayedChild() == 0) {
      switcher.showNext();
    }
  }

  private void observeViewModel() {
    viewModel.getBalance().observe(this, this::onBalanceChanged);
    // Session-expired values are observed but discarded.
    viewModel.getSessionExpired().observe(this, EarningsTrackerFragment::ignoreBoolean);
    viewModel.getErrorMessage().observe(this, this::showErrorDialog);
    // Loading true shows the tracker group, false or null hides it. getNoPendingEarnings drives
    // the same group, so whichever emits last decides.
    viewModel.getLoading().observe(this, this::handleTrackerVisibility);
    viewModel.getCategoriesData().observe(this, this::populateCategories);
    viewModel.getCategoriesTotal().observe(this,this::setAvailableEarningsText);
    viewModel.getPendingTotal().observe(this,this::setTrackedEarningsText);
    viewModel.getNoPendingEarnings().observe(this, this::setTrackerGroupVisible);
  }

  private void onBalanceChanged(String balance) {
    this.balance = balance;
    updateBalanceDisplay();
  }

  private void handleTrackerVisibility(Boolean isVisible) {
    if (isVisible != null && isVisible.booleanValue()) {
      showTrackerGroup();
    } else {
      hideTrackerGroup();
    }
  }

  private void populateCategories(BalanceCategoriesList data) {
    // Later emissions are ignored once categories are loaded and the spinner has entries. Opening
    // the pending list leaves one spinner entry, so it also blocks reloads.
    if(balanceCategories.getCategories().size() == 0 || spCategories.getAdapter() == null || spCategories.getAdapter().getCount() == 0) {
      if (data != null) {
        balanceCategories = data;
        // The pending earnings are copied into a new list, so the adapter's list is separate from
        // the model's list.
        pendingEarnings = new ArrayList<>(data.getPendingEarnings());
      }
      updatePieChart(data.getCategories());
      // Only the requested first open shows pending earnings; otherwise hideTrackedEarnings runs,
      // which also builds the category entries.
      if(getArguments() != null && getArguments().getBoolean(EXTRA_SHOW_TRACKER_FIRST, false) && hasTrackedEarnings()) {
        changeTrackedEarningsVisibility();
      } else {
        hideTrackedEarnings();
      }
    }
  }

  private void setAvailableEarningsText(String text) {
    tvAvailableEarnings.setText(text);
  }
  private void setTrackedEarningsText(String text) {
    tvTrackedEarnings.setText(text);
    // The OR keeps the existing paint flags while adding the underline.
    tvTrackedEarnings.setPaintFlags(tvTrackedEarnings.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
  }

  private void setTrackerGroupVisible(Boolean noPendingEarnings) {
    // A null value counts as having pending earnings, so the group is shown.
    if(noPendingEarnings != null && noPendingEarnings) {
      grpEarningsTracker.setVisibility(View.GONE);
    } else {
      grpEarningsTracker.setVisibility(View.VISIBLE);
    }
  }

  private void showTrackerGroup() {
    grpEarningsTracker.setVisibility(View.VISIBLE);
  }

  private void hideTrackerGroup() {
    grpEarningsTracker.setVisibility(View.GONE);
  }

  private void showErrorDialog(String errorMessage) {
    FragmentActivity fragmentActivity = getActivity();
    if (fragmentActivity != null) {
      Bundle messageArgs = new Bundle();
      messageArgs.putString("dialog_message", errorMessage);
      MessageDialogFragment.newInstance(messageArgs, null)
              .show(fragmentActivity.getSupportFragmentManager(), MessageDialogFragment.TAG);
    }
  }

  private void updateRequestPaymentButton(double amount) {
    // Example: 29.99 gives a disabled grey Request Payment and a visible Payment Options button;
    // 30.00 enables the first and hides the second.
    btnRequestPayment.setEnabled(MIN_PAYOUT_AMOUNT <= amount);

    btnRequestPayment.setBackgroundResource(MIN_PAYOUT_AMOUNT <= amount ?
            R.drawable.selector_inbox_dollars_btn : R.drawable.selector_inbox_dollars_grey_btn);

    btnPaymentOptions.setVisibility(MIN_PAYOUT_AMOUNT <= amount ? View.GONE : View.VISIBLE);
  }

  /**
   * Called on every reload of the entries. It fills the spinner from the map's labels, and
   * choosing a label swaps the rows adapter.
   */
  private void setUpCategoryViews() {
    currentEarningsCategories.setLayoutManager(new LinearLayoutManager(getActivity()));
    currentEarningsCategories.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getActivity()).build());

    ArrayAdapter<String> categoryAdapter = new ArrayAdapter<>(getActivity(), R.layout.spinner_item, categorizedEarnings.keySet().toArray(new String[0]));
    categoryAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    spCategories.setAdapter(categoryAdapter);
    spCategories.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        if (grpEarningsList.getVisibility() != View.GONE) {
          hideTrackedEarnings();
        }
        // Returning false lets the spinner still handle the touch and open its dropdown after the
        // pending list closes.
        return false;
      }
    });
    spCategories.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The label maps back to its rows through categorizedEarnings; a label missing from the
        // map gives the adapter a null list.
        String selectedCategory = parent.getAdapter().getItem(position).toString();
        CurrentEarningsCategoriesAdapter adapter = new CurrentEarningsCategoriesAdapter(getActivity(), categorizedEarnings.get(selectedCategory), getSharedPreferences());
        currentEarningsCategories.setAdapter(adapter);
      }

      @Override
      public void onNothingSelected(AdapterView<?> parent) {

      }
    });
  }


  /**
   * Slice sizes are in cents. Categories under 2% of the balance merge into one lumped slice,
   * added first. Then come the remaining categories that have a color, then an unearned slice up
   * to the payout threshold. Example: balance 20.00 gives a threshold of 0.40. Categories A 19.70
   * and B 0.30 give slices of 30 (lumped), 1970 (A) and 1000 (unearned). A category of 2% or more
   * with no color gets no slice.
   */
  private void updatePieChart(List<BalanceCategory> categories) {
    earningsPieChart.clearSlices();
    List<BalanceCategory> reversedList = new ArrayList<>(categories);
    Collections.reverse(reversedList);
    double totalAmount = viewModel.parseAmount(balance);
    double twoPercent = (totalAmount / 100) * 2f;
    double amountToGroup = 0;

    for (BalanceCategory category : reversedList) {
      double categoryAmount = viewModel.parseAmount(category.getBalance());

      if (categoryAmount < twoPercent) {
        amountToGroup += categoryAmount;
      }
    }

    if (amountToGroup != 0.0) {
      earningsPieChart.addSlice("", Math.round(amountToGroup * 100), ContextCompat.getColor(getActivity(), R.color.earnings_lumped));
    }

    // Walking the reversed list backwards restores the categories' original order.
    for (int i = reversedList.size() - 1; i >= 0; i--) {
      BalanceCategory category = reversedList.get(i);

      double categoryAmount = viewModel.parseAmount(category.getBalance());

      if (CategoryColorMap.getColors().get(category.getCategory()) != null && categoryAmount >= twoPercent) {
        earningsPieChart.addSlice("", Math.round(categoryAmount * 100), CategoryColorMap.getColors().get(category.getCategory()));
      }
    }

    if (totalAmount < MIN_PAYOUT_AMOUNT) {
      earningsPieChart.addSlice("", Math.round((MIN_PAYOUT_AMOUNT - totalAmount) * 100), ContextCompat.getColor(getActivity(), R.color.earnings_unearned));
    }

    // Requests a redraw so the new slices appear.
    earningsPieChart.invalidate();
  }

  /**
   * Rebuilds all three groups from data, skipping any entry whose conversion throws. If
   * getCategories is null the map stays empty and so does the spinner.
   */
  private void loadCategoryEntries(BalanceCategoriesList data) {
    categorizedEarnings.clear();
    if (data.getCategories() != null) {
      List<CommonEarningsModel> recentEarnings = new ArrayList<>();
      List<CommonEarningsModel> earningsByCategory = new ArrayList<>();
      List<CommonEarningsModel> paymentHistory = new ArrayList<>();

      if (data.getRecentEarnings().size() > 0) {
        for (RecentEarnings recentEarning : data.getRecentEarnings()) {
          try {
            recentEarnings.add(new CommonEarningsModel(recentEarning.getLabel(), recentEarning.getAmount(), false));
          } catch (Exception e) {
            // Entries that fail to convert are skipped
          }
        }
      }
      // Each group is stored even when empty, so its label still appears in the spinner.
      categorizedEarnings.put(getString(R.string.recent_earnings_activity), recentEarnings);

      if (data.getCategories().size() > 0) {
        for (BalanceCategory category : data.getCategories()) {
          try {
            Integer color = CategoryColorMap.getColors().get(category.getCategory());
            if(color == null) {
              // Categories without their own color take the Miscellaneous Earnings color.
              color = CategoryColorMap.getColors().get("Miscellaneous Earnings");
            }
            earningsByCategory.add(new CommonEarningsModel(category.getCategory(),
                    category.getBalance(),
                    true,
                    category.isDetailsAvailable(),
                    category.getId(),
                    color));
          } catch (Exception e) {
            // Entries that fail to convert are skipped
          }
        }
      }

      categorizedEarnings.put(getString(R.string.earnings_by_category), earningsByCategory);

      if (data.getPaymentHistory().size() > 0) {
        for (PaymentHistory payment : data.getPaymentHistory()) {
          try {
            paymentHistory.add(new CommonEarningsModel(payment.getLabel(), payment.getAmount(), false));
          } catch (Exception e) {
            // Entries that fail to convert are skipped
          }
        }
      }

      categorizedEarnings.put(getString(R.string.payment_history), paymentHistory);
    }
    setUpCategoryViews();
  }

  @OnClick(R.id.btn_take_survey)
  public void onTakeSurveyClicked() {
    Bundle args = new Bundle();

    args.putString("title_for_action_bar", "Survey");
    // The session token from AccountStore is inserted directly into the survey URL path.
    String session = ViewModelRegistry.get(AccountStore.class).getSession();
    // URL form: BASE_URL + "/" + session + SURVEY_SUFFIX, the session path form RemoteConfig.buildUrl uses.
    args.putString("url", ApiConfig.BASE_URL + "/" + session + ApiConfig.SURVEY_SUFFIX);
    args.putBoolean("EXTRA_LANDSCAPE_ENABLED_CHECK", true);
    args.putBoolean("extra_cancel_survey", true);
    args.putBoolean("EXTRA_BUTTON_INITIATED", true);
    args.putInt("app_channel_index", 33);

    BusProvider.getInstance().showFragment(WebViewFragment.newInstance(args), false, true, true);
  }

  @OnClick({R.id.btn_amounts_request_payment, R.id.btn_amounts_payment_options, R.id.btn_initial_payment_options})
  public void onPaymentOptionsClicked() {
    // The analytics event is logged under the screen name before the payment page opens.
    viewModel.trackEvent(getAnalyticsScreenName());
    Bundle arguments = new Bundle();
    // Unlike the survey URL, this one keeps a literal session placeholder in the path and sets the
    // requires-session flag instead of inserting the session here.
    arguments.putString("url", ApiConfig.BASE_URL + "/_{{session}}_" + ApiConfig.PAYMENT_PATH);
    arguments.putString("title_for_action_bar", getString(R.string.request_payment));
    arguments.putBoolean("EXTRA_REQUIRES_SESSION", true);
    arguments.putInt("app_channel_index", 33);
    BusProvider.getInstance().showFragment(WebViewFragment.newInstance(arguments), false, true, true);
  }

  @OnClick(R.id.btn_earnings_tracker)
  public void changeTrackedEarningsVisibility() {
    // A GONE list means the pending earnings are closed, so the click opens them; any other state
    // closes them.
    if (grpEarningsList.getVisibility() == View.GONE) {
      showTrackedEarnings();
    } else {
      hideTrackedEarnings();
    }
  }

  @OnClick(R.id.grp_tracked_earnings)
  public void showTrackedEarnings() {
    // Opens only when closed and at least one pending earning exists; otherwise the click does
    // nothing. Opening shows a single "earnings by category" spinner entry and empties the
    // category rows and map. hideTrackedEarnings rebuilds them.
    if (grpEarningsList.getVisibility() == View.GONE && hasTrackedEarnings()) {
      grpEarningsList.setVisibility(View.VISIBLE);
      btnEarningsTracker.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.white_arrow_up, 0);
      EarningsTrackerAdapter pendingEarningsAdapter = new EarningsTrackerAdapter(getActivity(), pendingEarnings);
      pendingEarningsList.setAdapter(pendingEarningsAdapter);
      pendingEarningsAdapter.notifyDataSetChanged();

      ArrayList<String> defaultCatList = new ArrayList<>(Arrays.asList(getString(R.string.earnings_by_category)));
      spCategories.setAdapter(new ArrayAdapter<>(getActivity(), R.layout.spinner_item, defaultCatList));

      categorizedEarnings.clear();
      currentEarningsCategories.setAdapter(new CurrentEarningsCategoriesAdapter(getActivity(), new ArrayList<>(), getSharedPreferences()));
    }
  }

  /**
   * Closing resets the arrow and reloads category entries from the last accepted
   * balanceCategories.
   */
  private void hideTrackedEarnings() {
    btnEarningsTracker.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.white_arrow_down, 0);
    grpEarningsList.setVisibility(View.GONE);
    loadCategoryEntries(balanceCategories);
  }

  private boolean hasTrackedEarnings() {
    // Null-safe check: both a null model and a null pending list count as having nothing tracked.
    return balanceCategories != null && balanceCategories.getPendingEarnings() != null && balanceCategories.getPendingEarnings().size() > 0;
  }

  @Override
  public boolean onMenuItemSelected(MenuItem menuItem) {
    return false;
  }

  @Override
  public String getTitle() {
    return InboxDollarsApplication.appContext.getString(R.string.current_earnings);
  }

  @Override
  public String getFragmentTag() {
    return TAG;
  }

  /**
   * No-op observer for the session-expired LiveData.
   */
  private static void ignoreBoolean(Boolean value) {
  }

}
