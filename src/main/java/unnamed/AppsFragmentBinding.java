/*
 * Builds a typed holder for the fragment_apps layout that exposes its root ConstraintLayout, the
 * offers RecyclerView and the empty-state text view. Both inflate overloads end in bind, which
 * looks up each child by ID and either returns a filled binding or throws, naming the first ID it
 * could not find.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanletix.android.inboxdollars.R;
import com.lanletix.android.inboxdollars.ui.views.RobotoTextView;

public final class AppsFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView lvAppsOffers;

  @NonNull
  public final RobotoTextView tvNoApps;

  public AppsFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView lvAppsOffers, @NonNull RobotoTextView tvNoApps) {
    this.rootView = rootView;
    this.lvAppsOffers = lvAppsOffers;
    this.tvNoApps = tvNoApps;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so that addView below can attach explicitly; when
    // attachToParent is true, parent must be non-null or addView fails.
    View root = inflater.inflate(R.layout.fragment_apps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppsFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of the labelled block with id still holding the ID that was
    // missing, so the single throw below can report it; lookups run in order, so if both views are
    // absent only lv_apps_offers is named.
    missingId: {
      id = R.id.lv_apps_offers;
      RecyclerView lvAppsOffers = ViewBindings.findChildViewById(rootView, id);
      if (lvAppsOffers == null) {
        break missingId;
      }

      id = R.id.tv_no_apps;
      RobotoTextView tvNoApps = ViewBindings.findChildViewById(rootView, id);
      if (tvNoApps == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout, otherwise ClassCastException.
      return new AppsFragmentBinding((ConstraintLayout) rootView, lvAppsOffers, tvNoApps);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
