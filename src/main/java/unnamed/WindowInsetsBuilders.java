/*
 * Returns a new empty WindowInsets.Builder on every call; requires API 29 or later.
 */
package unnamed;

import android.view.WindowInsets;

public final class WindowInsetsBuilders {
  public static WindowInsets.Builder newBuilder() {
    return new WindowInsets.Builder();
  }
}
