/*
 * View binding for the activity_bottom_navigation layout. The inflate methods inflate that layout
 * and pass its root to bind. bind looks up each required child by id, wraps the two included
 * layouts in their own binding objects, and builds the holder. Lookups run in a fixed order inside
 * a labeled block. The first one that fails breaks out with its id still held in id, and that id
 * is turned into a resource name for a NullPointerException. The root must be a ConstraintLayout,
 * and it is stored both as rootView and as container.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.InboxDollarsTabLayout;
import com.lanletix.android.inboxdollars.R;

public final class BottomNavigationBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final NestedScrollView bottomSheetDailyGoals;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final CoordinatorLayout coordinator;

  /**
   * Holds the binding built by CcpaAgreementPromptBinding.bind from the grp_ccpa_notice view, not
   * the raw view.
   */
  @NonNull
  public final CcpaAgreementPromptBinding ccpaNotice;

  @NonNull
  public final FrameLayout contentGroup;

  @NonNull
  public final ImageView screenIcon;

  @NonNull
  public final ImageView toolbarBackground;

  @NonNull
  public final ImageView logo;

  /**
   * Refers to the same object as rootView, because bind casts the root view for both fields.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final InboxDollarsTabLayout bottomTabs;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CoordinatorLayout tray;

  @NonNull
  public final TextView screenTitle;

  /**
   * Holds the binding built by DailyListBinding.bind from the view_daily_goals_tray view.
   */
  @NonNull
  public final DailyListBinding dailyGoalsTray;

  /**
   * Stores each argument as given and runs no checks; bind is the caller that has already made
   * sure each lookup found a view.
   */
  public BottomNavigationBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull NestedScrollView bottomSheetDailyGoals,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull CoordinatorLayout coordinator,
      @NonNull CcpaAgreementPromptBinding ccpaNotice, @NonNull FrameLayout contentGroup,
      @NonNull ImageView screenIcon, @NonNull ImageView toolbarBackground,
      @NonNull ImageView logo, @NonNull ConstraintLayout container,
      @NonNull InboxDollarsTabLayout bottomTabs, @NonNull Toolbar toolbar,
      @NonNull CoordinatorLayout tray, @NonNull TextView screenTitle,
      @NonNull DailyListBinding dailyGoalsTray) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.bottomSheetDailyGoals = bottomSheetDailyGoals;
    this.collapsingToolbar = collapsingToolbar;
    this.coordinator = coordinator;
    this.ccpaNotice = ccpaNotice;
    this.contentGroup = contentGroup;
    this.screenIcon = screenIcon;
    this.toolbarBackground = toolbarBackground;
    this.logo = logo;
    this.container = container;
    this.bottomTabs = bottomTabs;
    this.toolbar = toolbar;
    this.tray = tray;
    this.screenTitle = screenTitle;
    this.dailyGoalsTray = dailyGoalsTray;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomNavigationBinding bind(@NonNull View view) {
    int id;
    // Each failed lookup breaks out of this block, which skips the return and falls through to the
    // throw with id still naming the view that was not found.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(view, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_daily_goals;
      NestedScrollView bottomSheetDailyGoals = ViewBindings.findChildViewById(view, id);
      if (bottomSheetDailyGoals == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(view, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      // Unlike the other lookups, this id comes from io.adjoe.sdk.R. The search still runs only
      // through this view's children.
      id = io.adjoe.sdk.R.id.coordinator;
      CoordinatorLayout coordinator = ViewBindings.findChildViewById(view, id);
      if (coordinator == null) {
        break missingId;
      }

      id = R.id.grp_ccpa_notice;
      View ccpaNotice = ViewBindings.findChildViewById(view, id);
      if (ccpaNotice == null) {
        break missingId;
      }
      // Once the included view is found, it is turned into its own binding object, and the field
      // stores that object.
      CcpaAgreementPromptBinding binding_ccpaNotice = CcpaAgreementPromptBinding.bind(ccpaNotice);

      id = R.id.grp_content;
      FrameLayout contentGroup = ViewBindings.findChildViewById(view, id);
      if (contentGroup == null) {
        break missingId;
      }

      id = R.id.iv_screen_icon;
      ImageView screenIcon = ViewBindings.findChildViewById(view, id);
      if (screenIcon == null) {
        break missingId;
      }

      id = R.id.iv_toolbar_background;
      ImageView toolbarBackground = ViewBindings.findChildViewById(view, id);
      if (toolbarBackground == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(view, id);
      if (logo == null) {
        break missingId;
      }

      // This step does no lookup: the root view itself serves as the container. The cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout container = (ConstraintLayout) view;

      id = R.id.tabs_bottom;
      InboxDollarsTabLayout bottomTabs = ViewBindings.findChildViewById(view, id);
      if (bottomTabs == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(view, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tray;
      CoordinatorLayout tray = ViewBindings.findChildViewById(view, id);
      if (tray == null) {
        break missingId;
      }

      id = R.id.txt_screen_title;
      TextView screenTitle = ViewBindings.findChildViewById(view, id);
      if (screenTitle == null) {
        break missingId;
      }

      id = R.id.view_daily_goals_tray;
      View dailyGoalsTray = ViewBindings.findChildViewById(view, id);
      if (dailyGoalsTray == null) {
        break missingId;
      }
      // The second included layout is wrapped the same way as the notice, after its view has been
      // checked for null.
      DailyListBinding binding_dailyGoalsTray = DailyListBinding.bind(dailyGoalsTray);

      // This line is reached only after all thirteen lookups succeed, so no constructor argument
      // is null.
      return new BottomNavigationBinding((ConstraintLayout) view, appBar, bottomSheetDailyGoals,
          collapsingToolbar, coordinator, binding_ccpaNotice, contentGroup, screenIcon,
          toolbarBackground, logo, container, bottomTabs, toolbar, tray, screenTitle,
          binding_dailyGoalsTray);
    }
    // getResourceName turns the numeric id into a full resource name. For example, if the toolbar
    // lookup failed, id still holds R.id.toolbar, and the message names that resource.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static BottomNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no parent layout params are applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the returned view as the layout root rather than
    // the parent. The root is added by hand afterwards, and parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_bottom_navigation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the view is attached, so a missing child throws even though the root has
    // already been added to the parent.
    return bind(root);
  }
}
