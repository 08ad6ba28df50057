/*
 * Holds typed references to a code-redemption screen: a LinearLayout root, a redeem button, a
 * clearable code field in its own group, a header ViewStub, an expandable FAQ list with a scroll
 * view and title, and a response message text. Instances come from bind, which inflate also uses
 * after building the layout unattached. bind resolves the eight child IDs in order and throws a
 * NullPointerException naming the first one it cannot find.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanletix.android.inboxdollars.R;
import com.lanletix.android.inboxdollars.ui.views.ClearableEditText;

public final class FragmentWinItBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button redeemButton;

  @NonNull
  public final ClearableEditText codeEdit;

  @NonNull
  public final LinearLayout codeGroup;

  /**
   * The stub itself; once inflated it is removed from the hierarchy and this reference is left
   * detached.
   */
  @NonNull
  public final ViewStub headerStub;

  @NonNull
  public final ExpandableListView faqList;

  @NonNull
  public final ScrollView faqScrollView;

  @NonNull
  public final TextView responseMessageText;

  @NonNull
  public final TextView faqTitleText;

  /**
   * Takes the views as given with no checks; bind is what makes sure each one is present and of
   * the right type.
   */
  public FragmentWinItBinding(@NonNull LinearLayout rootView, @NonNull Button redeemButton,
      @NonNull ClearableEditText codeEdit, @NonNull LinearLayout codeGroup,
      @NonNull ViewStub headerStub, @NonNull ExpandableListView faqList,
      @NonNull ScrollView faqScrollView, @NonNull TextView responseMessageText,
      @NonNull TextView faqTitleText) {
    this.rootView = rootView;
    this.redeemButton = redeemButton;
    this.codeEdit = codeEdit;
    this.codeGroup = codeGroup;
    this.headerStub = headerStub;
    this.faqList = faqList;
    this.faqScrollView = faqScrollView;
    this.responseMessageText = responseMessageText;
    this.faqTitleText = faqTitleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWinItBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWinItBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false; the parent, if any, only supplies layout params until
    // the explicit addView below.
    View root = inflater.inflate(R.layout.fragment_win_it, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWinItBinding bind(@NonNull View rootView) {
    int id;
    // A break from any lookup skips the remaining ones and the constructor call, leaving id at the
    // ID that failed.
    missingId: {
      id = R.id.btn_redeem;
      Button redeemButton = ViewBindings.findChildViewById(rootView, id);
      if (redeemButton == null) {
        break missingId;
      }

      id = R.id.et_enter_wintit;
      // The typed assignment means a view with this ID that is not a ClearableEditText fails with
      // ClassCastException, not with the missing-view error.
      ClearableEditText codeEdit = ViewBindings.findChildViewById(rootView, id);
      if (codeEdit == null) {
        break missingId;
      }

      id = R.id.grp_code;
      LinearLayout codeGroup = ViewBindings.findChildViewById(rootView, id);
      if (codeGroup == null) {
        break missingId;
      }

      id = R.id.header;
      ViewStub headerStub = ViewBindings.findChildViewById(rootView, id);
      if (headerStub == null) {
        break missingId;
      }

      id = R.id.list_winit_faq;
      ExpandableListView faqList = ViewBindings.findChildViewById(rootView, id);
      if (faqList == null) {
        break missingId;
      }

      // This ID comes from another package's R class; the lookup finds the scroll view only if the
      // layout's view carries the same integer ID.
      id = com.mukesh.R.id.scrollView;
      ScrollView faqScrollView = ViewBindings.findChildViewById(rootView, id);
      if (faqScrollView == null) {
        break missingId;
      }

      id = R.id.txt_response_message;
      TextView responseMessageText = ViewBindings.findChildViewById(rootView, id);
      if (responseMessageText == null) {
        break missingId;
      }

      id = R.id.txt_title_faq;
      TextView faqTitleText = ViewBindings.findChildViewById(rootView, id);
      if (faqTitleText == null) {
        break missingId;
      }

      return new FragmentWinItBinding((LinearLayout) rootView, redeemButton, codeEdit, codeGroup,
          headerStub, faqList, faqScrollView, responseMessageText, faqTitleText);
    }
    // Example: if list_winit_faq is absent, the first four lookups succeed, the fifth breaks with
    // id set to R.id.list_winit_faq, and getResourceName expands it into the name shown in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
