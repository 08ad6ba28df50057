/*
 * Forwards the start and end of touch tracking to a RangeSlider listener. The untyped slider
 * argument is cast to RangeSlider, so any other type throws ClassCastException.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.google.android.material.slider.RangeSlider;

public final class RangeSliderTouchListeners {
  public static void startTracking(RangeSlider.OnSliderTouchListener listener, @NonNull Object slider) {
    listener.onStartTrackingTouch((RangeSlider) slider);
  }

  public static void stopTracking(RangeSlider.OnSliderTouchListener listener, @NonNull Object slider) {
    listener.onStopTrackingTouch((RangeSlider) slider);
  }
}
