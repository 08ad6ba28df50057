/*
 * Data-binding class for the camera overlay layout. It keeps references to the overlay's views and
 * offers static inflate and bind helpers that all end in the data-binding runtime with the
 * camera_overlay layout id. The overloads without a component pass the default binding component
 * to the deprecated overloads that take one explicitly.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanletix.android.inboxdollars.R;
import com.lanletix.android.inboxdollars.ui.views.MaskedImageView;

public abstract class CameraOverlayBinding extends ViewDataBinding {
  @NonNull
  public final View backgroundEnd;

  @NonNull
  public final View bottomOverlay;

  @NonNull
  public final AppCompatCheckBox btnFlash;

  @NonNull
  public final Guideline guidelineHeader;

  @NonNull
  public final ImageView imageStartEdge;

  @NonNull
  public final ImageView btnHelp;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final ImageView imageEndEdge;

  @NonNull
  public final MaskedImageView imagePrevious;

  @NonNull
  public final TextView counter;

  @NonNull
  public final TextView reminder;

  @NonNull
  public final View backgroundStart;

  /**
   * Views arrive by position, and the parameter names differ from the fields they fill:
   * bottomOverlay is stored in backgroundEnd and ivFrame in btnClose, for example. Callers must
   * therefore pass views in the order these assignments read them.
   */
  public CameraOverlayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bottomOverlay, View centerOverlay, View topOverlay, ImageView ivFrame,
      AppCompatCheckBox cbOverlay, ImageView ivFlash, TextView txtHint, Guideline guideline,
      ImageView ivPreview, MaskedImageView maskedImage, ImageView ivClose, TextView txtTitle) {
    // The superclass records the binding component, the root view and the count of observable
    // local fields before any view field is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundEnd = bottomOverlay;
    this.bottomOverlay = centerOverlay;
    this.backgroundStart = topOverlay;
    this.btnClose = ivFrame;
    this.btnFlash = cbOverlay;
    this.btnHelp = ivFlash;
    this.counter = txtHint;
    this.guidelineHeader = guideline;
    this.imageEndEdge = ivPreview;
    this.imagePrevious = maskedImage;
    this.imageStartEdge = ivClose;
    this.reminder = txtTitle;
  }

  @NonNull
  public static CameraOverlayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CameraOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CameraOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The runtime inflates camera_overlay, attaching it to root only when attachToRoot is true,
    // and returns the binding typed as this class.
    return ViewDataBinding.<CameraOverlayBinding>inflateInternal(inflater, R.layout.camera_overlay, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CameraOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CameraOverlayBinding>inflateInternal(inflater, R.layout.camera_overlay, null, false, component);
  }

  public static CameraOverlayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CameraOverlayBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds or creates the binding for an already inflated view; the cast expects a view inflated
    // from camera_overlay.
    return (CameraOverlayBinding)bind(component, view, R.layout.camera_overlay);
  }
}
