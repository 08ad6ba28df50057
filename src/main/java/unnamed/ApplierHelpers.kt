@file:JvmName("ApplierHelpers")

package unnamed

import androidx.compose.runtime.Applier

// No-op hook on a Compose applier.
fun clearApplierNodes(applier: Applier<*>?) {
}

// No-op hook on a Compose applier.
fun releaseApplierNodes(applier: Applier<*>?) {
}

/**
 * Forwards to an empty hook, so the applier is left unchanged.
 */
fun clearApplier(applier: Applier<*>?) {
    clearApplierNodes(applier)
}

/**
 * Forwards to an empty hook, like clearApplier.
 */
fun releaseApplier(applier: Applier<*>?) {
    releaseApplierNodes(applier)
}
