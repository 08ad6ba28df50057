/*
 * View binding for the scan-sense action view, a LinearLayout root that holds one text view.
 * inflate builds the layout unattached, optionally adds it to a parent and passes it to bind. bind
 * finds the text view by id or throws a NullPointerException naming the missing id.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanletix.android.inboxdollars.R;

/**
 * A class implementing {@link ViewBinding} for use with the action_view_scan_sense.xml layout.
 */
public final class ScanSenseActionViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  /**
   * The {@code TextView} linked to this binding
   */
  @NonNull
  public final TextView scanSenseText;

  public ScanSenseActionViewBinding(@NonNull LinearLayout rootLayout,
      @NonNull TextView scanSenseText) {
    this.rootLayout = rootLayout;
    this.scanSenseText = scanSenseText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ScanSenseActionViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScanSenseActionViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, with the addView below doing the attaching, so parent must not be null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.action_view_scan_sense, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScanSenseActionViewBinding bind(@NonNull View rootView) {
    // id is set before the lookup so that the error after the labeled block can name the view that
    // was not found.
    int id;
    missingId: {
      id = R.id.txt_scan_sense;
      TextView scanSenseText = ViewBindings.findChildViewById(rootView, id);
      if (scanSenseText == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new ScanSenseActionViewBinding((LinearLayout) rootView, scanSenseText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
