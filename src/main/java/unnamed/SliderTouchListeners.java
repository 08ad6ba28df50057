/*
 * Forwards the start and end of touch tracking to a Slider listener. The untyped slider argument
 * is cast to Slider, so any other type throws ClassCastException.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.google.android.material.slider.Slider;

public final class SliderTouchListeners {
  public static void startTracking(Slider.OnSliderTouchListener listener, @NonNull Object slider) {
    listener.onStartTrackingTouch((Slider) slider);
  }

  public static void stopTracking(Slider.OnSliderTouchListener listener, @NonNull Object slider) {
    listener.onStopTrackingTouch((Slider) slider);
  }
}
