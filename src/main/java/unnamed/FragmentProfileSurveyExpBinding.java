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

/**
 * Holds the views of fragment_profile_survey_exp. Both the button and the title must be present,
 * or bind throws.
 */
public final class FragmentProfileSurveyExpBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button gpsButton;

  @NonNull
  public final TextView gpsTitle;

  public FragmentProfileSurveyExpBinding(@NonNull LinearLayout rootView,
      @NonNull Button gpsButton, @NonNull TextView gpsTitle) {
    this.rootView = rootView;
    this.gpsButton = gpsButton;
    this.gpsTitle = gpsTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileSurveyExpBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so the exception below names the first missing view.
    int id;
    missingId: {
      id = R.id.btn_complete_gps_now;
      Button gpsButton = ViewBindings.findChildViewById(rootView, id);
      if (gpsButton == null) {
        break missingId;
      }

      id = R.id.txt_gps_title;
      TextView gpsTitle = ViewBindings.findChildViewById(rootView, id);
      if (gpsTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new FragmentProfileSurveyExpBinding((LinearLayout) rootView, gpsButton, gpsTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FragmentProfileSurveyExpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileSurveyExpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached. attachToParent then adds it, so parent must be non-null in that
    // case.
    View root = inflater.inflate(R.layout.fragment_profile_survey_exp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
