/*
 * View binding for the FAQ group layout: a LinearLayout root holding a question TextView. inflate
 * creates the layout and passes it to bind. bind looks up the required child by id and throws if
 * it is missing.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanletix.android.inboxdollars.R;

public final class GroupWinitFaqBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView questionText;

  public GroupWinitFaqBinding(@NonNull LinearLayout rootView, @NonNull TextView questionText) {
    this.rootView = rootView;
    this.questionText = questionText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupWinitFaqBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupWinitFaqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches afterwards when asked; a null parent with attachToParent true
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.group_winit_faq, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupWinitFaqBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the missing view.
    int id;
    // The labeled block lets a failed lookup jump straight to the error path, keeping in id the
    // view that was missing.
    missingId: {
      id = R.id.txt_faq_question;
      // Searches the root's descendants for txt_faq_question.
      TextView questionText = ViewBindings.findChildViewById(rootView, id);
      if (questionText == null) {
        break missingId;
      }

      // The root is assumed to be a LinearLayout; any other type throws ClassCastException.
      return new GroupWinitFaqBinding((LinearLayout) rootView, questionText);
    }
    // getResourceName turns the numeric id into its readable package:type/name form for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
