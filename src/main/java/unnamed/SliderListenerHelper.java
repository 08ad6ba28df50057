package unnamed;

import androidx.annotation.NonNull;

import com.google.android.material.slider.Slider;

public final class SliderListenerHelper {
  /**
   * Calls {@link Slider.OnChangeListener#onValueChange(Slider, float, boolean)} on the provided
   * {@link Slider.OnChangeListener}.
   */
  public static void dispatchValueChange(
      Slider.OnChangeListener onChangeListener,
      @NonNull Object object,
      float value,
      boolean fromUser) {
    // object must be a Slider; any other type throws ClassCastException before the listener runs.
    onChangeListener.onValueChange((Slider) object, value, fromUser);
  }
}
