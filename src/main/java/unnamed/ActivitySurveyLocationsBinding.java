/*
 * Binds the survey locations layout, a linear layout root that holds one recycler view list. Both
 * inflate overloads lead into bind, which looks up the list by id and throws with that id's
 * resource name if it is absent.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanletix.android.inboxdollars.R;

public final class ActivitySurveyLocationsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView locationsList;

  public ActivitySurveyLocationsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView locationsList) {
    this.rootView = rootView;
    this.locationsList = locationsList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySurveyLocationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySurveyLocationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the view afterward, so the result is always the layout
    // root; attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_survey_locations, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySurveyLocationsBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the return and reaches the throw, with id still naming the
    // lookup that failed.
    missingId: {
      id = R.id.lv_locations;
      RecyclerView locationsList = ViewBindings.findChildViewById(rootView, id);
      if (locationsList == null) {
        break missingId;
      }

      // Casting the root means that binding a view that is not a LinearLayout fails with
      // ClassCastException even when the list is found.
      return new ActivitySurveyLocationsBinding((LinearLayout) rootView, locationsList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
