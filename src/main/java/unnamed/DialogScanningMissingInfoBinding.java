/*
 * Abstract data-binding holder for the dialog_scanning_missing_info layout, keeping seven of its
 * views as final fields. The non-deprecated static methods pass DataBindingUtil's default
 * component to the deprecated overloads, which hand the layout id to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind; since this class is abstract, what they
 * return is a concrete subclass that calls the constructor here.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanletix.android.inboxdollars.R;

public abstract class DialogScanningMissingInfoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnCancel;

  @NonNull
  public final LinearLayout buttonContainer;

  @NonNull
  public final TextView actionText;

  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView btnRetake;

  @NonNull
  public final ImageView warningImage;

  /**
   * Views are stored by position, not by parameter name: the fourth to sixth arguments become
   * btnCancel, btnRetake and btnSubmit, so a caller must pass them in that order.
   */
  public DialogScanningMissingInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView closeImage, TextView titleText, TextView messageText,
      ImageView warningImage, LinearLayout buttonContainer, TextView subtitleText,
      TextView actionText) {
    // _localFieldCount tells ViewDataBinding how many observable fields it tracks for this layout.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = closeImage;
    this.btnRetake = titleText;
    this.btnSubmit = messageText;
    this.warningImage = warningImage;
    this.buttonContainer = buttonContainer;
    this.subtitleText = subtitleText;
    this.actionText = actionText;
  }

  @NonNull
  public static DialogScanningMissingInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogScanningMissingInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogScanningMissingInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogScanningMissingInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<DialogScanningMissingInfoBinding>inflateInternal(inflater, R.layout.dialog_scanning_missing_info, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static DialogScanningMissingInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the root gets no layout params from a
    // container.
    return ViewDataBinding.<DialogScanningMissingInfoBinding>inflateInternal(inflater, R.layout.dialog_scanning_missing_info, null, false, component);
  }

  @Deprecated
  public static DialogScanningMissingInfoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the binding returned for this layout id being of this type.
    return (DialogScanningMissingInfoBinding)ViewDataBinding.bind(component, view, R.layout.dialog_scanning_missing_info);
  }
}
