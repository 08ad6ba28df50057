/*
 * Static helper that returns the Lifecycle of the given LifecycleRegistryOwner; a null owner
 * throws NullPointerException.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistryOwner;

public final class LifecycleUtils {

    @NonNull
    public static Lifecycle getLifecycle(LifecycleRegistryOwner fragment) {
        return fragment.getLifecycle();
    }
}
