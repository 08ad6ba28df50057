/*
 * View binding for a single-choice answer item whose root is a RelativeLayout holding a radio
 * button and an answer label. bind resolves both by id and throws with the name of the first
 * missing one.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanletix.android.inboxdollars.R;
import com.lanletix.android.inboxdollars.ui.views.RobotoTextView;

public final class SingleChoiceAnswerBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RadioButton rbAnswer;

  @NonNull
  public final RobotoTextView tvAnswerName;

  public SingleChoiceAnswerBinding(@NonNull RelativeLayout rootView,
      @NonNull RadioButton rbAnswer, @NonNull RobotoTextView tvAnswerName) {
    this.rootView = rootView;
    this.rbAnswer = rbAnswer;
    this.tvAnswerName = tvAnswerName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleChoiceAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleChoiceAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and then added with addView, so bind receives the item's own root
    // instead of the parent an attached inflate would return.
    View root = inflater.inflate(R.layout.item_single_choice_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleChoiceAnswerBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each search, which lets the code after the block report the absent
    // view.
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

      // A root that is not a RelativeLayout fails this cast with ClassCastException, even when
      // both children were found.
      return new SingleChoiceAnswerBinding((RelativeLayout) rootView, rbAnswer, tvAnswerName);
    }
    // The radio button is checked first, so a layout missing both views reports rb_answer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
