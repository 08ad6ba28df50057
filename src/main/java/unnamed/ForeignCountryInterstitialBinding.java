/*
 * Holds typed references to the foreign-country interstitial layout: a logout button and header
 * and footer texts under a LinearLayout root. inflate builds the layout and hands its root to
 * bind. bind looks up each required child by id and, if any is absent, fails with that view's
 * resource name.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanletix.android.inboxdollars.R;

public final class ForeignCountryInterstitialBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnLogout;

  @NonNull
  public final TextView tvForeignFooter;

  @NonNull
  public final TextView tvForeignHeader;

  public ForeignCountryInterstitialBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnLogout, @NonNull TextView tvForeignFooter,
      @NonNull TextView tvForeignHeader) {
    this.rootView = rootView;
    this.btnLogout = btnLogout;
    this.tvForeignFooter = tvForeignFooter;
    this.tvForeignHeader = tvForeignHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ForeignCountryInterstitialBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ForeignCountryInterstitialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed so its layout params apply, but attaching is left to the next step, so the
    // same root is returned either way.
    View root = inflater.inflate(R.layout.activity_foreign_country_interstitial, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ForeignCountryInterstitialBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // id is set before each lookup, so after a break it names the view that was not found.
    missingId: {
      id = R.id.btn_logout;
      Button btnLogout = ViewBindings.findChildViewById(rootView, id);
      if (btnLogout == null) {
        break missingId;
      }

      id = R.id.tv_foreign_footer;
      TextView tvForeignFooter = ViewBindings.findChildViewById(rootView, id);
      if (tvForeignFooter == null) {
        break missingId;
      }

      id = R.id.tv_foreign_header;
      TextView tvForeignHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvForeignHeader == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root view is not a LinearLayout.
      return new ForeignCountryInterstitialBinding((LinearLayout) rootView, btnLogout,
          tvForeignFooter, tvForeignHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
