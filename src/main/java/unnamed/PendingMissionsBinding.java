/*
 * Binds fragment_pending_missions.xml: a RelativeLayout root holding a ListView of pending
 * missions and a divider. inflate passes the new tree to bind, which looks up both children by id
 * and returns the binding only when both are found; otherwise it throws a NullPointerException
 * naming the missing id.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanletix.android.inboxdollars.R;

/**
 * A view binding class for the view hierarchy specified by fragment_pending_missions.xml.
 */
public final class PendingMissionsBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final ListView lvPendingMissions;

  @NonNull
  public final View missionsDivider;

  public PendingMissionsBinding(@NonNull RelativeLayout root, @NonNull ListView lvPendingMissions,
      @NonNull View missionsDivider) {
    this.root = root;
    this.lvPendingMissions = lvPendingMissions;
    this.missionsDivider = missionsDivider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static PendingMissionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PendingMissionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout parameters but not attached here; with attachToParent true
    // the view is added after inflation, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_pending_missions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PendingMissionsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The list is checked first, so when both views are missing the message names
      // lv_pending_missions.
      id = R.id.lv_pending_missions;
      ListView lvPendingMissions = ViewBindings.findChildViewById(rootView, id);
      if (lvPendingMissions == null) {
        break missingId;
      }

      id = R.id.missions_divider;
      View missionsDivider = ViewBindings.findChildViewById(rootView, id);
      if (missionsDivider == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout makes this cast throw ClassCastException.
      return new PendingMissionsBinding((RelativeLayout) rootView, lvPendingMissions,
          missionsDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
