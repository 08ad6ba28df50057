/*
 * Adds main-thread start, complete, restart and dispose extensions to RequestDelegate. Each body
 * is Unit and does nothing.
 */
package unnamed

import androidx.annotation.MainThread
import coil.request.RequestDelegate

@MainThread
inline fun RequestDelegate.start() = Unit

@MainThread
inline fun RequestDelegate.complete() = Unit

@MainThread
inline fun RequestDelegate.restart() = Unit

@MainThread
inline fun RequestDelegate.dispose() = Unit
