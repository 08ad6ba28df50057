/*
 * View binding for the checklist congratulations layout. inflate builds the view hierarchy and
 * delegates to bind, which looks up the single back-to-list button under the root and stores it
 * with the root in final fields. If the button is missing, bind throws a NullPointerException that
 * names the absent resource.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanletix.android.inboxdollars.R;
import com.lanletix.android.inboxdollars.ui.views.RobotoButton;

/**
 * View binding for {@code checklist_congratulations.xml}.
 */
public final class ChecklistCongratulationsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RobotoButton backToListButton;

  public ChecklistCongratulationsBinding(@NonNull LinearLayout rootView,
      @NonNull RobotoButton backToListButton) {
    this.rootView = rootView;
    this.backToListButton = backToListButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChecklistCongratulationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChecklistCongratulationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so bind always receives the layout's own root, then adds
    // that root by hand; passing true with a null parent throws on addView.
    View root = inflater.inflate(R.layout.checklist_congratulations, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChecklistCongratulationsBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets a failed lookup break out to the shared error path while id still
    // holds the resource that was not found.
    missingId: {
      id = R.id.btn_back_to_list;
      RobotoButton backToListButton = (RobotoButton) ViewBindings.findChildViewById(rootView, id);
      if (backToListButton == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a LinearLayout.
      return new ChecklistCongratulationsBinding((LinearLayout) rootView, backToListButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
