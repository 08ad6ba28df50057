/*
 * View binding for the surveys fragment layout. inflate creates the hierarchy detached from any
 * parent and hands it to bind, which finds the required ViewSwitcher by id and stores it with the
 * root. If the switcher is absent, bind throws a NullPointerException that carries the resource
 * name of the missing id.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanletix.android.inboxdollars.R;

/**
 * View binding for {@code fragment_surveys_exp.xml}.
 */
public final class FragmentSurveysExpBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ViewSwitcher switcher;

  public FragmentSurveysExpBinding(@NonNull LinearLayout rootView,
      @NonNull ViewSwitcher switcher) {
    this.rootView = rootView;
    this.switcher = switcher;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSurveysExpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSurveysExpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached during inflation, so the parent only supplies layout params;
    // attaching happens afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_surveys_exp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSurveysExpBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.switcher;
      ViewSwitcher switcher = (ViewSwitcher) ViewBindings.findChildViewById(rootView, id);
      if (switcher == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout; any other type throws
      // ClassCastException.
      return new FragmentSurveysExpBinding((LinearLayout) rootView, switcher);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
