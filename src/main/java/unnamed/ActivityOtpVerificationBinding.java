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

/**
 * Abstract data binding for the OTP verification layout; ViewDataBinding supplies the concrete
 * instance when inflating or binding.
 */
public abstract class ActivityOtpVerificationBinding extends ViewDataBinding {

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final ImageView helpIcon;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final Button verifyButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView resendLabel;

  @NonNull
  public final EditText phoneInput;

  @NonNull
  public final TextView timerText;

  @NonNull
  public final LinearLayout otpContainer;

  @NonNull
  public final OtpView otpView;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final TextView resendButtonText;

  @NonNull
  public final TextView subtitleText;

  public ActivityOtpVerificationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView closeIcon, ImageView helpIcon, ConstraintLayout rootLayout, Button verifyButton,
      TextView titleText, TextView descriptionText, TextView resendLabel, EditText phoneInput,
      TextView timerText, LinearLayout otpContainer, OtpView otpView, TextView errorText,
      TextView resendButtonText, TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeIcon = closeIcon;
    this.helpIcon = helpIcon;
    this.rootLayout = rootLayout;
    this.verifyButton = verifyButton;
    this.titleText = titleText;
    this.descriptionText = descriptionText;
    this.resendLabel = resendLabel;
    this.phoneInput = phoneInput;
    this.timerText = timerText;
    this.otpContainer = otpContainer;
    this.otpView = otpView;
    this.errorText = errorText;
    this.resendButtonText = resendButtonText;
    this.subtitleText = subtitleText;
  }

  @NonNull
  public static ActivityOtpVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component registered through DataBindingUtil.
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
    // Inflates R.layout.activity_otp_verification through ViewDataBinding, honouring root and
    // attachToRoot.
    return ViewDataBinding.<ActivityOtpVerificationBinding>inflateInternal(inflater, R.layout.activity_otp_verification, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityOtpVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always inflated without a parent and never attached.
    return ViewDataBinding.<ActivityOtpVerificationBinding>inflateInternal(inflater, R.layout.activity_otp_verification, null, false, component);
  }

  public static ActivityOtpVerificationBinding bind(@NonNull View view) {
    // Binds an already inflated view of this layout using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOtpVerificationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The argument order differs from inflateInternal: component first, then the view and the
    // layout ID.
    return ViewDataBinding.<ActivityOtpVerificationBinding>bind(component, view, R.layout.activity_otp_verification);
  }
}
