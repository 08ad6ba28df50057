/*
 * Provides two static menu hooks for a MenuProvider whose bodies are empty, so calling them has no
 * effect.
 */
package unnamed;

import android.view.Menu;

import androidx.annotation.NonNull;
import androidx.core.view.MenuProvider;

public final class MenuProviderHelper {
    public static void onMenuCreated(MenuProvider menuProvider, @NonNull Menu menu) {
    }

    public static void onMenuPrepared(MenuProvider menuProvider, @NonNull Menu menu) {
    }
}
