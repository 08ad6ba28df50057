/*
 * Binds the profile screen's layout views into a ProfileFragment's fields and wires text-change
 * callbacks on most of its inputs. bind() runs once per inflated layout: it looks up each view by
 * id, casts it into the matching target field, and for nine inputs attaches a TextWatcher that
 * forwards every edit to target.onTextChanged, which marks the form as having unsaved changes.
 * unbind() clears the same fields so the fragment no longer holds the views. The order of bind()
 * matters only in that each view must be found before its watcher is attached.
 */
package com.lanletix.android.inboxdollars.ui.profile;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanletix.android.inboxdollars.R;
import com.lanletix.android.inboxdollars.ui.views.RobotoButton;

/**
 * The target type is bounded by ProfileFragment so that bind can write its package-visible view
 * fields and call its package-visible onTextChanged directly.
 */
public class ProfileFragment$$ViewBinder<T extends ProfileFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Binds from `source`, which the finder reads views from. The same `view` variable is reused for
   * each lookup, so each field is cast and given its watcher from the view just found, before the
   * next lookup replaces it.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the layout has no view with this id. The description string
    // names the field and method so that failure identifies what could not be bound.
    view = finder.findRequiredView(source, R.id.profile_edt_first_name, "field 'mEdtFirstName' and method 'onTextChanged'");
    target.mEdtFirstName = finder.castView(view, R.id.profile_edt_first_name, "field 'mEdtFirstName'");
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      @Override
      public void afterTextChanged(Editable editable) {
      }

      @Override
      public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
      }

      // Only this callback does work. Each keystroke in the field calls target.onTextChanged with
      // the new text, which sets the fragment's dirty flag. The before and after callbacks are
      // left empty.
      @Override
      public void onTextChanged(CharSequence sequence, int start, int before, int count) {
        target.onTextChanged(sequence);
      }
    });
    view = finder.findRequiredView(source, R.id.profile_edt_last_name, "field 'mEdtLastName' and method 'onTextChanged'");
    target.mEdtLastName = finder.castView(view, R.id.profile_edt_last_name, "field 'mEdtLastName'");
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      @Override
      public void afterTextChanged(Editable editable) {
      }

      @Override
      public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence sequence, int start, int before, int count) {
        target.onTextChanged(sequence);
      }
    });
    view = finder.findRequiredView(source, R.id.profile_edt_street1, "field 'mEdtStreet1' and method 'onTextChanged'");
    target.mEdtStreet1 = finder.castView(view, R.id.profile_edt_street1, "field 'mEdtStreet1'");
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      @Override
      public void afterTextChanged(Editable editable) {
      }

      @Override
      public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence sequence, int start, int before, int count) {
        target.onTextChanged(sequence);
      }
    });
    view = finder.findRequiredView(source, R.id.profile_edt_street2, "field 'mEdtStreet2' and method 'onTextChanged'");
    target.mEdtStreet2 = finder.castView(view, R.id.profile_edt_street2, "field 'mEdtStreet2'");
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      @Override
      public void afterTextChanged(Editable editable) {
      }

      @Override
      public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence sequence, int start, int before, int count) {
        target.onTextChanged(sequence);
      }
    });
    view = finder.findRequiredView(source, R.id.profile_edt_city, "field 'mEdtCity' and method 'onTextChanged'");
    target.mEdtCity = finder.castView(view, R.id.profile_edt_city, "field 'mEdtCity'");
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      @Override
      public void afterTextChanged(Editable editable) {
      }

      @Override
      public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence sequence, int start, int before, int count) {
        target.onTextChanged(sequence);
      }
    });
    view = finder.findRequiredView(source, R.id.profile_edt_zip_code, "field 'mEdtZipCode' and method 'onTextChanged'");
    target.mEdtZipCode = finder.castView(view, R.id.profile_edt_zip_code, "field 'mEdtZipCode'");
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      @Override
      public void afterTextChanged(Editable editable) {
      }

      @Override
      public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence sequence, int start, int before, int count) {
        target.onTextChanged(sequence);
      }
    });
    // The country field is only bound, with no watcher, so editing it never marks the form dirty.
    // The fragment fills it from the profile's country code and keeps it disabled.
    view = finder.findRequiredView(source, R.id.profile_edt_country, "field 'mEdtCountry'");
    target.mEdtCountry = finder.castView(view, R.id.profile_edt_country, "field 'mEdtCountry'");
    view = finder.findRequiredView(source, R.id.profile_edt_phone, "field 'mEdtPhone' and method 'onTextChanged'");
    target.mEdtPhone = finder.castView(view, R.id.profile_edt_phone, "field 'mEdtPhone'");
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      @Override
      public void afterTextChanged(Editable editable) {
      }

      @Override
      public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence sequence, int start, int before, int count) {
        target.onTextChanged(sequence);
      }
    });
    view = finder.findRequiredView(source, R.id.profile_edt_email, "field 'mEdtEmail' and method 'onTextChanged'");
    target.mEdtEmail = finder.castView(view, R.id.profile_edt_email, "field 'mEdtEmail'");
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      @Override
      public void afterTextChanged(Editable editable) {
      }

      @Override
      public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence sequence, int start, int before, int count) {
        target.onTextChanged(sequence);
      }
    });
    view = finder.findRequiredView(source, R.id.profile_edt_dob, "field 'mEditBirthDate' and method 'onTextChanged'");
    target.mEditBirthDate = finder.castView(view, R.id.profile_edt_dob, "field 'mEditBirthDate'");
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      @Override
      public void afterTextChanged(Editable editable) {
      }

      @Override
      public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence sequence, int start, int before, int count) {
        target.onTextChanged(sequence);
      }
    });
    // The state spinner and the four buttons are only stored. Their listeners are set by the
    // fragment itself, with click handlers in initViews and the spinner's selection listener in
    // selectState.
    view = finder.findRequiredView(source, R.id.profile_spn_state, "field 'mSpnStates'");
    target.mSpnStates = finder.castView(view, R.id.profile_spn_state, "field 'mSpnStates'");
    view = finder.findRequiredView(source, R.id.profile_btn_split_test, "field 'mSplitTestControlPage'");
    target.mSplitTestControlPage = finder.castView(view, R.id.profile_btn_split_test, "field 'mSplitTestControlPage'");
    view = finder.findRequiredView(source, R.id.profile_btn_change_password, "field 'mBtnChangePass'");
    target.mBtnChangePass = finder.castView(view, R.id.profile_btn_change_password, "field 'mBtnChangePass'");
    view = finder.findRequiredView(source, R.id.profile_btn_notifications, "field 'mBtnNotifications'");
    target.mBtnNotifications = finder.castView(view, R.id.profile_btn_notifications, "field 'mBtnNotifications'");
    view = finder.findRequiredView(source, R.id.profile_btn_cancel_account, "field 'mBtnCancelAccount'");
    target.mBtnCancelAccount = finder.castView(view, R.id.profile_btn_cancel_account, "field 'mBtnCancelAccount'");
  }

  /**
   * Sets every field bound in bind back to null, including the country field, the spinner and the
   * buttons. The TextWatchers added in bind stay attached to their views, because this method only
   * clears the fragment's references.
   */
  @Override
  public void unbind(final T target) {
    target.mEdtFirstName = null;
    target.mEdtLastName = null;
    target.mEdtStreet1 = null;
    target.mEdtStreet2 = null;
    target.mEdtCity = null;
    target.mEdtZipCode = null;
    target.mEdtCountry = null;
    target.mEdtPhone = null;
    target.mEdtEmail = null;
    target.mEditBirthDate = null;
    target.mSpnStates = null;
    target.mSplitTestControlPage = null;
    target.mBtnChangePass = null;
    target.mBtnNotifications = null;
    target.mBtnCancelAccount = null;
  }
}
