/*
 * View binding for the item_le_multiple_choice layout, a LinearLayout root that holds a required
 * CheckBox and a required RobotoTextView. inflate creates the views and passes the root to bind,
 * which finds the two children by ID and throws if either is missing.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanletix.android.inboxdollars.R;
import com.lanletix.android.inboxdollars.ui.views.RobotoTextView;

public final class MultipleChoiceItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CheckBox cbAnswer;

  @NonNull
  public final RobotoTextView tvMcAnswerName;

  public MultipleChoiceItemBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbAnswer,
      @NonNull RobotoTextView tvMcAnswerName) {
    this.rootView = rootView;
    this.cbAnswer = cbAnswer;
    this.tvMcAnswerName = tvMcAnswerName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MultipleChoiceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MultipleChoiceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_le_multiple_choice, parent, false);
    // A true attachToParent needs a non-null parent; the inflater itself never attaches the view.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MultipleChoiceItemBinding bind(@NonNull View rootView) {
    int id;
    // cb_answer is checked first, then tv_mc_answer_name; id keeps whichever ID was being looked
    // up when a null result breaks out.
    missingId: {
      id = R.id.cb_answer;
      CheckBox cbAnswer = ViewBindings.findChildViewById(rootView, id);
      if (cbAnswer == null) {
        break missingId;
      }

      id = R.id.tv_mc_answer_name;
      RobotoTextView tvMcAnswerName = ViewBindings.findChildViewById(rootView, id);
      if (tvMcAnswerName == null) {
        break missingId;
      }

      return new MultipleChoiceItemBinding((LinearLayout) rootView, cbAnswer, tvMcAnswerName);
    }
    // Reached only through a break; getResourceName turns the failing ID into its full name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
