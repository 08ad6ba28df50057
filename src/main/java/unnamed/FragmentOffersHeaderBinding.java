/*
 * Typed view binding for a header layout with a LinearLayout root and two buttons. The inflate
 * overloads inflate the layout detached and hand the root to bind. bind finds both buttons by id
 * and throws an exception naming the first one it cannot find.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanletix.android.inboxdollars.R;

public final class FragmentOffersHeaderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnAllOffers;

  @NonNull
  public final Button btnFreeOffers;

  public FragmentOffersHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnAllOffers, @NonNull Button btnFreeOffers) {
    this.rootView = rootView;
    this.btnAllOffers = btnAllOffers;
    this.btnFreeOffers = btnFreeOffers;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOffersHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOffersHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attaching happens afterwards only when asked. A true flag with
    // a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_offers_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOffersHeaderBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so it names the missing view after a break. For example, with
    // btnAllOffers present and btnFreeOffers absent, the message names btnFreeOffers.
    missingId: {
      id = R.id.btnAllOffers;
      Button btnAllOffers = ViewBindings.findChildViewById(rootView, id);
      if (btnAllOffers == null) {
        break missingId;
      }

      id = R.id.btnFreeOffers;
      Button btnFreeOffers = ViewBindings.findChildViewById(rootView, id);
      if (btnFreeOffers == null) {
        break missingId;
      }

      // The root must be a LinearLayout or the cast throws ClassCastException.
      return new FragmentOffersHeaderBinding((LinearLayout) rootView, btnAllOffers, btnFreeOffers);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
