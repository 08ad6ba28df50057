/*
 * View binding for the profile survey fragment: a LinearLayout root holding a "complete GPS"
 * button and a title text view. inflate creates the layout and passes it to bind. bind looks up
 * both required children in order and throws on the first one missing.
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

public final class ProfileSurveyBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button completeGpsButton;

  @NonNull
  public final TextView gpsTitle;

  public ProfileSurveyBinding(@NonNull LinearLayout rootView, @NonNull Button completeGpsButton,
      @NonNull TextView gpsTitle) {
    this.rootView = rootView;
    this.completeGpsButton = completeGpsButton;
    this.gpsTitle = gpsTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileSurveyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileSurveyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the view to the parent only when asked; attachToParent true with
    // a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_profile_survey, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileSurveyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each lookup stores its id before searching, so the error path reports exactly the view
      // that failed.
      id = R.id.btn_complete_gps_now;
      Button completeGpsButton = ViewBindings.findChildViewById(rootView, id);
      if (completeGpsButton == null) {
        break missingId;
      }

      // Checked only after the button was found, so when both are missing the button's id is the
      // one reported.
      id = R.id.txt_gps_title;
      TextView gpsTitle = ViewBindings.findChildViewById(rootView, id);
      if (gpsTitle == null) {
        break missingId;
      }

      // Reached only when both views were found. The root cast throws ClassCastException if the
      // layout root is not a LinearLayout.
      return new ProfileSurveyBinding((LinearLayout) rootView, completeGpsButton, gpsTitle);
    }
    // Converts the failing id into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
