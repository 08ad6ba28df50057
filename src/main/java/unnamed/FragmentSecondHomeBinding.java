/*
 * Binds the fragment_second_home layout to typed references for its app bar, collapsing toolbar,
 * onboarding details group and texts, header stub, item list and toolbar. The inflate overloads
 * inflate the layout unattached, optionally add it to the given parent, and hand the root to bind.
 * bind looks up the nine required children in order and constructs the binding only if every one
 * is present. A missing child ends the lookup with a NullPointerException naming its resource, and
 * the root must be a LinearLayout.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.lanletix.android.inboxdollars.R;

public final class FragmentSecondHomeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final ConstraintLayout onboardingDetails;

  /**
   * A ViewStub is replaced in the hierarchy when it is inflated, so bind must run while the stub
   * is still in place, and this field keeps pointing at the stub rather than at the inflated view.
   */
  @NonNull
  public final ViewStub header;

  @NonNull
  public final RecyclerView homeItems;

  @NonNull
  public final TextView detailsDescription;

  @NonNull
  public final TextView detailsGo;

  @NonNull
  public final TextView detailsTitle;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Only assigns fields; bind is the path that guarantees every reference is non-null.
   */
  public FragmentSecondHomeBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull ConstraintLayout onboardingDetails, @NonNull ViewStub header,
      @NonNull RecyclerView homeItems, @NonNull TextView detailsDescription,
      @NonNull TextView detailsGo, @NonNull TextView detailsTitle, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.collapsingToolbar = collapsingToolbar;
    this.onboardingDetails = onboardingDetails;
    this.header = header;
    this.homeItems = homeItems;
    this.detailsDescription = detailsDescription;
    this.detailsGo = detailsGo;
    this.detailsTitle = detailsTitle;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSecondHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSecondHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so the returned view is the layout root; when attachToParent is
    // true the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_second_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSecondHomeBinding bind(@NonNull View rootView) {
    // Set before each lookup so the throw below reports the id whose lookup returned null.
    int id;
    // A break from any failed lookup skips the return and reaches the throw.
    missingId: {
      id = R.id.appbar_on_boarding;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.collapse_toolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.group_onboarding_details;
      ConstraintLayout onboardingDetails = ViewBindings.findChildViewById(rootView, id);
      if (onboardingDetails == null) {
        break missingId;
      }

      id = R.id.header;
      ViewStub header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.rv_home_items;
      RecyclerView homeItems = ViewBindings.findChildViewById(rootView, id);
      if (homeItems == null) {
        break missingId;
      }

      id = R.id.text_onboarding_details_description;
      TextView detailsDescription = ViewBindings.findChildViewById(rootView, id);
      if (detailsDescription == null) {
        break missingId;
      }

      id = R.id.text_onboarding_details_go;
      TextView detailsGo = ViewBindings.findChildViewById(rootView, id);
      if (detailsGo == null) {
        break missingId;
      }

      id = R.id.text_onboarding_details_title;
      TextView detailsTitle = ViewBindings.findChildViewById(rootView, id);
      if (detailsTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new FragmentSecondHomeBinding((LinearLayout) rootView, appBar, collapsingToolbar,
          onboardingDetails, header, homeItems, detailsDescription, detailsGo, detailsTitle,
          toolbar);
    }
    // The resource name, e.g. ending in :id/toolbar, is appended to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
