/*
 * Returns the splash screen icon's animation duration as a java.time.Duration.
 */
package unnamed;

import android.window.SplashScreenView;

import java.time.Duration;

public final class SplashScreenViewUtils {
    public static Duration getIconDuration(SplashScreenView view) {
        return view.getIconAnimationDuration();
    }
}
