/*
 * Top-level functions shaped like the DefaultLifecycleObserver callbacks, each taking a nullable
 * observer and the owner; the bodies ignore both arguments, so calling them in any order has no
 * effect.
 */
package unnamed

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

// Default lifecycle callbacks; each one does nothing.

public fun onCreate(observer: DefaultLifecycleObserver?, owner: LifecycleOwner) {
}

public fun onStart(observer: DefaultLifecycleObserver?, owner: LifecycleOwner) {
}

public fun onResume(observer: DefaultLifecycleObserver?, owner: LifecycleOwner) {
}

public fun onPause(observer: DefaultLifecycleObserver?, owner: LifecycleOwner) {
}

public fun onStop(observer: DefaultLifecycleObserver?, owner: LifecycleOwner) {
}

public fun onDestroy(observer: DefaultLifecycleObserver?, owner: LifecycleOwner) {
}
