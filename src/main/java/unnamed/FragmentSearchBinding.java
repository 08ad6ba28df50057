/*
 * Holds typed references to a search screen: a LinearLayout root, a header ViewStub, a search
 * button, a search edit field and a learn-more text. inflate builds the layout without attaching
 * it and passes its root to bind. bind resolves the four IDs in order and returns a binding only
 * when all are found. Otherwise it throws a NullPointerException that carries the missing ID's
 * resource name.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanletix.android.inboxdollars.R;
import com.lanletix.android.inboxdollars.ui.views.RobotoButton;
import com.lanletix.android.inboxdollars.ui.views.RobotoEditText;
import com.lanletix.android.inboxdollars.ui.views.RobotoTextView;

public final class FragmentSearchBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Holds the stub, not what it inflates; code that needs the header view must keep the view
   * returned by the stub's inflate, since the stub leaves the hierarchy at that point.
   */
  @NonNull
  public final ViewStub headerStub;

  @NonNull
  public final RobotoButton searchButton;

  @NonNull
  public final RobotoEditText searchEdit;

  @NonNull
  public final RobotoTextView learnMoreText;

  public FragmentSearchBinding(@NonNull LinearLayout rootView, @NonNull ViewStub headerStub,
      @NonNull RobotoButton searchButton, @NonNull RobotoEditText searchEdit,
      @NonNull RobotoTextView learnMoreText) {
    this.rootView = rootView;
    this.headerStub = headerStub;
    this.searchButton = searchButton;
    this.searchEdit = searchEdit;
    this.learnMoreText = learnMoreText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the view detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_search, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup so the message after the block reports the one that
    // failed; for example, a missing search_edt stops after two successful lookups with id at
    // R.id.search_edt.
    missingId: {
      id = R.id.header;
      ViewStub headerStub = ViewBindings.findChildViewById(rootView, id);
      if (headerStub == null) {
        break missingId;
      }

      id = R.id.search_btn;
      RobotoButton searchButton = ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      id = R.id.search_edt;
      RobotoEditText searchEdit = ViewBindings.findChildViewById(rootView, id);
      if (searchEdit == null) {
        break missingId;
      }

      id = R.id.search_txt_learn_more;
      RobotoTextView learnMoreText = ViewBindings.findChildViewById(rootView, id);
      if (learnMoreText == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new FragmentSearchBinding((LinearLayout) rootView, headerStub, searchButton,
          searchEdit, learnMoreText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
