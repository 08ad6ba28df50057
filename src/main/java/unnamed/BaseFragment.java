/*
 * Base for app screens, binding fragment lifecycle and user visibility to an Otto event bus, the
 * action bar and an earnings, email and more menu. onResume, onPause and setUserVisibleHint route
 * through refreshVisibleState and dispatchShown, which set the title, load content once per view,
 * post FragmentShownEvent and run shown or hidden hooks. Subclasses customise it through hooks
 * that do nothing or delegate down a chain of names, so overriding one name changes every name
 * that delegates to it. Two nested subscribers hold the fragment weakly from onCreate to
 * onDestroy; the fragment and a PlutoSwitchListener are on the bus from onResume to onPause.
 */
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
 * Implements PlutoSwitchListener2 through onPlutoSwitch and reset, and Callback2 through
 * onComplete, which showFeatureNotAvailable reaches through a WeakFragmentCallback.
 */
public abstract class BaseFragment extends Fragment implements PlutoSwitchListener2, Callback2 {
  /**
   * Only read through isHandled; nothing in this class sets it, so its value is up to subclasses.
   */
  public boolean handled = false;
  /**
   * Filled in onAttach and by setTitle or setTitleRes, and applied again by refreshVisibleState
   * each time the fragment is visible, so a title set while hidden shows later.
   */
  public String title;
  /**
   * Cleared on each onCreateView and set after loadContent, so loadContent runs at most once per
   * view, from onViewCreated or refreshVisibleState, whichever first sees a visible fragment with
   * a view.
   */
  public boolean loaded = false;
  /**
   * Lazily filled cache; read it through getPreferences.
   */
  public SharedPreferences preferences;

  /**
   * A new PlutoSwitchListener each onResume, registered then and unregistered in onPause.
   */
  public PlutoSwitchListener busSubscriber;
  /**
   * Both helpers are made in onCreate and released in onDestroy, so they get events for the whole
   * fragment life, even while paused; each checks visibility itself.
   */
  public EarningsMenuHandler earningsHandler;
  public FragmentEventSubscriber eventSubscriber;

  /**
   * Updates the earnings action view on slideshow events; the weak references keep the bus
   * registration from holding the fragment or the menu.
   */
  public static class EarningsMenuHandler {

    public WeakReference<BaseFragment> fragmentRef;
    public WeakReference<Menu> menuRef;
    /**
     * Set on the first animation, so the count-up runs once per handler, that is once per
     * onCreate.
     */
    public boolean earningsAnimated = false;

    public EarningsMenuHandler(BaseFragment fragment) {
      fragmentRef = new WeakReference<>(fragment);
      // Registering in the constructor starts event delivery at once; it lasts until release.
      BusProvider.getBus().register(this);
    }

    /**
     * Called from onDestroy; after the references are cleared, both handlers' guards see null and
     * do nothing.
     */
    public void release() {
      BusProvider.getBus().unregister(this);
      fragmentRef.clear();
      if (menuRef != null) {
        menuRef.clear();
      }
    }

    /**
     * Called at the end of each onPrepareOptionsMenu, so the handler always points at the latest
     * menu and its freshly inflated action views.
     */
    public void setMenu(Menu menu) {
      menuRef = new WeakReference<>(menu);
    }

    @Subscribe
    public void onSlideshowClosed(SlideshowClosedEvent event) {
      // Acts only for a fragment the user sees whose menu has been prepared; other fragments'
      // handlers get the same event and skip it.
      if (fragmentRef.get() != null && fragmentRef.get().getUserVisibleHint() && menuRef != null && menuRef.get() != null) {
        MenuItem item = menuRef.get().findItem(R.id.menu_earnings);

        if (item != null) {
          // The action view was set in onPrepareOptionsMenu from action_view_earnings.
          TextView txtEarnings = item.getActionView()
              .findViewById(R.id.txt_earnings);

          // Puts back the stored balance after the count-up, falling back to "$0.00" when none is
          // stored.
          txtEarnings.setText(InboxDollarsApplication.instance.getPreferences().getString("balance", "$0.00"));
        }
      }
    }

    @Subscribe
    public void onSlideshowEarningsShown(SlideshowEarningsShownEvent event) {
      // Only the visible fragment animates, and only the first time this handler sees the event.
      if (!earningsAnimated && fragmentRef.get() != null && fragmentRef.get().getUserVisibleHint()) {
        earningsAnimated = true;
        // Counts from 0 to 30 over 1000 ms, writing each frame's value into the earnings text.
        ValueAnimator va = ValueAnimator.ofFloat(0.0f, 30.00f);
        int mDuration = 1000;
        va.setDuration(mDuration);
        va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
          @SuppressLint("SetTextI18n")
          public void onAnimationUpdate(ValueAnimator animation) {
            // The menu is looked up on every frame, since setMenu or release may change it while
            // the animation runs.
            if (menuRef != null && menuRef.get() != null) {
              MenuItem item = menuRef.get().findItem(R.id.menu_earnings);

              if (item != null) {
                TextView txtEarnings = item.getActionView()
                    .findViewById(R.id.txt_earnings);

                // A frame value of 12.5 shows as "$12.50" in an English locale; the default locale
                // picks the decimal separator, so a German one gives "$12,50".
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
   * Rebuilds the options menu of the visible fragment when balance, home or location data arrive,
   * and stores survey completion flags; holds the fragment weakly like EarningsMenuHandler.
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
      // Events without a response or category list are ignored, leaving the menu as it is.
      if (event != null && event.getResponse() != null && event.getResponse().getCategories() != null) {
        BaseFragment fragment = fragmentRef.get();
        if (fragment != null && fragment.getUserVisibleHint()) {
          Activity a = fragment.getActivity();
          if (a != null) {
            // invalidateOptionsMenu makes the activity call onPrepareOptionsMenu again, which
            // re-reads balance and email count from preferences.
            a.invalidateOptionsMenu();
          }
        }
      }
    }

    @Subscribe
    public void onBasicInfoLoaded(HomeInfoLoadedEvent event) {
      BaseFragment fragment = fragmentRef.get();
      // Unlike the balance handler, this one also needs the fragment resumed.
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
      // No isResumed check here, so a visible but paused fragment also rebuilds its menu.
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

                // For surveys [id 1, id 308894] the profile ends as 308894 (overwritten); for
                // [308894, 1] it stays 308894, since id 1 is taken only while nothing has matched
                // yet.
                for (Survey s : sl.getSurveys()) {
                    if (s.getId() == 308894 || "teltelin_profile".equals(s.getType())) {
                        profileSurvey = s;
                    }

                    if (s.getId() == 1 && profileSurvey == null) {
                        profileSurvey = s;
                    }

                    // For ids 2 and 3 a later duplicate overwrites an earlier one, so the last
                    // match wins.
                    if (s.getId() == 2) {
                        conditionalSurvey = s;
                    }

                    if (s.getId() == 3) {
                        permissionsSurvey = s;
                    }
                }

                // A setter runs only for a survey found in the list; a missing survey leads to no
                // call for its flag.
                if (profileSurvey != null) {
                    ViewModelRegistry.get(AppPreferences.class).setProfileSurveyCompleted(profileSurvey.isComplete());
                }

                if (conditionalSurvey != null) {
                    ViewModelRegistry.get(AppPreferences.class).setSurveyTwoCompleted(conditionalSurvey.isComplete());
                }

                if (permissionsSurvey != null) {
                    ViewModelRegistry.get(AppPreferences.class).setSurveyThreeCompleted(permissionsSurvey.isComplete());
                }
            }

        }

    }
  }

  /**
   * The subclasses were written against several versions of this class, so each hook name they
   * use has a default here: a subclass overrides only the names it knows. Lookups go from the
   * name this class calls to the other names of the same thing, in turn.
   */
  /** Layout to inflate; 0 means no view. */
  public int getLayoutId() { return getLayoutResId(); }
  public int getLayoutResId() { return layoutResId(); }
  /**
   * The default of 0 makes onCreateView return no view, so dispatchShown returns early and
   * refreshVisibleState never loads for such a screen.
   */
  public int layoutResId() { return 0; }

  /** Title given to the activity on resume (BaseActivity.setScreenTitle). */
  public String getTitle() { return null; }
  /** Action bar title; when empty, getActionBarTitle and its other names are asked. */
  public String getSubtitle() { return null; }
  /**
   * With no override the chain ends in null, so title stays empty and setActionBarTitle shows the
   * logo instead.
   */
  public String getActionBarTitle() { return getToolbarTitle(); }
  public String getToolbarTitle() { return getScreenTitle(); }
  public String getScreenTitle() { return getTitleText(); }
  public String getTitleText() { return null; }
  public String getFooterText() { return null; }

  /** Analytics name of the screen, logged when it is shown (see shouldTrackView). */
  public String getScreenName() { return resolveScreenName(); }
  /**
   * With no override the name is null and onResume logs no screen view.
   */
  public String resolveScreenName() { return getAnalyticsPageName(); }
  public String getAnalyticsPageName() { return getAnalyticsPage(); }
  public String getAnalyticsPage() { return getAnalyticsScreenName(); }
  public String getAnalyticsScreenName() { return getAnalyticsName(); }
  public String getAnalyticsName() { return null; }

  /** Back stack and transaction tag. */
  public String getFragmentTag() { return getScreenTag(); }
  public String getScreenTag() { return getTagName(); }
  public String getTagName() { return getPageTag(); }
  public String getPageTag() { return getName(); }
  public String getName() { return getFragmentName(); }
  public String getFragmentName() { return getLogTag(); }
  /**
   * End of the chain: a subclass named SettingsFragment gets the tag "SettingsFragment".
   */
  public String getLogTag() { return getClass().getSimpleName(); }

  /**
   * The screen's number: logged, matched against PlutoSwitchEvent and sent with FragmentShownEvent.
   * By default the first non-zero of the other names subclasses give it.
   */
  public int getRequestCode() {
    // Checked in this order; with getScreenId returning 7 and getPageId 9, the result is 7,
    // because getScreenId comes first.
    int[] ids = {getChannelIndex(), getAppChannelIndex(), getAnalyticsChannelIndex(), getScreenId(), getPageId(),
        getFragmentId(), getRequestId(), getSectionId(), getFlowId()};
    for (int id : ids) {
      if (id != 0) {
        return id;
      }
    }
    // 0 when no name is overridden; onPlutoSwitch then matches only events carrying 0.
    return 0;
  }
  /** Passed to TokenRenewer.renew and the web views as app_channel_index. */
  public int getChannelIndex() { return 0; }
  public int getAppChannelIndex() { return 0; }
  public int getAnalyticsChannelIndex() { return 0; }
  public int getScreenId() { return 0; }
  public int getPageId() { return 0; }
  public int getFragmentId() { return 0; }
  public int getRequestId() { return 0; }
  public int getSectionId() { return 0; }
  public int getFlowId() { return 0; }
  /** The id screen views are recorded under. */
  public int getSourceId() { return getRequestCode(); }
  public int getScreenType() { return 0; }
  public int getType() { return 0; }
  public int getFragmentType() { return 0; }
  public int getNavigationType() { return 0; }
  public int getNavigationMode() { return 0; }
  public int getViewType() { return 0; }
  public int getCategoryId() { return 0; }
  public int getSurveyType() { return 0; }
  public boolean usesNavigationDrawer() { return false; }

  /** Menu items this class does not handle go here, then to each other name of this hook. */
  public boolean handleOptionsItemSelected(MenuItem item) {
    // Short-circuit OR: the first hook returning true ends the search; false means no hook took
    // the item.
    return onMenuItemSelected(item) || onMenuItemClicked(item) || handleOptionsItem(item) || handleMenuItem(item)
        || onToolbarItemSelected(item) || onMenuItemSelectedBase(item) || handleMenuItemClick(item) || onExtraMenuItem(item);
  }
  public boolean onMenuItemSelected(MenuItem item) { return false; }
  public boolean onMenuItemClicked(MenuItem item) { return false; }
  public boolean handleOptionsItem(MenuItem item) { return false; }
  public boolean handleMenuItem(MenuItem item) { return false; }
  public boolean onToolbarItemSelected(MenuItem item) { return false; }
  public boolean onMenuItemSelectedBase(MenuItem item) { return false; }
  public boolean handleMenuItemClick(MenuItem item) { return false; }
  public boolean onExtraMenuItem(MenuItem item) { return false; }

  /** Whether the fragment adds its options menu (set in onCreate). */
  public boolean showsOptionsMenu() { return shouldShowOptionsMenu() && hasToolbarMenu(); }
  /**
   * Both this and hasToolbarMenu must be true for onCreate to turn the options menu on.
   */
  public boolean shouldShowOptionsMenu() { return true; }
  public boolean hasToolbarMenu() { return true; }

  /** Set-up hooks, called in this order from onViewCreated, after the views are bound. */
  public void onViewCreated() {}
  public void onInitialize() {}
  public void initialize() {}
  public void configure() {}
  public void initViews() {}
  public void setupViews() {}
  public void setUpViews() {}
  public void setupView() {}
  public void initView() {}
  public void setupTexts() {}
  public void setupWebView() {}
  public void initData() {}
  public void setUpViewModel() {}
  public void initViewModel() {}
  public void setupScreen() {}
  public void setUpContent() {}
  public void setupListeners() {}
  /** Called after all set-up hooks. */
  public void onPostInit() {}
  public void onPrepared() {}
  public void onFragmentReady() {}
  public void onContentReady() {}
  public void onPageReady() {}
  public void onPostCreate() {}
  /** Subclasses may call it once their views are filled; nothing more is needed here. */
  public void onViewsInitialized() {}

  /** Called when the fragment becomes or stops being the one the user sees (with a view). */
  public void onBecomeVisible() {}
  public void onPageVisible() {}
  public void onFragmentShown() {}
  public void onShow() {}
  public void onPageHidden() {}
  public void onFragmentHidden() {}
  public void onHide() {}
  /** Called from onResume, after the base's own work. */
  public void onResume2() {}
  public void onResumeContent() {}
  public void onResumeHook() {}
  /** Called from onStop. */
  public void onScreenStopped() {}
  public void onFragmentStop() {}
  /** Called from onPause, after this fragment left the bus. */
  public void unregisterBus() {}
  /** Whether the screen has handled what it was opened for (the handled flag). */
  public boolean isHandled() { return handled; }
  /** Called from onDestroyView. */
  public void onViewDestroyed() {}
  public void onUnavailable() {}
  public void releaseResources() {}

  /** Load hooks: loadContent runs once per view, reload on a refresh or a matching PlutoSwitchEvent. */
  public void onBeforeLoad() {}
  public void loadData() {}
  public void onLoadComplete() {}
  public void refresh() {}
  public void refreshData() {}
  public void refreshContent() {}
  public void refreshView() {}
  public void onRefresh() {}
  public void onDataRefresh() {}
  public void onDataRefreshed() {}

  /** Back press offered to the top fragment; true when it handled it. */
  public boolean handleBackPressed() { return onBackPressed(); }
  public boolean onBackPressed() { return shouldHandleBack(); }
  public boolean shouldHandleBack() { return false; }

  /** Called after the action bar title is applied, for screens that draw their own header. */
  public void clearActionBarTitle(String t) {}
  public void clearToolbarTitle(String t) {}

  public View getEmptyView() { return null; }
  public View getErrorView() { return null; }
  /** Data binding variable the screen's model is bound to. */
  public int getVariableId() { return 0; }
  public View getHeaderView() { return null; }
  public View getFooterView() { return null; }
  public Void getNullResult() { return null; }

  public boolean isActionBarEnabled() {
    // All six must agree; isFullScreen returning true alone makes this false, and that false is
    // sent with FragmentShownEvent.
    return !isToolbarHidden() && !isFullScreen() && isToolbarVisible() && showsToolbar() && hasToolbar() && usesToolbar();
  }
  public boolean isToolbarHidden() { return false; }
  public boolean isFullScreen() { return false; }
  public boolean isToolbarVisible() { return true; }
  public boolean showsToolbar() { return true; }
  public boolean hasToolbar() { return true; }
  public boolean usesToolbar() { return true; }
  public boolean showsBackButton() { return false; }
  public boolean hasBackButton() { return false; }
  public boolean isTopLevel() { return false; }
  public boolean isRootFragment() { return false; }
  public boolean shouldDisplayTitle() { return true; }
  public boolean isExternalUrl() { return false; }

  public boolean isTabRoot() {
    // True when either name is overridden to true.
    return isTopLevel() || isRootFragment();
  }

  public boolean isSearchable() {
    return false;
  }

  public boolean isNavBarHidden() {
    return false;
  }

  public boolean isBottomNavVisible() {
    // Sent with FragmentShownEvent; overriding isNavBarHidden to true turns it false.
    return !isNavBarHidden();
  }

  public boolean isHomeEnabled() {
    return showsBackButton() || hasBackButton();
  }

  public boolean shouldTrackView() {
    // onResume also needs a non-null screen name before logging a screen view.
    return isTrackingEnabled();
  }

  public boolean isTrackingEnabled() { return true; }


  public int getMenuId() {
    return getMenuResId();
  }

  public int getMenuResId() {
    // Without an account no menu resource is given, so onCreateOptionsMenu leaves the cleared menu
    // empty.
    if (InboxDollarsApplication.instance.getAccount() == null) {
      return 0;
    }
    return R.menu.menu_currency_data;
  }

  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);

    // Gives a fragment already visible when its activity is created its title, first load and
    // FragmentShownEvent; the view exists by now.
    refreshVisibleState();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);

    // getSubtitle wins; only a null or empty subtitle falls back to the getActionBarTitle chain,
    // and the result stays until setTitle or setTitleRes changes it.
    title = getSubtitle();
    if (TextUtils.isEmpty(title)) {
      title = getActionBarTitle();
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Read once per onCreate; a later change in showsOptionsMenu has no effect until the fragment
    // is created again.
    setHasOptionsMenu(showsOptionsMenu());
    // Leaves a Crashlytics log line such as "unnamed.SettingsFragment:7" with class and request
    // code.
    FirebaseCrashlytics.getInstance().log(getClass().getCanonicalName() + ":" + getRequestCode());

    earningsHandler = new EarningsMenuHandler(this);
    eventSubscriber = new FragmentEventSubscriber(this);
  }

  @Override
  public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    super.onCreateOptionsMenu(menu, inflater);

    // Removes every item already in the shared menu, including ones added before this fragment, so
    // only this fragment's items remain.
    menu.clear();
    int menuId = getMenuId();
    if (menuId != 0) {
      inflater.inflate(menuId, menu);
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // A new view must load again, so the flag is cleared before onViewCreated checks it.
    loaded = false;
    View view = null;
    if (getLayoutId() != 0) {
      view = inflater.inflate(getLayoutId(), container, false);
      // Binding happens only when a view was inflated.
      ButterKnife.bind(this, view);
    }

    return view;
  }

  @Override
  public void onStop() {
    super.onStop();
    // Both stop hooks run after the platform's own onStop.
    onScreenStopped();
    onFragmentStop();
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Three teardown hooks run in this order after the platform's onDestroyView.
    onViewDestroyed();
    releaseResources();
    onUnavailable();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();

    ButterKnife.unbind(this);

    // Unregisters both helpers from the bus so they stop receiving events.
    if (earningsHandler != null) {
      earningsHandler.release();
    }

    if (eventSubscriber != null) {
      eventSubscriber.release();
    }
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // Both settings items log the gear click and open the settings path; any other id goes to the
    // subclass hook chain.
    switch (item.getItemId()) {
      // The cast needs a BaseActivity host; any other host throws ClassCastException.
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

    // Returns what the hook chain reports, false when no hook handled the item.
    return handleOptionsItemSelected(item);
  }

  @Override
  public void onPause() {
    super.onPause();

    // An IllegalArgumentException from unregister is swallowed, so pause still reaches the
    // remaining steps.
    try {
      BusProvider.getBus().unregister(this);
    } catch (IllegalArgumentException e) {
      /* ignored */
    }

    // Undoes the registration made in onResume; the field keeps the old object until the next
    // onResume replaces it.
    if (busSubscriber != null) {
      BusProvider.getBus().unregister(busSubscriber);
    }
    unregisterBus();

    LoadingDialogManager.dismissAll();

    // Hidden hooks run only when the fragment counted as visible, the same check onResume uses for
    // the shown hooks.
    if (getUserVisibleHint()) {
      dispatchShown(false);
    }
  }

  @Override
  public void onPrepareOptionsMenu(Menu menu) {
    super.onPrepareOptionsMenu(menu);

    // Each of the three items is filled only when the current menu has it, and only while a
    // Context exists.
    MenuItem item = menu.findItem(R.id.menu_earnings);

    InboxDollarsApplication app = InboxDollarsApplication.instance;
    Context context = getContext();
    if (context != null) {
      SharedPreferences sharedPreferences = getPreferences();

      if (item != null) {

        // A fresh action view is inflated on every prepare, so old listeners and selected markers
        // are not carried over.
        View actionView = LayoutInflater.from(context).inflate(R.layout.action_view_earnings, null);
        TextView txtEarnings = actionView.findViewById(R.id.txt_earnings);
        // Shows the stored balance, or the layout's own text when none is stored.
        txtEarnings.setText(sharedPreferences.getString("balance", txtEarnings.getText()
            .toString()));
        item.setActionView(actionView);
        item.expandActionView();

        View selected = actionView.findViewById(R.id.earnings_selected);
        // The selected marker shows only when the top fragment is a WebViewFragment on its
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
            // The tap is logged twice: as a resource event and as a named event with the label
            // text.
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
        // Shows the stored unread count, 0 when none is stored.
        txtEmails.setText(String.format(Locale.getDefault(), "%d",
            sharedPreferences.getInt("unreadEmailsCount", 0)));
        View selected = actionView.findViewById(R.id.email_selected);
        // Marked selected when the paid email screen is on top.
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
        // Marked selected when the more screen is on top.
        if (getActivity() != null && app.findTopFragment(getActivity()) instanceof MoreFragment) {
          selected.setVisibility(View.VISIBLE);
        }
        // Goes through onMoreClicked, so a subclass can override what the button does.
        moreView.setOnClickListener(v -> onMoreClicked(v));
        item.setActionView(actionView);
        item.expandActionView();
      }
    }

    // Runs even without a Context, so the handler follows the latest menu.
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
    // refreshVisibleState runs before the bus registrations, so its FragmentShownEvent is posted
    // before this fragment subscribes.
    super.onResume();
    refreshVisibleState();
    BusProvider.getBus().register(this);
    busSubscriber = new PlutoSwitchListener(this);
    BusProvider.getBus().register(busSubscriber);

    /* Automatically hide keyboard */
    try {
      // A missing activity or view throws NullPointerException, which is caught and printed so
      // resume goes on.
      InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
      imm.hideSoftInputFromWindow(getView().getWindowToken(), 0);
    } catch (NullPointerException npe) {
      npe.printStackTrace();
    }
    // A non-empty getTitle also becomes the host activity's screen title, which needs a
    // BaseActivity host.
    if (getTitle() != null && !getTitle().isEmpty()) {
      if (!isSearchable() && !isSearchable()) {
        ((BaseActivity) getActivity()).setScreenTitle(getTitle());
        Logger.log("TRACK " + getTitle());
      }
    }
    // Tracking and shown hooks happen only for a visible fragment; a hidden one gets its shown
    // hooks later from setUserVisibleHint.
    if (getUserVisibleHint()) {
      if (shouldTrackView() && getScreenName() != null) {
        logScreenName(getScreenName());
      }
      dispatchShown(true);
    }
    // Resume hooks run last, after bus registration and tracking.
    onResume2();
    onResumeContent();
    onResumeHook();
  }

  /** Runs the shown or hidden hooks; only with a view, since they touch it. */
  public void dispatchShown(boolean shown) {
    // Without a view there is nothing for the hooks to touch, so neither set runs.
    if (getView() == null) {
      return;
    }
    if (shown) {
      onBecomeVisible();
      onPageVisible();
      onFragmentShown();
      onShow();
    } else {
      onPageHidden();
      onFragmentHidden();
      onHide();
    }
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Subclass set-up runs before the first load, so loadContent sees initialised views.
    onViewCreated();
    onInitialize();
    initialize();
    configure();
    initViews();
    setupViews();
    setUpViews();
    setupView();
    initView();
    setupTexts();
    setupWebView();
    initData();
    setUpViewModel();
    initViewModel();
    setupScreen();
    setUpContent();
    setupListeners();
    onPostInit();
    onPrepared();
    onFragmentReady();
    onContentReady();
    onPageReady();
    onPostCreate();
    // A hidden fragment skips this; its load waits for refreshVisibleState when setUserVisibleHint
    // makes it visible.
    if (!loaded && getUserVisibleHint()) {
      loadContent();

      loaded = true;
    }
  }

  public void setActionBarTitle(String t) {
    if (getActivity() != null) {
      // Only a visible fragment with an AppCompatActivity host touches the action bar, so hidden
      // pages cannot overwrite the title.
      if (getUserVisibleHint() && getActivity() instanceof AppCompatActivity) {
        ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        if (actionBar != null) {
          // A non-empty title replaces the logo; null or "" shows the app logo with no title text.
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
      // Clears all system UI visibility flags, bringing back status and navigation bars an earlier
      // screen may have hidden.
      a.getWindow()
              .getDecorView()
              .setSystemUiVisibility(0);

      // Applies the stored title, then passes the same text to the custom-header hooks.
      setActionBarTitle(title);
      clearActionBarTitle(title);
      clearToolbarTitle(title);
      // Loads here when the view already exists, as for a page made visible after its view was
      // built.
      if (!loaded && getView() != null) {
        loadContent();

        loaded = true;
      }

      // Tells the host which screen is shown and whether the action bar and bottom navigation
      // should show.
      BusProvider.getBus().post(new FragmentShownEvent(getRequestCode(), isActionBarEnabled(), isBottomNavVisible()));
    }
  }

  @Override
  public void setUserVisibleHint(boolean isVisibleToUser) {
    // Compared before super updates the hint; setting the same value again still runs
    // refreshVisibleState but skips hideLoading and the hooks.
    boolean changed = isVisibleToUser != getUserVisibleHint();
    if (changed) {
      hideLoading();
    }
    super.setUserVisibleHint(isVisibleToUser);
    refreshVisibleState();
    // Hooks fire here only when resumed; onResume and onPause cover the rest, so hiding a resumed
    // page runs the hidden hooks here and its later onPause skips them.
    if (changed && isResumed()) {
      dispatchShown(isVisibleToUser);
    }
  }

  public final SharedPreferences getPreferences() {
    // The first call needs the fragment attached, since the activity is the Context; later calls
    // return the cached object.
    if (preferences == null) {
      preferences = PreferenceManager.getDefaultSharedPreferences(getActivity());
    }
    return preferences;
  }

  /** First load of a new view, once it is visible. */
  public void loadContent() {
    // Hooks run in this order; the base calls this only from onViewCreated and
    // refreshVisibleState.
    onBeforeLoad();
    loadData();
    onLoadComplete();
  }

  /** Loads again what the screen shows. */
  public void reload() {
    // All seven refresh hooks run, in order, on each reload.
    refresh();
    refreshData();
    refreshContent();
    refreshView();
    onRefresh();
    onDataRefresh();
    onDataRefreshed();
  }

  /** A PlutoSwitchEvent for this screen's request code: its data is loaded again. */
  @Override
  public void reset() {
    reload();
  }

  public final void showLoading() {
    // Paired with hideLoading, which setUserVisibleHint also calls on every visibility change.
    LoadingDialogManager.acquire();
  }

  public final void hideLoading() {
    LoadingDialogManager.release();
  }

  public void showProgress() {
    showLoading();
  }

  public void hideProgress() {
    hideLoading();
  }

  /** The preferences under the other names subclasses use. */
  public SharedPreferences getSharedPreferences() { return getPreferences(); }
  public SharedPreferences getAppPreferences() { return getPreferences(); }
  public SharedPreferences getPrefs() { return getPreferences(); }
  public SharedPreferences getSharedPrefs() { return getPreferences(); }
  public SharedPreferences getNavigationSource() { return getPreferences(); }
  public SharedPreferences getNavigationOrigin() { return getPreferences(); }
  public SharedPreferences getSourceName() { return getPreferences(); }

  public Bundle getFragmentArguments() {
    return getArguments();
  }

  public void setTitle(String t) {
    // While hidden, setActionBarTitle does nothing; refreshVisibleState applies the stored value
    // once visible.
    title = t;
    setActionBarTitle(t);
  }

  public void setTitle(@StringRes int t) {
    setTitleRes(t);
  }

  public void showMessage(String message) {
    // Does nothing when detached or when message is null.
    if (getContext() != null && message != null) {
      ToastUtilsKt.showToast(getContext(), message);
    }
  }

  public void showMessage(@StringRes int message) {
    showMessage(getString(message));
  }

  /** Hooks of single screens, with nothing to do by default. */
  public void onRequestFailed() {}
  public void enableMenuItem(int id) {}
  public void disableMenuItem(int id) {}
  public void onDataReceived(String data) {}
  public boolean isEmptyState() { return false; }
  public boolean isGpsCompleted() { return false; }
  /** Main screen hooks: whether the app bar may expand and uses the large toolbar for this screen, and whether the daily tray may show over it. */
  public boolean isExpandable() { return false; }
  public boolean isLargeToolbar() { return false; }
  public boolean showsDailyTray() { return true; }

  public void trackScreen(String name) {
    logScreenName(name);
  }

  public void onMoreClicked(View v) {
    // Opens the More screen built by MoreScreenProvider, with the same flags as the menu buttons.
    BusProvider.getNavigator().showFragment(
            new MoreScreenProvider().createFragment(
                    getPreferences(),
                    null, null), false, true, false);
  }

  public final void setTitleRes(int title) {
    // getString needs the fragment attached.
    this.title = getString(title);
    setActionBarTitle(this.title);
  }

  public void showFeatureNotAvailable() {
    // The callback holds this fragment weakly, so the dialog does not keep it alive; onComplete
    // runs only if the fragment still exists.
    ProgressDialogManager.getInstance().showProgress(getActivity(), R.string.feature_not_available, new WeakFragmentCallback(this));
  }

  @Override
  public boolean onPlutoSwitch(PlutoSwitchEvent event) {
      // A visible fragment with request code 7 matches an event with code 7; a hidden one, or
      // another code, returns false.
      return getUserVisibleHint() && getRequestCode() == event.getRequestCode();
  }

  @Override
  public void onComplete() {
    // A detached fragment skips the refresh; a host of another type throws ClassCastException.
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
    MessageDialogFragment.newInstance(null, null).show(getActivity().getSupportFragmentManager(), MessageDialogFragment.TAG);
  }


  /* Offers to open the app settings when the location permission is missing */
  private void showLocationPermissionDialog() {
    // The dialog texts travel as arguments under these keys.
    Bundle args = new Bundle();
    args.putString("positive_button_text", getString(R.string.settings));
    args.putString("negative_button_text", getString(R.string.cancel));
    args.putString("dialog_title", getString(R.string.dialog_title_location_permission_missing));
    args.putString("dialog_message", getString(R.string.dialog_message_location_permission_missin));
    MessageDialogFragment dialog = MessageDialogFragment.newInstance(args, new MessageDialogFragment.OnDialogButtonListener() {
          @Override
          public void onButtonClick(int which) {
            // Button clicks go to onPermissionDialogResult.
            onPermissionDialogResult(which);
          }
        });
    dialog.setNegativeButtonEnabled(true);
    dialog.show(getActivity().getSupportFragmentManager(), MessageDialogFragment.TAG);
  }

  public void onPermissionDialogResult(int which) {
    // Only the positive button does anything here.
    if (which == DialogInterface.BUTTON_POSITIVE) {
      Intent intent = new Intent();
      intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
      // The package URI points the settings screen at this app's details page.
      Uri uri = Uri.fromParts("package", getActivity().getPackageName(), null);
      intent.setData(uri);
      startActivity(intent);
    }
  }
}
