/*
 * Binds the three required buttons of the dialog_rating layout, with a LinearLayout as root.
 * inflate creates the layout detached, optionally attaches it to the parent, then hands the root
 * to bind. bind finds each button by ID and throws, naming the first one it could not find. The
 * root is exposed twice, as rootView and ratingLayout.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanletix.android.inboxdollars.R;

public final class RatingDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button askButton;

  @NonNull
  public final Button remindButton;

  @NonNull
  public final Button storeButton;

  @NonNull
  public final LinearLayout ratingLayout;

  public RatingDialogBinding(@NonNull LinearLayout rootView, @NonNull Button askButton,
      @NonNull Button remindButton, @NonNull Button storeButton,
      @NonNull LinearLayout ratingLayout) {
    this.rootView = rootView;
    this.askButton = askButton;
    this.remindButton = remindButton;
    this.storeButton = storeButton;
    this.ratingLayout = ratingLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RatingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RatingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so bind receives the layout's own root. With attachToParent true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_rating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RatingDialogBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it still holds the ID of the view that was
    // not found. The lookups run in the order ask, remind, store.
    missingId: {
      id = R.id.btn_rating_ask;
      Button askButton = ViewBindings.findChildViewById(rootView, id);
      if (askButton == null) {
        break missingId;
      }

      id = R.id.btn_rating_remind;
      Button remindButton = ViewBindings.findChildViewById(rootView, id);
      if (remindButton == null) {
        break missingId;
      }

      id = R.id.btn_rating_store;
      Button storeButton = ViewBindings.findChildViewById(rootView, id);
      if (storeButton == null) {
        break missingId;
      }

      // ratingLayout needs no lookup because it is the root itself, so both fields refer to the
      // same view.
      LinearLayout ratingLayout = (LinearLayout) rootView;

      return new RatingDialogBinding((LinearLayout) rootView, askButton, remindButton, storeButton,
          ratingLayout);
    }
    // Resolves the numeric ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
