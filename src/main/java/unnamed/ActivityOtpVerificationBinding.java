/*
 * Holds typed references to the views of the OTP verification layout, built through the
 * data-binding library: the static inflate overloads inflate that layout and bind wraps an already
 * inflated view, and all of them return this type. The non-deprecated overloads pass the default
 * binding component, while the deprecated ones take an explicit component. Every view field is
 * final and assigned once in the constructor, so a binding instance always refers to the same
 * views.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanletix.android.inboxdollars.R;
import com.mukesh.OtpView;

public abstract class ActivityOtpVerificationBinding extends ViewDataBinding {

  @NonNull
  public final ImageView checkedImage;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final Button continueBtn;

  @NonNull
  public final TextView desc;

  @NonNull
  public final TextView errorDesc;

  @NonNull
  public final TextView errorTitle;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final TextView incorrectPhone;

  @NonNull
  public final LinearLayout llPhone;

  @NonNull
  public final OtpView otp;

  @NonNull
  public final TextView resendCode;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvCountryCode;

  /**
   * Called with the views already found in the layout; the superclass receives the component, the
   * root view and the count of observable local fields, and each view is stored in its matching
   * field.
   */
  public ActivityOtpVerificationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView checkedImage, ImageView closeBtn, ConstraintLayout container, Button continueBtn,
      TextView desc, TextView errorDesc, TextView errorTitle, EditText etPhone,
      TextView incorrectPhone, LinearLayout llPhone, OtpView otp, TextView resendCode,
      TextView title, TextView tvCountryCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkedImage = checkedImage;
    this.closeBtn = closeBtn;
    this.container = container;
    this.continueBtn = continueBtn;
    this.desc = desc;
    this.errorDesc = errorDesc;
    this.errorTitle = errorTitle;
    this.etPhone = etPhone;
    this.incorrectPhone = incorrectPhone;
    this.llPhone = llPhone;
    this.otp = otp;
    this.resendCode = resendCode;
    this.title = title;
    this.tvCountryCode = tvCountryCode;
  }

  @NonNull
  public static ActivityOtpVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the deprecated four-argument overload with the default component, so both routes
    // reach inflateInternal with the same layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityOtpVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOtpVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityOtpVerificationBinding>inflateInternal(inflater, R.layout.activity_otp_verification, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityOtpVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the caller must add the returned root to a
    // view hierarchy itself.
    return ViewDataBinding.<ActivityOtpVerificationBinding>inflateInternal(inflater, R.layout.activity_otp_verification, null, false, component);
  }

  public static ActivityOtpVerificationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOtpVerificationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Expects a view already inflated from activity_otp_verification; the data-binding library
    // looks up or creates the binding for that view.
    return ViewDataBinding.<ActivityOtpVerificationBinding>bind(component, view, R.layout.activity_otp_verification);
  }
}
