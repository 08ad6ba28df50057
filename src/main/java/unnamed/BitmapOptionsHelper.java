package unnamed;

import android.graphics.BitmapFactory;
import android.graphics.ColorSpace;

/**
 * Helper for setting the preferred color space on {@link android.graphics.BitmapFactory.Options}.
 */
public final class BitmapOptionsHelper {

  /**
   * inPreferredColorSpace exists only from API 26 onward, so callers must check the SDK level
   * first.
   */
  public static void setPreferredColorSpace(BitmapFactory.Options options, ColorSpace preferredColorSpace) {
    options.inPreferredColorSpace = preferredColorSpace;
  }
}
