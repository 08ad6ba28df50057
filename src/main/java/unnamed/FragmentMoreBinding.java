/*
 * Holds typed references to a FrameLayout root and three views below it: a nested FrameLayout, a
 * header ViewStub and a RecyclerView. inflate builds the layout unattached and passes it to bind.
 * bind resolves the three IDs in order and throws a NullPointerException naming the first one not
 * found.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.adjoe.sdk.R;

public final class FragmentMoreBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout container;

  /**
   * Refers to the stub itself; inflating the stub swaps it out of the hierarchy, after which this
   * field points at a detached view.
   */
  @NonNull
  public final ViewStub headerStub;

  @NonNull
  public final RecyclerView recyclerList;

  public FragmentMoreBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout container,
      @NonNull ViewStub headerStub, @NonNull RecyclerView recyclerList) {
    this.rootView = rootView;
    this.container = container;
    this.headerStub = headerStub;
    this.recyclerList = recyclerList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout resource is written with its full package because the unqualified R in this file
    // is imported from a different package.
    View root = inflater.inflate(com.lanletix.android.inboxdollars.R.layout.fragment_more, parent,
        false);
    // With attachToParent true the parent must be non-null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMoreBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = com.lanletix.android.inboxdollars.R.id.header;
      ViewStub headerStub = ViewBindings.findChildViewById(rootView, id);
      if (headerStub == null) {
        break missingId;
      }

      id = com.lanletix.android.inboxdollars.R.id.list;
      RecyclerView recyclerList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerList == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout and runs only after all three lookups
      // succeed.
      return new FragmentMoreBinding((FrameLayout) rootView, container, headerStub, recyclerList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
