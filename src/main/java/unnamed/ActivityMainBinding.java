/*
 * Holds typed references to the views of the main activity layout, whose root is a drawer layout.
 * Callers either inflate the layout through one of the inflate overloads or pass an already
 * inflated root to bind, and both paths end in bind. bind looks up each required child by id in a
 * fixed order and builds the holder with final fields. If a lookup finds nothing, bind stops at
 * that first gap and throws with the resource name of that id, so a layout edit that drops or
 * renames a view fails when the binding is made rather than later.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.lanletix.android.inboxdollars.R;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to a drawer layout; it is the same object as drawerLayout.
   */
  @NonNull
  public final DrawerLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final CoordinatorLayout coordinator;

  /**
   * Not looked up by id: bind casts the root itself, so this always refers to the same view as
   * rootView.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final ConstraintLayout fragmentGroup;

  @NonNull
  public final ImageView screenIcon;

  @NonNull
  public final ImageView toolbarBackground;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final ListView menuList;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView screenTitle;

  /**
   * Stores each view as given without checking it; bind is the path that ensures none of them are
   * null.
   */
  public ActivityMainBinding(@NonNull DrawerLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull CoordinatorLayout coordinator,
      @NonNull DrawerLayout drawerLayout, @NonNull FrameLayout fragmentContainer,
      @NonNull ConstraintLayout fragmentGroup, @NonNull ImageView screenIcon,
      @NonNull ImageView toolbarBackground, @NonNull ImageView logo, @NonNull ListView menuList,
      @NonNull NestedScrollView nestedScrollView, @NonNull Toolbar toolbar,
      @NonNull TextView screenTitle) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.collapsingToolbar = collapsingToolbar;
    this.coordinator = coordinator;
    this.drawerLayout = drawerLayout;
    this.fragmentContainer = fragmentContainer;
    this.fragmentGroup = fragmentGroup;
    this.screenIcon = screenIcon;
    this.toolbarBackground = toolbarBackground;
    this.logo = logo;
    this.menuList = menuList;
    this.nestedScrollView = nestedScrollView;
    this.toolbar = toolbar;
    this.screenTitle = screenTitle;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the view separately, so the returned root
    // is the inflated layout itself and not the parent; when attachToParent is true, parent must
    // be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup, so after a break it names the view that was missing.
    int id;
    // Labeled block: each failed lookup breaks out to the throw below, and reaching the return
    // means every view was found.
    missingId: {
      id = R.id.appbar;
      // A null result means the layout has no view with this id below the root.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = io.adjoe.sdk.R.id.coordinator;
      CoordinatorLayout coordinator = ViewBindings.findChildViewById(rootView, id);
      if (coordinator == null) {
        break missingId;
      }

      // The root is cast directly, so binding a view that is not a DrawerLayout throws
      // ClassCastException before the remaining lookups run.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.fl_fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.grp_fragment;
      ConstraintLayout fragmentGroup = ViewBindings.findChildViewById(rootView, id);
      if (fragmentGroup == null) {
        break missingId;
      }

      id = R.id.iv_screen_icon;
      ImageView screenIcon = ViewBindings.findChildViewById(rootView, id);
      if (screenIcon == null) {
        break missingId;
      }

      id = R.id.iv_toolbar_background;
      ImageView toolbarBackground = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBackground == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.menu_list;
      ListView menuList = ViewBindings.findChildViewById(rootView, id);
      if (menuList == null) {
        break missingId;
      }

      id = R.id.nested_scroll_view;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txt_screen_title;
      TextView screenTitle = ViewBindings.findChildViewById(rootView, id);
      if (screenTitle == null) {
        break missingId;
      }

      return new ActivityMainBinding((DrawerLayout) rootView, appBar, collapsingToolbar, coordinator,
          drawerLayout, fragmentContainer, fragmentGroup, screenIcon, toolbarBackground, logo,
          menuList, nestedScrollView, toolbar, screenTitle);
    }
    // Turns the numeric id into its resource name for the message, so a missing toolbar is
    // reported by name and not by a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
