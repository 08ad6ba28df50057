package unnamed;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.lanletix.android.inboxdollars.R;
import com.lanletix.android.inboxdollars.application.InboxDollarsApplication;
import com.lanletix.android.inboxdollars.models.Survey;
import com.lanletix.android.inboxdollars.models.SurveysList;
import com.lanletix.android.inboxdollars.navigation.events.FragmentShownEvent;
import com.lanletix.android.inboxdollars.navigation.events.SlideshowClosedEvent;
import com.lanletix.android.inboxdollars.navigation.events.SlideshowEarningsShownEvent;
import com.lanletix.android.inboxdollars.networking.events.BalanceByCategoryEvent;
import com.lanletix.android.inboxdollars.networking.events.HomeInfoLoadedEvent;
import com.lanletix.android.inboxdollars.networking.events.PlutoSwitchEvent;
import com.lanletix.android.inboxdollars.networking.events.ScanSenseLocationsEvent;
import com.lanletix.android.inboxdollars.networking.events.SurveysEvent;
import com.lanletix.android.inboxdollars.ui.activities.BaseActivity;
import com.lanletix.android.inboxdollars.ui.fragments.WebViewFragment;
import com.lanletix.android.inboxdollars.ui.more.MoreFragment;
import com.lanletix.android.inboxdollars.ui.paidemail.PaidEmailFragment;
import com.squareup.otto.Subscribe;

import java.lang.ref.WeakReference;
import java.util.Locale;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Base for screens that sit in the shared action bar and bus. Subclasses supply the layout,
 * titles, request code and loading; this class keeps the menu action views, the visible state and
 * the bus subscriptions in step with the lifecycle.
 */
public abstract class BaseFragment extends Fragment implements PlutoSwitchTarget, Callback {
  public boolean handled = false;
  public String title;
  public boolean loaded = false;
  public SharedPreferences preferences;

  public PlutoSwitchListener busSubscriber;
  public EarningsMenuHandler earningsHandler;
  public FragmentEventSubscriber eventSubscriber;

  /**
   * Subscribes to the bus with weak references only, so its registration does not keep the
   * fragment or its menu alive. It registers itself on construction, and release() must be called
   * exactly once.
   */
  public static class EarningsMenuHandler {

    public WeakReference<BaseFragment> fragmentRef;
    public WeakReference<Menu> menuRef;
    public boolean earningsAnimated = false;

    public EarningsMenuHandler(BaseFragment fragment) {
      fragmentRef = new WeakReference<>(fragment);
      BusProvider.getBus().register(this);
    }

    /**
     * Otto throws IllegalArgumentException when unregistering an object that is not registered, so
     * a second release() call would fail.
     */
    public void release() {
      BusProvider.getBus().unregister(this);
      fragmentRef.clear();
      if (menuRef != null) {
        menuRef.clear();
      }
    }

    public void setMenu(Menu menu) {
      menuRef = new WeakReference<>(menu);
    }

    @Subscribe
    public void onSlideshowClosed(SlideshowClosedEvent event) {
      // Only the fragment the user can see updates the label. The stored balance is shown, with
      // "$0.00" when none is stored.
      if (fragmentRef.get() != null && fragmentRef.get().getUserVisibleHint() && menuRef != null && menuRef.get() != null) {
        MenuItem item = menuRef.get().findItem(R.id.menu_earnings);

        if (item != null) {
          TextView txtEarnings = item.getActionView()
              .findViewById(R.id.txt_earnings);

          txtEarnings.setText(InboxDollarsApplication.instance.getPreferences().getString("balance", "$0.00"));
        }
      }
    }

    @Subscribe
    public void onSlideshowEarningsShown(SlideshowEarningsShownEvent event) {
      // The count-up runs at most once per handler, even if the event repeats. The value goes from
      // 0 to 30 over 1000 ms. A frame value of 15.0 prints "$15.00" in locales that use a dot, and
      // "$15,00" in locales that use a comma.
      if (!earningsAnimated && fragmentRef.get() != null && fragmentRef.get().getUserVisibleHint()) {
        earningsAnimated = true;
        ValueAnimator va = ValueAnimator.ofFloat(0.0f, 30.00f);
        int mDuration = 1000;
        va.setDuration(mDuration);
        va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
          @SuppressLint("SetTextI18n")
          public void onAnimationUpdate(ValueAnimator animation) {
            // The menu is checked again on every frame because it can be rebuilt or collected
            // while the animation runs.
            if (menuRef != null && menuRef.get() != null) {
              MenuItem item = menuRef.get().findItem(R.id.menu_earnings);

              if (item != null) {
                TextView txtEarnings = item.getActionView()
                    .findViewById(R.id.txt_earnings);

                txtEarnings.setText(String.format(Locale.getDefault(), "$%.2f", (Float) animation.getAnimatedValue()));
              }
            }
          }
        });
        va.start();
      }
    }
  }

  /**
   * Turns data events into invalidateOptionsMenu on the visible fragment. That reruns
   * onPrepareOptionsMenu, which redraws the action views from preferences.
   */
  public static class FragmentEventSubscriber {
    public WeakReference<BaseFragment> fragmentRef;

    public FragmentEventSubscriber(BaseFragment fragment) {
      fragmentRef = new WeakReference<>(fragment);
      BusProvider.getBus().register(this);
    }

    public void release() {
      BusProvider.getBus().unregister(this);
      fragmentRef.clear();
    }

    @Subscribe
    public void onBalanceByCategoryEvent(BalanceByCategoryEvent event) {
      // An event without a response or balances is ignored.
      if (event != null && event.getResponse() != null && event.getResponse().getBalances() != null) {
        BaseFragment fragment = fragmentRef.get();
        if (fragment != null && fragment.getUserVisibleHint()) {
          Activity a = fragment.getActivity();
          if (a != null) {
            a.invalidateOptionsMenu();
          }
        }
      }
    }

    @Subscribe
    public void onBasicInfoLoaded(HomeInfoLoadedEvent event) {
      BaseFragment fragment = fragmentRef.get();
      // Unlike the balance and location events, this one also requires the fragment to be resumed.
      if (fragment != null && fragment.getUserVisibleHint() && fragment.isResumed()) {
        Activity a = fragment.getActivity();
        if (a != null) {
          a.invalidateOptionsMenu();
        }
      }
    }

    @Subscribe
    public void onScanSenseLocationsEvent(ScanSenseLocationsEvent event) {
      BaseFragment fragment = fragmentRef.get();
      if (fragment != null && fragment.getUserVisibleHint()) {
        Activity a = fragment.getActivity();
        if (a != null) {
          a.invalidateOptionsMenu();
        }
      }
    }

    @Subscribe
    public void onSurveysLoaded(SurveysEvent event) {
        BaseFragment fragment = fragmentRef.get();
        if (fragment != null && fragment.getUserVisibleHint() && fragment.isResumed()) {
            SurveysList sl = event.getSurveysList();
            if (sl != null) {
                Survey conditionalSurvey = null,
                    profileSurvey = null,
                    permissionsSurvey = null;

                // Later matches overwrite earlier ones. A survey matching id 308894 or the profile
                // type always wins over id 1, whatever the order, because id 1 is taken only while
                // no profile survey has been found.
                for (Survey s : sl.getSurveys()) {
                    if (s.getId() == 308894 || "teltelin_profile".equals(s.getType())) {
                        profileSurvey = s;
                    }

                    if (s.getId() == 1 && profileSurvey == null) {
                        profileSurvey = s;
                    }

                    if (s.getId() == 2) {
                        conditionalSurvey = s;
                    }

                    if (s.getId() == 3) {
                        permissionsSurvey = s;
                    }
                }

                // Each flag is written only when its survey is in the list. A missing survey
                // leaves the stored value as it was.
                if (profileSurvey != null) {
                    ViewModelRegistry.get(AppPreferences.class).setTrackingEnabled(profileSurvey.isComplete());
                }

                if (conditionalSurvey != null) {
                    ViewModelRegistry.get(AppPreferences.class).setLocationEnabled(conditionalSurvey.isComplete());
                }

                if (permissionsSurvey != null) {
                    ViewModelRegistry.get(AppPreferences.class).setFirstLaunch(permissionsSurvey.isComplete());
                }
            }

        }

    }
  }

  public abstract int getLayoutId();
  public abstract String resolveScreenName();
  public abstract String getTitle();
  public abstract String getSubtitle();
  public abstract int getRequestCode();

  /**
   * Final, so subclasses change the name through resolveScreenName only.
   */
  public final String getScreenName() {
    return resolveScreenName();
  }

  public abstract boolean handleOptionsItemSelected(MenuItem item);

  public boolean isActionBarEnabled() {
    return true;
  }
  public boolean isTabRoot() {
    return false;
  }

  public boolean isSearchable() {
    return false;
  }

  public boolean isNavBarHidden() {
    return false;
  }

  public boolean isBottomNavVisible() {
    return true;
  }

  public boolean isHomeEnabled() {
    return false;
  }

  public boolean shouldTrackView() {
    return true;
  }


  /**
   * 0 means no menu. Without an account, onCreateOptionsMenu inflates nothing.
   */
  public int getMenuId() {
    if (InboxDollarsApplication.instance.getAccount() == null) {
      return 0;
    }
    return R.menu.menu_currency_data;
  }

  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);

    // Runs here because refreshVisibleState does nothing until getActivity() is non-null.
    refreshVisibleState();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);

    // The subtitle, not getTitle(), becomes the action bar title that refreshVisibleState applies.
    title = getSubtitle();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Without this, onCreateOptionsMenu and onPrepareOptionsMenu are never called for this
    // fragment.
    setHasOptionsMenu(true);
    FirebaseCrashlytics.getInstance().log(getClass().getCanonicalName() + ":" + getRequestCode());

    // Both subscribers live from onCreate to onDestroy, across view recreation, and are released
    // in onDestroy.
    earningsHandler = new EarningsMenuHandler(this);
    eventSubscriber = new FragmentEventSubscriber(this);
  }

  @Override
  public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    super.onCreateOptionsMenu(menu, inflater);

    // Drops items added by the activity or earlier fragments, so only this fragment's menu shows.
    menu.clear();
    int menuId = getMenuId();
    if (menuId != 0) {
      inflater.inflate(menuId, menu);
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Reset so that each new view loads its content once more. With layout id 0 no view is created
    // and nothing is bound.
    loaded = false;
    View view = null;
    if (getLayoutId() != 0) {
      view = inflater.inflate(getLayoutId(), container, false);
      ButterKnife.bind(this, view);
    }

    return view;
  }

  @Override
  public void onDestroy() {
    super.onDestroy();

    ButterKnife.unbind(this);

    if (earningsHandler != null) {
      earningsHandler.release();
    }

    if (eventSubscriber != null) {
      eventSubscriber.release();
    }
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // Both settings items log the same events and open the same path. The host activity must be a
    // BaseActivity, or the cast fails.
    switch (item.getItemId()) {
      case R.id.menu_settings:
         ((BaseActivity) getActivity()).logIntEvent(R.string.category_gear,
          R.string.action_click);

         InboxDollarsApplication.instance.logEventWithParams("settings_button", new Pair("action", "tap"));

          DeepLinkRouter.navigateTo(getActivity(), getPreferences(), NavigationPath.Settings.getPath());
        return true;
      case R.id.menu_settings_and_logout:
          ((BaseActivity) getActivity()).logIntEvent(R.string.category_gear,
                  R.string.action_click);

          InboxDollarsApplication.instance.logEventWithParams("settings_button", new Pair("action", "tap"));

          DeepLinkRouter.navigateTo(getActivity(), getPreferences(), NavigationPath.Settings.getPath());
          return true;
      default:
        break;
    }

    // Any other item is left to the subclass.
    return handleOptionsItemSelected(item);
  }

  @Override
  public void onPause() {
    super.onPause();

    // The fragment registers itself in onResume. The catch covers a pause without that
    // registration, where Otto throws IllegalArgumentException.
    try {
      BusProvider.getBus().unregister(this);
    } catch (IllegalArgumentException e) {
      /* ignored */
    }

    // A new listener is created on each resume, so the one from the last resume is the one
    // unregistered here.
    if (busSubscriber != null) {
      BusProvider.getBus().unregister(busSubscriber);
    }

    // Every loading dialog is closed on pause, not just those this fragment opened.
    LoadingDialogManager.dismissAll();
  }

  @Override
  public void onPrepareOptionsMenu(Menu menu) {
    super.onPrepareOptionsMenu(menu);

    // The action views are inflated again on every call, so each invalidateOptionsMenu redraws
    // them from current preferences. A missing "balance" keeps the layout's own text.
    MenuItem item = menu.findItem(R.id.menu_earnings);

    InboxDollarsApplication app = InboxDollarsApplication.instance;
    Context context = getContext();
    if (context != null) {
      SharedPreferences sharedPreferences = getPreferences();

      if (item != null) {

        View actionView = LayoutInflater.from(context).inflate(R.layout.action_view_earnings, null);
        TextView txtEarnings = actionView.findViewById(R.id.txt_earnings);
        txtEarnings.setText(sharedPreferences.getString("balance", txtEarnings.getText()
            .toString()));
        item.setActionView(actionView);
        item.expandActionView();

        View selected = actionView.findViewById(R.id.earnings_selected);
        // The earnings marker is shown only when the top fragment is a WebViewFragment on its
        // earnings screen.
        if (getActivity() != null && app.findTopFragment(getActivity()) instanceof WebViewFragment
            && ((WebViewFragment) app.findTopFragment(getActivity())).isEarningsScreen()) {
          selected.setVisibility(View.VISIBLE);
        }
        txtEarnings.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            InboxDollarsApplication application = InboxDollarsApplication.instance;

            application.logResourceEvent(R.string.category_subheader_nav,
                R.string.action_click,
                R.string.label_current_earnings);
            application.logEventWithParams("subheader_nav", new Pair("action", "tap"), new Pair("label", getString(R.string.label_current_earnings)));

            BusProvider.getNavigator().showFragment(
                    new EarningsLinkHandler().createFragment(
                            InboxDollarsApplication.instance.getPreferences(),
                            null, null), false, true, false);
          }
        });
      }

      item = menu.findItem(R.id.menu_email);

      if (item != null) {

        View actionView = LayoutInflater.from(context).inflate(R.layout.action_view_email, null);
        TextView txtEmails = actionView.findViewById(R.id.txt_emails);
        txtEmails.setText(String.format(Locale.getDefault(), "%d",
            sharedPreferences.getInt("unreadEmailsCount", 0)));
        View selected = actionView.findViewById(R.id.email_selected);
        if (getActivity() != null && app.findTopFragment(getActivity()) instanceof PaidEmailFragment) {
          selected.setVisibility(View.VISIBLE);
        }
        txtEmails.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
      InboxDollarsApplication application = InboxDollarsApplication.instance;

      application.logResourceEvent(R.string.category_subheader_nav,
                R.string.action_click,
                R.string.label_current_paidemail);

      application.logEventWithParams("subheader_nav", new Pair("action", "tap"), new Pair("label", getString(R.string.label_current_paidemail)));

      BusProvider.getNavigator().showFragment(
                    PaidEmailFragment.newInstance(null), false, true, false);
          }
        });
        item.setActionView(actionView);
        item.expandActionView();
      }

      item = menu.findItem(R.id.menu_more);

      if (item != null) {

        View actionView = LayoutInflater.from(context).inflate(R.layout.action_view_more, null);
        View moreView = actionView.findViewById(R.id.iv_more);
        View selected = actionView.findViewById(R.id.email_selected);
        if (getActivity() != null && app.findTopFragment(getActivity()) instanceof MoreFragment) {
          selected.setVisibility(View.VISIBLE);
        }
        moreView.setOnClickListener(v -> onMoreClicked(v));
        item.setActionView(actionView);
        item.expandActionView();
      }
    }

    // The handler is given the menu after every preparation, so slideshow updates reach the
    // current action views. This runs even when there is no context.
    if (earningsHandler != null) {
      earningsHandler.setMenu(menu);
    }
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);

    /* Forward results to EasyPermissions */
    EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
  }

  @Override
  public void onResume() {
    super.onResume();
    refreshVisibleState();
    BusProvider.getBus().register(this);
    busSubscriber = new PlutoSwitchListener(this);
    BusProvider.getBus().register(busSubscriber);

    /* Automatically hide keyboard */
    try {
      InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
      imm.hideSoftInputFromWindow(getView().getWindowToken(), 0);
    } catch (NullPointerException npe) {
      npe.printStackTrace();
    }
    if (getTitle() != null && !getTitle().isEmpty()) {
      if (!isSearchable() && !isSearchable()) {
        ((BaseActivity) getActivity()).setScreenTitle(getTitle());
        DebugLog.log("TRACK " + getTitle());
      }
    }
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // loadContent runs once per view, here or in refreshVisibleState, whichever first sees the
    // fragment visible with a view. The loaded flag prevents a second run.
    if (!loaded && getUserVisibleHint()) {
      loadContent();

      loaded = true;
    }
  }

  public void setActionBarTitle(String t) {
    if (getActivity() != null) {
      if (getUserVisibleHint() && getActivity() instanceof AppCompatActivity) {
        ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        if (actionBar != null) {
          if (!TextUtils.isEmpty(t)) {
            actionBar.setDisplayUseLogoEnabled(false);
            actionBar.setLogo(null);
            actionBar.setIcon(null);
            actionBar.setTitle(t);
          } else {
            actionBar.setTitle(null);
            actionBar.setDisplayUseLogoEnabled(true);
            actionBar.setLogo(R.drawable.ic_appbar_logo);
          }
        }
      }
    }
  }

  public void refreshVisibleState() {
    Activity a = getActivity();
    if (getUserVisibleHint() && a != null) {
      // Clears any system UI flags, such as hidden bars, left behind by the previous screen.
      a.getWindow()
              .getDecorView()
              .setSystemUiVisibility(0);

      setActionBarTitle(title);
      if (!loaded && getView() != null) {
        loadContent();

        loaded = true;
      }

      // Can be posted several times for the same fragment, since onActivityCreated, onResume and
      // setUserVisibleHint all call this.
      BusProvider.getBus().post(new FragmentShownEvent(getRequestCode(), isActionBarEnabled(), isBottomNavVisible()));
    }
  }

  @Override
  public void setUserVisibleHint(boolean isVisibleToUser) {
    // hideLoading runs only on a real visibility change, and before the new hint is stored.
    if (isVisibleToUser != getUserVisibleHint()) {
      hideLoading();
    }
    super.setUserVisibleHint(isVisibleToUser);
    refreshVisibleState();
  }

  public final SharedPreferences getPreferences() {
    // Cached on first use, which must happen while an activity is attached.
    if (preferences == null) {
      preferences = PreferenceManager.getDefaultSharedPreferences(getActivity());
    }
    return preferences;
  }

  public abstract void loadContent();

  public abstract void reload();

  public final void showLoading() {
    LoadingDialogManager.acquire();
  }

  public final void hideLoading() {
    LoadingDialogManager.release();
  }

  public void onMoreClicked(View v) {
    BusProvider.getNavigator().showFragment(
            new MoreScreenProvider().createPreference(
                    getPreferences(),
                    null, null), false, true, false);
  }

  public final void setTitleRes(int title) {
    this.title = getString(title);
    setActionBarTitle(this.title);
  }

  @Override
  public void showFeatureNotAvailable() {
    // The dialog holds this fragment only through a weak reference. Any button press leads to
    // onComplete, if the fragment still exists.
    DialogManager.getInstance().showMessage(getActivity(), R.string.feature_not_available, new WeakFragmentCallback(this));
  }

  @Override
  public boolean onPlutoSwitch(PlutoSwitchEvent event) {
      // Handled only by the visible fragment whose request code matches the event.
      return getUserVisibleHint() && getRequestCode() == event.getRequestCode();
  }

  @Override
  public void onComplete() {
    BaseActivity a = (BaseActivity) getActivity();
      if (a != null) {
          a.refreshHome();
      }
  }

  public final void logCategoryAction(@StringRes int category, @StringRes int action) {
    InboxDollarsApplication.instance.logCategoryEvent(category, action);
  }

  public final void logScreenName(String name) {
    InboxDollarsApplication.instance.logScreenView(name);
  }
  public void showDefaultDialog() {
    hideLoading();
    // Requires an attached activity, or getActivity() is null here.
    MessageDialogFragment.newInstance(null, null).show(getActivity().getSupportFragmentManager(), MessageDialogFragment.TAG);
  }


  /* Offers to open the app settings when the location permission is missing */
  private void showLocationPermissionDialog() {
    Bundle args = new Bundle();
    args.putString("positive_button_text", getString(R.string.settings));
    args.putString("negative_button_text", getString(R.string.cancel));
    args.putString("dialog_title", getString(R.string.dialog_title_location_permission_missing));
    args.putString("dialog_message", getString(R.string.dialog_message_location_permission_missin));
    MessageDialogFragment dialog = MessageDialogFragment.newInstance(args, new MessageDialogFragment.OnDialogButtonListener() {
          @Override
          public void onDialogResult(int which) {
            onPermissionDialogResult(which);
          }
        });
    dialog.setNegativeButtonEnabled(true);
    dialog.show(getActivity().getSupportFragmentManager(), MessageDialogFragment.TAG);
  }

  public void onPermissionDialogResult(int which) {
    // Only the positive button acts. It opens this app's system details page, where the permission
    // can be granted. Any other button just closes the dialog.
    if (which == DialogInterface.BUTTON_POSITIVE) {
      Intent intent = new Intent();
      intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
      Uri uri = Uri.fromParts("package", getActivity().getPackageName(), null);
      intent.setData(uri);
      startActivity(intent);
    }
  }
}
