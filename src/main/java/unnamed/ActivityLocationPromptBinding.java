/*
 * Wraps the location prompt screen's inflated views in one object: a ScrollView root, a button, an
 * icon and three text views. Callers either use inflate, which inflates the layout, may add it to
 * a parent and then binds it, or call bind on a view that was already inflated. bind looks up each
 * child by id in a fixed order. It stops at the first id it can't find and throws a
 * NullPointerException naming that id. The root view must be a ScrollView or the cast in bind
 * throws.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanletix.android.inboxdollars.R;

public final class ActivityLocationPromptBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView txtDescription;

  @NonNull
  public final TextView txtLegalTerms;

  @NonNull
  public final TextView txtTitle;

  /**
   * Takes already resolved views and stores them as given; only bind checks that they exist.
   */
  public ActivityLocationPromptBinding(@NonNull ScrollView rootView, @NonNull Button btnOk,
      @NonNull ImageView ivIcon, @NonNull TextView txtDescription,
      @NonNull TextView txtLegalTerms, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.ivIcon = ivIcon;
    this.txtDescription = txtDescription;
    this.txtLegalTerms = txtLegalTerms;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLocationPromptBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false gives a detached root that the caller places itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLocationPromptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the returned view as the layout's own root, not the
    // parent, so bind searches the right tree. addView then attaches it when asked. A null parent
    // with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.activity_location_prompt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLocationPromptBinding bind(@NonNull View rootView) {
    // id is declared outside the labelled block so that, after any break, it still holds the id
    // that failed the lookup and can be turned into a readable resource name.
    int id;
    missingId: {
      id = R.id.btn_ok;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.txt_description;
      TextView txtDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtDescription == null) {
        break missingId;
      }

      id = R.id.txt_legal_terms;
      TextView txtLegalTerms = ViewBindings.findChildViewById(rootView, id);
      if (txtLegalTerms == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Reached only when all five lookups found a view; the cast assumes the layout's root
      // element is a ScrollView.
      return new ActivityLocationPromptBinding((ScrollView) rootView, btnOk, ivIcon, txtDescription,
          txtLegalTerms, txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing id means the layout and this binding disagree, so it fails at once instead of
    // handing back a partly empty binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
