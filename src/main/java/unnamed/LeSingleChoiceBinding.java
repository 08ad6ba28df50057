/*
 * View binding for a single-choice answer row. It inflates or receives a layout whose root is a
 * LinearLayout, looks up the radio button and the answer text by id, and fails fast if either is
 * absent.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanletix.android.inboxdollars.R;
import com.lanletix.android.inboxdollars.ui.views.RobotoTextView;

public final class LeSingleChoiceBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RadioButton rbAnswer;

  @NonNull
  public final RobotoTextView tvAnswerName;

  public LeSingleChoiceBinding(@NonNull LinearLayout rootView, @NonNull RadioButton rbAnswer,
      @NonNull RobotoTextView tvAnswerName) {
    this.rootView = rootView;
    this.rbAnswer = rbAnswer;
    this.tvAnswerName = tvAnswerName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LeSingleChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeSingleChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and adds the view afterwards, so bind always gets the
    // layout's own root. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_le_single_choice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeSingleChoiceBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id of the latest lookup, so breaking out leaves the id of the first
    // missing view for the error message.
    missingId: {
      id = R.id.rb_answer;
      RadioButton rbAnswer = ViewBindings.findChildViewById(rootView, id);
      if (rbAnswer == null) {
        break missingId;
      }

      id = R.id.tv_answer_name;
      RobotoTextView tvAnswerName = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswerName == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout; any other root type throws
      // ClassCastException.
      return new LeSingleChoiceBinding((LinearLayout) rootView, rbAnswer, tvAnswerName);
    }
    // Example: if tv_answer_name is absent, its full package:id/ name goes into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
