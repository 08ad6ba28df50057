/*
 * View binding for the item_multiple_choice layout: a RelativeLayout row that holds an answer
 * check box and a RobotoTextView for the answer name. bind looks up both children by id, check box
 * first, and builds the holder. If an id is not found, bind throws a NullPointerException that
 * names it. The inflate methods inflate the layout and pass its root to bind.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanletix.android.inboxdollars.R;
import com.lanletix.android.inboxdollars.ui.views.RobotoTextView;

public final class MultipleChoiceItemBinding2 implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final CheckBox answerCheckBox;

  @NonNull
  public final RobotoTextView answerName;

  public MultipleChoiceItemBinding2(@NonNull RelativeLayout rootView,
      @NonNull CheckBox answerCheckBox, @NonNull RobotoTextView answerName) {
    this.rootView = rootView;
    this.answerCheckBox = answerCheckBox;
    this.answerName = answerName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MultipleChoiceItemBinding2 bind(@NonNull View view) {
    int id;
    // Breaking out of this block skips the return, so id still holds the lookup that failed when
    // the message is built.
    missingId: {
      id = R.id.cb_answer;
      CheckBox answerCheckBox = ViewBindings.findChildViewById(view, id);
      if (answerCheckBox == null) {
        break missingId;
      }

      id = R.id.tv_mc_answer_name;
      RobotoTextView answerName = ViewBindings.findChildViewById(view, id);
      if (answerName == null) {
        break missingId;
      }

      // Reached only when both lookups succeed. The root must be a RelativeLayout, or the cast
      // throws ClassCastException.
      return new MultipleChoiceItemBinding2((RelativeLayout) view, answerCheckBox, answerName);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static MultipleChoiceItemBinding2 inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the row's layout params are not resolved
    // against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MultipleChoiceItemBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached, so the returned view is the row root. It is added to parent only
    // when asked, and parent must then be non-null.
    View root = inflater.inflate(R.layout.item_multiple_choice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
