/*
 * Binds the dialog_tutorial layout, a LinearLayout root holding a close ImageView, a title and
 * three pairs of main and minor option texts. inflate builds the view tree and passes its root to
 * bind. bind looks up each child by id in a fixed order and either returns a binding holding all
 * of them or throws, naming the first id it could not find. Callers then reach the views through
 * the public final fields set once in the constructor.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanletix.android.inboxdollars.R;
import com.lanletix.android.inboxdollars.ui.views.RobotoTextView;

public final class DialogTutorialBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivTutorialClose;

  @NonNull
  public final RobotoTextView tvTutorialFirstMainOpt;

  @NonNull
  public final RobotoTextView tvTutorialFirstMinorOpt;

  @NonNull
  public final RobotoTextView tvTutorialSecondMainOpt;

  @NonNull
  public final RobotoTextView tvTutorialSecondMinorOpt;

  @NonNull
  public final RobotoTextView tvTutorialThirdMainOpt;

  @NonNull
  public final RobotoTextView tvTutorialThirdMinorOpt;

  @NonNull
  public final RobotoTextView tvTutorialTitle;

  /**
   * Takes views that bind has already located and checks nothing itself, so a direct caller must
   * pass the right views.
   */
  public DialogTutorialBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivTutorialClose,
      @NonNull RobotoTextView tvTutorialFirstMainOpt,
      @NonNull RobotoTextView tvTutorialFirstMinorOpt,
      @NonNull RobotoTextView tvTutorialSecondMainOpt,
      @NonNull RobotoTextView tvTutorialSecondMinorOpt,
      @NonNull RobotoTextView tvTutorialThirdMainOpt,
      @NonNull RobotoTextView tvTutorialThirdMinorOpt, @NonNull RobotoTextView tvTutorialTitle) {
    this.rootView = rootView;
    this.ivTutorialClose = ivTutorialClose;
    this.tvTutorialFirstMainOpt = tvTutorialFirstMainOpt;
    this.tvTutorialFirstMinorOpt = tvTutorialFirstMinorOpt;
    this.tvTutorialSecondMainOpt = tvTutorialSecondMainOpt;
    this.tvTutorialSecondMinorOpt = tvTutorialSecondMinorOpt;
    this.tvTutorialThirdMainOpt = tvTutorialThirdMainOpt;
    this.tvTutorialThirdMinorOpt = tvTutorialThirdMinorOpt;
    this.tvTutorialTitle = tvTutorialTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can create matching layout params; passing false
    // keeps the returned view the layout's own root, which bind needs.
    View root = inflater.inflate(R.layout.dialog_tutorial, parent, false);
    // When attaching, the view is added as the parent's last child.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTutorialBinding bind(@NonNull View rootView) {
    // id always holds the last id tried, so after a break it names the view that was missing.
    int id;
    // Any null lookup breaks out of this labeled block, which skips the remaining lookups and the
    // constructor and falls through to the throw below; the return inside is reached only when all
    // eight lookups succeed. For example, if tv_tutorial_second_main_opt is absent, the first
    // three lookups succeed and id is left at that view's id, so the message ends with its
    // resource name.
    missingId: {
      id = R.id.iv_tutorial_close;
      ImageView ivTutorialClose = ViewBindings.findChildViewById(rootView, id);
      if (ivTutorialClose == null) {
        break missingId;
      }

      id = R.id.tv_tutorial_first_main_opt;
      RobotoTextView tvTutorialFirstMainOpt = ViewBindings.findChildViewById(rootView, id);
      if (tvTutorialFirstMainOpt == null) {
        break missingId;
      }

      id = R.id.tv_tutorial_first_minor_opt;
      RobotoTextView tvTutorialFirstMinorOpt = ViewBindings.findChildViewById(rootView, id);
      if (tvTutorialFirstMinorOpt == null) {
        break missingId;
      }

      id = R.id.tv_tutorial_second_main_opt;
      RobotoTextView tvTutorialSecondMainOpt = ViewBindings.findChildViewById(rootView, id);
      if (tvTutorialSecondMainOpt == null) {
        break missingId;
      }

      id = R.id.tv_tutorial_second_minor_opt;
      RobotoTextView tvTutorialSecondMinorOpt = ViewBindings.findChildViewById(rootView, id);
      if (tvTutorialSecondMinorOpt == null) {
        break missingId;
      }

      id = R.id.tv_tutorial_third_main_opt;
      RobotoTextView tvTutorialThirdMainOpt = ViewBindings.findChildViewById(rootView, id);
      if (tvTutorialThirdMainOpt == null) {
        break missingId;
      }

      id = R.id.tv_tutorial_third_minor_opt;
      RobotoTextView tvTutorialThirdMinorOpt = ViewBindings.findChildViewById(rootView, id);
      if (tvTutorialThirdMinorOpt == null) {
        break missingId;
      }

      id = R.id.tv_tutorial_title;
      RobotoTextView tvTutorialTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTutorialTitle == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root of another type throws
      // ClassCastException.
      return new DialogTutorialBinding((LinearLayout) rootView, ivTutorialClose,
          tvTutorialFirstMainOpt, tvTutorialFirstMinorOpt, tvTutorialSecondMainOpt,
          tvTutorialSecondMinorOpt, tvTutorialThirdMainOpt, tvTutorialThirdMinorOpt,
          tvTutorialTitle);
    }
    // getResourceName returns the full package:id/entry form, so the message carries the entry
    // name, such as iv_tutorial_close.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
