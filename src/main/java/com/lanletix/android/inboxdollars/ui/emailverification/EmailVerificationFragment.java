/*
 * Shows the screen that follows email verification. The title carries the verification bonus
 * amount in green, and the buttons depend on whether the profile survey is complete. initViews
 * gets a MemberStatusViewModel, logs an event, and formats the title. It then observes
 * gpsCompleted and asks the model to load member status. Each status update runs updateButtons,
 * which switches between one button and two. Every button and the close action route through
 * DeepLinkRouter to a different path with its own PreferenceFlags.
 */
package com.lanletix.android.inboxdollars.ui.emailverification;

import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProviders;

import butterknife.Bind;
import butterknife.OnClick;

import com.lanletix.android.inboxdollars.R;
import com.lanletix.android.inboxdollars.application.InboxDollarsApplication;
import com.lanletix.android.inboxdollars.ui.activities.BaseActivity;

import java.util.Locale;

import unnamed.PreferenceFlags;
import unnamed.AnalyticsTracker;
import unnamed.AppPreferences;
import unnamed.BaseFragment;
import unnamed.DeepLinkRouter;
import unnamed.NavigationPath;
import unnamed.ViewModelRegistry;

public class EmailVerificationFragment extends BaseFragment {
  @Bind(R.id.txt_title)
  TextView txtTitle;

  @Bind(R.id.txt_message)
  TextView txtMessage;

  @Bind(R.id.btn_take_your_survey)
  View btnTakeYourSurvey;

  @Bind(R.id.btn_take_survey)
  View btnTakeSurvey;

  @Bind(R.id.btn_explore_shopping)
  View btnExploreShopping;

  public MemberStatusViewModel viewModel;

  @Override
  public int getLayoutId() {
    return R.layout.fragment_email_verification_complete;
  }

  @Override
  public int getScreenId() {
    // This number is also passed as the categoryId in the view model factory in initViews.
    return 53;
  }

  @Override
  public String getTitle() {
    // No title or subtitle is given, matching the hidden toolbar.
    return null;
  }

  @Override
  public String getAnalyticsPageName() {
    return InboxDollarsApplication.instance.getString(R.string.email_verification_analytics_page_name);
  }

  @Override
  public void initViews() {
    // The fragment is the ViewModel owner, so the same MemberStatusViewModel survives
    // configuration changes while this fragment lives.
    viewModel = ViewModelProviders.of(this, new MemberStatusViewModel.MemberStatusFactory((BaseActivity) getActivity(), getScreenId())).get(MemberStatusViewModel.class);

    // log email_verify event on page loaded
    AnalyticsTracker.instance.logEvent2(requireActivity().getApplicationContext(), "email_verify");
    int rewardPoints = ViewModelRegistry.get(AppPreferences.class).getVerificationBonusAmount();
    // The bonus is divided by 100 and printed with two decimals after a dollar sign, so 250
    // becomes "$2.50". The default locale can change the decimal separator, for example to
    // "$2,50".
    String rewardPoints2 = String.format(Locale.getDefault(), "%s%.2f", "$",  (rewardPoints) / 100f);

    String title = getString(R.string.title_email_verification_complete, rewardPoints2);
    // highlight the reward amount inside the title
    SpannableString spannableString = new SpannableString(title);
    // The formatted amount is searched for inside the finished title. If the string resource does
    // not contain it, indexOf gives -1 and no colour is applied.
    int start = title.indexOf(rewardPoints2);
    if (-1 < start) {
      // SPAN_INCLUSIVE_EXCLUSIVE colours text inserted at the start of the range but not text
      // inserted at its end.
      spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.green)), start, start + rewardPoints2.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
    }
    txtTitle.setText(spannableString);

    // The observer is attached before the request is sent, so it receives the value posted when
    // the reply arrives.
    observeViewModel();

    // The result comes back asynchronously through the bus, not as a return value.
    viewModel.loadMemberStatus();
  }

  /**
   * Left empty, so a refresh reloads nothing on this screen.
   */
  @Override
  public void refreshData() {

  }

  /**
   * The bundle is stored as the fragment's arguments, but nothing in this class reads it.
   */
  public static EmailVerificationFragment newInstance(Bundle bundle) {
    EmailVerificationFragment fragment = new EmailVerificationFragment();
    fragment.setArguments(bundle);

    return fragment;
  }

  @Override
  public String getSubtitle() {
    return null;
  }

  private void observeViewModel() {
    // With the fragment as lifecycle owner, updates are delivered only while it is started, and
    // the observer is removed when it is destroyed.
    viewModel.getGpsCompleted().observe(this, this::updateButtons);
  }

  /**
   * Null is treated like false, so a missing status shows the incomplete layout.
   */
  public void updateButtons(Boolean isFirstZoneComplete) {
    // All three buttons are hidden first, so each call shows only the buttons its case needs,
    // whatever an earlier call made visible.
    btnTakeYourSurvey.setVisibility(View.GONE);
    btnTakeSurvey.setVisibility(View.GONE);
    btnExploreShopping.setVisibility(View.GONE);

    if (null == isFirstZoneComplete || !isFirstZoneComplete) {
      btnTakeYourSurvey.setVisibility(View.VISIBLE);
      // The incomplete message is parsed as HTML, while the complete message is set as plain text.
      txtMessage.setText(Html.fromHtml(getString(R.string.message_email_verification_profile_incomplete)));
    } else {
      btnTakeSurvey.setVisibility(View.VISIBLE);
      btnExploreShopping.setVisibility(View.VISIBLE);
      txtMessage.setText(getString(R.string.message_email_verification_profile_complete));
    }
  }

  @OnClick(R.id.btn_close)
  public void onCloseClicked() {
    // Close goes to Home. It differs from the button handlers only in its path and its flags.
    DeepLinkRouter.navigateWithState(getActivity(), getPreferences(), NavigationPath.Home.getPath(),
        new PreferenceFlags(true, true, false));
  }

  @OnClick(R.id.btn_take_your_survey)
  public void onTakeYourSurveyClicked() {
    DeepLinkRouter.navigateWithState(getActivity(), getPreferences(), NavigationPath.ProfileSurvey.getPath(),
        new PreferenceFlags(true, true, true));
  }

  @OnClick(R.id.btn_take_survey)
  public void onTakeSurveyClicked() {
    DeepLinkRouter.navigateWithState(getActivity(), getPreferences(), NavigationPath.Surveys.getPath(),
        new PreferenceFlags(false, true, true));
  }

  @OnClick(R.id.btn_explore_shopping)
  public void onExploreShoppingClicked() {
    DeepLinkRouter.navigateWithState(getActivity(), getPreferences(), NavigationPath.ShopCenter.getPath(),
        new PreferenceFlags(false, true, true));
  }

  @Override
  public boolean showsToolbar() {
    return false;
  }

  @Override
  public boolean showsBackButton() {
    return false;
  }

  @Override
  public boolean onMenuItemClicked(MenuItem item) {
    return false;
  }

  @Override
  public boolean showsOptionsMenu() {
    return false;
  }
}
