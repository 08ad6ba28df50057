/*
 * Abstract data-binding base for the streak congratulation dialog layout, holding its button,
 * three images, a DailyProgressView and four texts. The inflate and bind overloads that take no
 * component fill in DataBindingUtil's default component. All of them funnel into the library's
 * inflateInternal or bind with this layout id. Those calls return a concrete subclass, which fills
 * the fields through the constructor.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanletix.android.inboxdollars.R;
import com.lanletix.android.inboxdollars.ui.views.dailyprogress.DailyProgressView;

public abstract class StreakCongratulationDialogBinding extends ViewDataBinding {
  @NonNull
  public final Button actionButton;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final ImageView streakImage;

  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final DailyProgressView progressView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final TextView footerText;

  /**
   * _localFieldCount is passed up to size the parent's observed-field tracking; the view arguments
   * are stored as given.
   */
  public StreakCongratulationDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button actionButton, ImageView closeImage, ImageView streakImage,
      ImageView badgeImage, DailyProgressView progressView, TextView titleText,
      TextView messageText, TextView amountText, TextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.closeImage = closeImage;
    this.streakImage = streakImage;
    this.badgeImage = badgeImage;
    this.progressView = progressView;
    this.titleText = titleText;
    this.messageText = messageText;
    this.amountText = amountText;
    this.footerText = footerText;
  }

  @NonNull
  public static StreakCongratulationDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, the same as inflate(inflater, null, false).
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static StreakCongratulationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StreakCongratulationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates the layout id with the given parent and attach flag and returns the
    // binding created for it, cast to this type.
    return ViewDataBinding.<StreakCongratulationDialogBinding>inflateInternal(inflater, R.layout.dialog_streak_congratulation, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static StreakCongratulationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<StreakCongratulationDialogBinding>inflateInternal(inflater, R.layout.dialog_streak_congratulation, null, false, component);
  }

  /**
   * Binds an already inflated view using the default component.
   */
  public static StreakCongratulationDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StreakCongratulationDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from dialog_streak_congratulation; bind is given that
    // layout id so it looks up the matching binding.
    return (StreakCongratulationDialogBinding)bind(component, view, R.layout.dialog_streak_congratulation);
  }
}
