/*
 * Forwards a value change to a RangeSlider.OnChangeListener, first casting the untyped source
 * object to RangeSlider.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.google.android.material.slider.RangeSlider;

public final class RangeSliderListenerHelper {
  /**
   * Calls {@link RangeSlider.OnChangeListener#onValueChange(RangeSlider, float, boolean)} on the
   * provided {@link RangeSlider.OnChangeListener}.
   */
  public static void dispatchValueChange(
      RangeSlider.OnChangeListener onChangeListener,
      @NonNull Object object,
      float value,
      boolean fromUser) {
    // A source that is not a RangeSlider throws ClassCastException before the listener runs.
    onChangeListener.onValueChange((RangeSlider) object, value, fromUser);
  }
}
