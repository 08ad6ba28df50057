/*
 * Binds the fragment_nps layout to typed view references. Either inflate overload inflates the
 * layout unattached, adds it to the parent only on request, and passes the root to bind. bind
 * looks up every required child by id in a fixed order and builds the binding, so a caller gets
 * either all references or an exception. The first id that cannot be found stops the lookup and is
 * reported by its resource name in a NullPointerException. The layout's root must be a ScrollView,
 * and the fields hold the same view objects as the hierarchy, so changes made through them show on
 * screen.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanletix.android.inboxdollars.R;
import com.lanletix.android.inboxdollars.ui.views.RobotoTextView;

public final class FragmentNpsBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final LinearLayout groupQuestion;

  @NonNull
  public final ImageView closeIcon;

  /**
   * The answer fields follow the text order of their ids, which is why answer10 comes right after
   * answer1: txt_answer_1 sorts before txt_answer_10, which sorts before txt_answer_2.
   */
  @NonNull
  public final TextView answer0;

  @NonNull
  public final TextView answer1;

  @NonNull
  public final TextView answer10;

  @NonNull
  public final TextView answer2;

  @NonNull
  public final TextView answer3;

  @NonNull
  public final TextView answer4;

  @NonNull
  public final TextView answer5;

  @NonNull
  public final TextView answer6;

  @NonNull
  public final TextView answer7;

  @NonNull
  public final TextView answer8;

  @NonNull
  public final TextView answer9;

  @NonNull
  public final RobotoTextView question;

  @NonNull
  public final TextView title;

  /**
   * Stores the given references without checking them; the NonNull annotations are not enforced at
   * run time, so callers should pass views obtained through bind.
   */
  public FragmentNpsBinding(@NonNull ScrollView rootView, @NonNull LinearLayout groupQuestion,
      @NonNull ImageView closeIcon, @NonNull TextView answer0, @NonNull TextView answer1,
      @NonNull TextView answer10, @NonNull TextView answer2, @NonNull TextView answer3,
      @NonNull TextView answer4, @NonNull TextView answer5, @NonNull TextView answer6,
      @NonNull TextView answer7, @NonNull TextView answer8, @NonNull TextView answer9,
      @NonNull RobotoTextView question, @NonNull TextView title) {
    this.rootView = rootView;
    this.groupQuestion = groupQuestion;
    this.closeIcon = closeIcon;
    this.answer0 = answer0;
    this.answer1 = answer1;
    this.answer10 = answer10;
    this.answer2 = answer2;
    this.answer3 = answer3;
    this.answer4 = answer4;
    this.answer5 = answer5;
    this.answer6 = answer6;
    this.answer7 = answer7;
    this.answer8 = answer8;
    this.answer9 = answer9;
    this.question = question;
    this.title = title;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNpsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the layout root gets no layout parameters from a parent and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNpsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so inflate returns the layout root
    // rather than the parent; attachToParent true with a null parent throws NullPointerException
    // at addView.
    View root = inflater.inflate(R.layout.fragment_nps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNpsBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup, so when a lookup fails it still holds the id that was not
    // found.
    int id;
    // Any break leaves this block without reaching the return and falls through to the throw
    // below.
    missingId: {
      id = R.id.grpQuestion;
      LinearLayout groupQuestion = ViewBindings.findChildViewById(rootView, id);
      if (groupQuestion == null) {
        break missingId;
      }

      id = R.id.iv_le_close;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.txt_answer_0;
      TextView answer0 = ViewBindings.findChildViewById(rootView, id);
      if (answer0 == null) {
        break missingId;
      }

      id = R.id.txt_answer_1;
      TextView answer1 = ViewBindings.findChildViewById(rootView, id);
      if (answer1 == null) {
        break missingId;
      }

      id = R.id.txt_answer_10;
      TextView answer10 = ViewBindings.findChildViewById(rootView, id);
      if (answer10 == null) {
        break missingId;
      }

      id = R.id.txt_answer_2;
      TextView answer2 = ViewBindings.findChildViewById(rootView, id);
      if (answer2 == null) {
        break missingId;
      }

      id = R.id.txt_answer_3;
      TextView answer3 = ViewBindings.findChildViewById(rootView, id);
      if (answer3 == null) {
        break missingId;
      }

      id = R.id.txt_answer_4;
      TextView answer4 = ViewBindings.findChildViewById(rootView, id);
      if (answer4 == null) {
        break missingId;
      }

      id = R.id.txt_answer_5;
      TextView answer5 = ViewBindings.findChildViewById(rootView, id);
      if (answer5 == null) {
        break missingId;
      }

      id = R.id.txt_answer_6;
      TextView answer6 = ViewBindings.findChildViewById(rootView, id);
      if (answer6 == null) {
        break missingId;
      }

      id = R.id.txt_answer_7;
      TextView answer7 = ViewBindings.findChildViewById(rootView, id);
      if (answer7 == null) {
        break missingId;
      }

      id = R.id.txt_answer_8;
      TextView answer8 = ViewBindings.findChildViewById(rootView, id);
      if (answer8 == null) {
        break missingId;
      }

      id = R.id.txt_answer_9;
      TextView answer9 = ViewBindings.findChildViewById(rootView, id);
      if (answer9 == null) {
        break missingId;
      }

      id = R.id.txt_question;
      RobotoTextView question = ViewBindings.findChildViewById(rootView, id);
      if (question == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all fifteen children were found; the cast throws ClassCastException if
      // the root is not a ScrollView.
      return new FragmentNpsBinding((ScrollView) rootView, groupQuestion, closeIcon, answer0,
          answer1, answer10, answer2, answer3, answer4, answer5, answer6, answer7, answer8, answer9,
          question, title);
    }
    // getResourceName gives the full name, a package followed by e.g. :id/txt_title, so the
    // message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
