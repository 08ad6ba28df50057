package unnamed;

import android.view.WindowInsets;

public final class WindowInsetsBuilderFactory {
  /**
   * Returns a {@link WindowInsets.Builder} initialised from the given insets.
   */
  public static WindowInsets.Builder newBuilder(WindowInsets insets) {
    // This WindowInsets.Builder constructor exists only from API 29.
    return new WindowInsets.Builder(insets);
  }
}
