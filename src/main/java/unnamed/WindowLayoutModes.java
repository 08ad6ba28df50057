/*
 * Sets a window's display cutout layout mode directly on the given layout params.
 */
package unnamed;

import android.view.WindowManager;

public final class WindowLayoutModes {

  public static void setDisplayCutoutMode(
          WindowManager.LayoutParams attrs, int flags) {
    attrs.layoutInDisplayCutoutMode = flags;
  }
}
