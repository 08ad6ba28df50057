/*
 * Typed view binding for a settings layout made of a LinearLayout root, a ViewStub for the header
 * and a RecyclerView list. bind looks up both children by id and stops with an exception at the
 * first one missing. The inflate overloads inflate the layout detached and then call bind.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanletix.android.inboxdollars.R;

public final class FragmentSettingsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * This is the stub itself. Once a ViewStub is inflated it replaces itself in its parent, so from
   * then on this field points at a detached view.
   */
  @NonNull
  public final ViewStub headerStub;

  @NonNull
  public final RecyclerView listRecycler;

  public FragmentSettingsBinding(@NonNull LinearLayout rootView, @NonNull ViewStub headerStub,
      @NonNull RecyclerView listRecycler) {
    this.rootView = rootView;
    this.headerStub = headerStub;
    this.listRecycler = listRecycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens only through addView below, never in the inflater call.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.header;
      ViewStub headerStub = ViewBindings.findChildViewById(rootView, id);
      if (headerStub == null) {
        break missingId;
      }

      // Reached only when the header stub was found; if the list is missing, id stays R.id.list
      // for the message.
      id = R.id.list;
      RecyclerView listRecycler = ViewBindings.findChildViewById(rootView, id);
      if (listRecycler == null) {
        break missingId;
      }

      return new FragmentSettingsBinding((LinearLayout) rootView, headerStub, listRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
