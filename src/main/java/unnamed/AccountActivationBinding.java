/*
 * Holds typed references to the sixteen child views of the account activation layout, whose root
 * is a ScrollView. The static inflate methods inflate that layout and pass its root to bind. bind
 * looks up each child by resource id in a fixed order and stops at the first one that is absent.
 * Callers read the public final fields once inflate or bind returns, and getRoot gives the scroll
 * view to place on screen.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanletix.android.inboxdollars.R;
import com.lanletix.android.inboxdollars.ui.views.RobotoTextView;

public final class AccountActivationBinding implements ViewBinding {
  /**
   * The layout's root itself; bind fills it from the view it is given, never from a child lookup.
   */
  @NonNull
  public final ScrollView rootView;

  /**
   * A ViewStub stays a placeholder until something inflates it. Once inflated, the stub takes
   * itself out of its parent, so this field then points to a detached stub rather than to the
   * inflated content.
   */
  @NonNull
  public final ViewStub header;

  @NonNull
  public final TextView tvActivateAccount;

  @NonNull
  public final TextView tvActivateAccountInfo;

  @NonNull
  public final TextView tvEmailInfo;

  /**
   * Typed as RobotoTextView, so bind's lookup is cast to that type. A layout that declares another
   * view class under this id fails with ClassCastException inside bind.
   */
  @NonNull
  public final RobotoTextView tvHavingTrouble;

  @NonNull
  public final RobotoTextView tvHavingTroubleInfo;

  @NonNull
  public final RobotoTextView tvLostActivationEmail;

  @NonNull
  public final TextView tvOne;

  @NonNull
  public final TextView tvSendNewEmail;

  @NonNull
  public final TextView tvThree;

  @NonNull
  public final TextView tvTroubleSuggestionOne;

  @NonNull
  public final TextView tvTroubleSuggestionThree;

  @NonNull
  public final TextView tvTroubleSuggestionTwo;

  @NonNull
  public final TextView tvTwo;

  /**
   * Plain View fields, so callers get only the base View API for these two ids.
   */
  @NonNull
  public final View view;

  @NonNull
  public final View viewSecond;

  /**
   * Stores the views as given, with no checks of its own. Only bind guarantees every argument was
   * found, so a direct caller must supply all seventeen views.
   */
  public AccountActivationBinding(@NonNull ScrollView rootView, @NonNull ViewStub header,
      @NonNull TextView tvActivateAccount, @NonNull TextView tvActivateAccountInfo,
      @NonNull TextView tvEmailInfo, @NonNull RobotoTextView tvHavingTrouble,
      @NonNull RobotoTextView tvHavingTroubleInfo, @NonNull RobotoTextView tvLostActivationEmail,
      @NonNull TextView tvOne, @NonNull TextView tvSendNewEmail, @NonNull TextView tvThree,
      @NonNull TextView tvTroubleSuggestionOne, @NonNull TextView tvTroubleSuggestionThree,
      @NonNull TextView tvTroubleSuggestionTwo, @NonNull TextView tvTwo, @NonNull View view,
      @NonNull View viewSecond) {
    this.rootView = rootView;
    this.header = header;
    this.tvActivateAccount = tvActivateAccount;
    this.tvActivateAccountInfo = tvActivateAccountInfo;
    this.tvEmailInfo = tvEmailInfo;
    this.tvHavingTrouble = tvHavingTrouble;
    this.tvHavingTroubleInfo = tvHavingTroubleInfo;
    this.tvLostActivationEmail = tvLostActivationEmail;
    this.tvOne = tvOne;
    this.tvSendNewEmail = tvSendNewEmail;
    this.tvThree = tvThree;
    this.tvTroubleSuggestionOne = tvTroubleSuggestionOne;
    this.tvTroubleSuggestionThree = tvTroubleSuggestionThree;
    this.tvTroubleSuggestionTwo = tvTroubleSuggestionTwo;
    this.tvTwo = tvTwo;
    this.view = view;
    this.viewSecond = viewSecond;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountActivationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_ attributes on the XML root are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountActivationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root rather than the parent. The
    // parent is still passed so that layout params for the root are generated from it.
    View root = inflater.inflate(R.layout.fragment_account_activation, parent, false);
    // Attaching is done here by hand. When attachToParent is true, parent must be non-null or
    // addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountActivationBinding bind(@NonNull View rootView) {
    // Always holds the id of the last lookup, so after a break it names the view that was missing.
    int id;
    // Each null lookup breaks out of this block and skips the lookups after it. The return inside
    // is reached only when all sixteen views are found.
    missingId: {
      id = R.id.header;
      // ViewBindings.findChildViewById searches below rootView, and returns null when nothing
      // there carries the id.
      ViewStub header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.tv_activate_account;
      TextView tvActivateAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvActivateAccount == null) {
        break missingId;
      }

      id = R.id.tv_activate_account_info;
      TextView tvActivateAccountInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvActivateAccountInfo == null) {
        break missingId;
      }

      id = R.id.tv_email_info;
      TextView tvEmailInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailInfo == null) {
        break missingId;
      }

      id = R.id.tv_having_trouble;
      RobotoTextView tvHavingTrouble = ViewBindings.findChildViewById(rootView, id);
      if (tvHavingTrouble == null) {
        break missingId;
      }

      id = R.id.tv_having_trouble_info;
      RobotoTextView tvHavingTroubleInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvHavingTroubleInfo == null) {
        break missingId;
      }

      id = R.id.tv_lost_activation_email;
      RobotoTextView tvLostActivationEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvLostActivationEmail == null) {
        break missingId;
      }

      id = R.id.tv_one;
      TextView tvOne = ViewBindings.findChildViewById(rootView, id);
      if (tvOne == null) {
        break missingId;
      }

      id = R.id.tv_send_new_email;
      TextView tvSendNewEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvSendNewEmail == null) {
        break missingId;
      }

      id = R.id.tv_three;
      TextView tvThree = ViewBindings.findChildViewById(rootView, id);
      if (tvThree == null) {
        break missingId;
      }

      id = R.id.tv_trouble_suggestion_one;
      TextView tvTroubleSuggestionOne = ViewBindings.findChildViewById(rootView, id);
      if (tvTroubleSuggestionOne == null) {
        break missingId;
      }

      id = R.id.tv_trouble_suggestion_three;
      TextView tvTroubleSuggestionThree = ViewBindings.findChildViewById(rootView, id);
      if (tvTroubleSuggestionThree == null) {
        break missingId;
      }

      id = R.id.tv_trouble_suggestion_two;
      TextView tvTroubleSuggestionTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvTroubleSuggestionTwo == null) {
        break missingId;
      }

      id = R.id.tv_two;
      TextView tvTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvTwo == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.viewSecond;
      View viewSecond = ViewBindings.findChildViewById(rootView, id);
      if (viewSecond == null) {
        break missingId;
      }

      // Needs the root to be a ScrollView; any other root type throws ClassCastException here.
      return new AccountActivationBinding((ScrollView) rootView, header, tvActivateAccount,
          tvActivateAccountInfo, tvEmailInfo, tvHavingTrouble, tvHavingTroubleInfo,
          tvLostActivationEmail, tvOne, tvSendNewEmail, tvThree, tvTroubleSuggestionOne,
          tvTroubleSuggestionThree, tvTroubleSuggestionTwo, tvTwo, view, viewSecond);
    }
    // Example: if tv_one is absent, id still holds R.id.tv_one at the break. The message then ends
    // with that id's full resource name, in package:id/tv_one form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
