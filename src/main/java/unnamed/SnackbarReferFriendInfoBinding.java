/*
 * Binds the refer a friend snackbar layout: a ConstraintLayout root with a close TextView, a
 * description and a title. The inflate overloads inflate the layout unattached, optionally add it
 * to a parent, then call bind. bind finds three children by id and throws a NullPointerException
 * naming the first missing one. contentLayout isn't looked up; it is the root cast to
 * ConstraintLayout, so it and rootView are the same view.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanletix.android.inboxdollars.R;

public final class SnackbarReferFriendInfoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Declared as a TextView, so the close control is a clickable text view, not a Button.
   */
  @NonNull
  public final TextView btnClose;

  /**
   * Same instance as rootView when built by bind.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView txtDescription;

  @NonNull
  public final TextView txtTitle;

  /**
   * Stores the views as given; rootView and contentLayout may be the same object, as bind makes
   * them.
   */
  public SnackbarReferFriendInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnClose, @NonNull ConstraintLayout contentLayout,
      @NonNull TextView txtDescription, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.contentLayout = contentLayout;
    this.txtDescription = txtDescription;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SnackbarReferFriendInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SnackbarReferFriendInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps root as the snackbar's own ConstraintLayout; addView then
    // attaches it, throwing if parent is null while attachToParent is true.
    View root = inflater.inflate(R.layout.snackbar_refer_friend_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SnackbarReferFriendInfoBinding bind(@NonNull View rootView) {
    // id carries the id of the lookup in progress so that it can be named after a break out of the
    // block.
    int id;
    missingId: {
      id = R.id.btn_close;
      TextView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      // Cast from the root instead of looked up, so there is no null check; a non-ConstraintLayout
      // root throws ClassCastException here.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.txt_description;
      TextView txtDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtDescription == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The root is cast again for rootView, which gives the same object already held in
      // contentLayout.
      return new SnackbarReferFriendInfoBinding((ConstraintLayout) rootView, btnClose, contentLayout,
          txtDescription, txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Names the first missing view in lookup order: close button, then description, then title.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
