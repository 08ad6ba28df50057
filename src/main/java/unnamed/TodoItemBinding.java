/*
 * View binding for the list_item_todo layout, exposing its FrameLayout root, three LinearLayout
 * groups, an icon and a RobotoTextView. inflate builds the view tree and hands it to bind, which
 * looks up the five children in a fixed order and stops at the first one that is absent. Either
 * the binding comes back with every view non-null, or a NullPointerException names the missing id.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanletix.android.inboxdollars.R;
import com.lanletix.android.inboxdollars.ui.views.RobotoTextView;

public final class TodoItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayout congratulationsGroup;

  @NonNull
  public final LinearLayout contentGroup;

  @NonNull
  public final LinearLayout itemsGroup;

  @NonNull
  public final ImageView incentIcon;

  @NonNull
  public final RobotoTextView incentText;

  public TodoItemBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout congratulationsGroup, @NonNull LinearLayout contentGroup,
      @NonNull LinearLayout itemsGroup, @NonNull ImageView incentIcon,
      @NonNull RobotoTextView incentText) {
    this.rootView = rootView;
    this.congratulationsGroup = congratulationsGroup;
    this.contentGroup = contentGroup;
    this.itemsGroup = itemsGroup;
    this.incentIcon = incentIcon;
    this.incentText = incentText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TodoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TodoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies only layout params; attaching happens below, so attachToParent true with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.list_item_todo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TodoItemBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break it holds the id that failed; for example, if
    // only iv_incent_icon is missing, the three groups are found and the message names
    // iv_incent_icon.
    int id;
    missingId: {
      id = R.id.grp_checklist_congratulations;
      LinearLayout congratulationsGroup = ViewBindings.findChildViewById(rootView, id);
      if (congratulationsGroup == null) {
        break missingId;
      }

      id = R.id.grp_checklist_content;
      LinearLayout contentGroup = ViewBindings.findChildViewById(rootView, id);
      if (contentGroup == null) {
        break missingId;
      }

      id = R.id.grp_items;
      LinearLayout itemsGroup = ViewBindings.findChildViewById(rootView, id);
      if (itemsGroup == null) {
        break missingId;
      }

      id = R.id.iv_incent_icon;
      ImageView incentIcon = ViewBindings.findChildViewById(rootView, id);
      if (incentIcon == null) {
        break missingId;
      }

      id = R.id.txt_incent;
      RobotoTextView incentText = ViewBindings.findChildViewById(rootView, id);
      if (incentText == null) {
        break missingId;
      }

      // The root must be a FrameLayout or this cast throws ClassCastException.
      return new TodoItemBinding((FrameLayout) rootView, congratulationsGroup, contentGroup,
          itemsGroup, incentIcon, incentText);
    }
    // getResourceName gives the full package:type/entry name of the missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
