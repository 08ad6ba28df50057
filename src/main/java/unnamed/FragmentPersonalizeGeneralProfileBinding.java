/*
 * Binds the fragment_personalize_general_profile layout. Both inflate overloads create the view
 * tree and pass its root to bind. bind finds the button and the two text views by id and stores
 * them, together with the RelativeLayout root, in final fields. If any of the three views is
 * absent, binding stops with an exception that names that view's resource.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanletix.android.inboxdollars.R;
import com.lanletix.android.inboxdollars.ui.views.RobotoButton;
import com.lanletix.android.inboxdollars.ui.views.RobotoTextView;

public final class FragmentPersonalizeGeneralProfileBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RobotoButton btnCompleteProfile;

  @NonNull
  public final RobotoTextView tvCompleteGeneralProfile;

  @NonNull
  public final RobotoTextView tvPersonalizeProfile;

  public FragmentPersonalizeGeneralProfileBinding(@NonNull RelativeLayout rootView,
      @NonNull RobotoButton btnCompleteProfile, @NonNull RobotoTextView tvCompleteGeneralProfile,
      @NonNull RobotoTextView tvPersonalizeProfile) {
    this.rootView = rootView;
    this.btnCompleteProfile = btnCompleteProfile;
    this.tvCompleteGeneralProfile = tvCompleteGeneralProfile;
    this.tvPersonalizeProfile = tvPersonalizeProfile;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPersonalizeGeneralProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPersonalizeGeneralProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and added by hand when asked, so bind always receives the
    // layout root itself.
    View root = inflater.inflate(R.layout.fragment_personalize_general_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPersonalizeGeneralProfileBinding bind(@NonNull View rootView) {
    // Tracks the id of the view being looked up so a missing one can be reported
    int id;
    // The labeled block works like a goto. A failed lookup breaks out with id still holding the id
    // of the view that was not found, and the code after the block uses it in the error message.
    // Lookups run in field order, so only the first missing view is reported.
    missingId: {
      id = R.id.btn_complete_profile;
      RobotoButton btnCompleteProfile = ViewBindings.findChildViewById(rootView, id);
      if (btnCompleteProfile == null) {
        break missingId;
      }

      id = R.id.tv_complete_general_profile;
      RobotoTextView tvCompleteGeneralProfile = ViewBindings.findChildViewById(rootView, id);
      if (tvCompleteGeneralProfile == null) {
        break missingId;
      }

      id = R.id.tv_personalize_profile;
      RobotoTextView tvPersonalizeProfile = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonalizeProfile == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a RelativeLayout throws
      // ClassCastException.
      return new FragmentPersonalizeGeneralProfileBinding((RelativeLayout) rootView,
          btnCompleteProfile, tvCompleteGeneralProfile, tvPersonalizeProfile);
    }
    // getResourceName returns the package:type/entry form. A missing button, for example, is
    // reported with its id/btn_complete_profile entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
