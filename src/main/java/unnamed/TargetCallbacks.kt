/*
 * No-op default callbacks for a Coil Target, plus internal dispatch helpers that route start,
 * error and success to these defaults rather than to the Target's own callbacks.
 */
package unnamed

import android.graphics.drawable.Drawable
import androidx.annotation.MainThread
import coil.target.Target

// Default callbacks of a target; they do nothing.
@MainThread
fun Target.onStartDefault(placeholder: Drawable?) {}

@MainThread
fun Target.onErrorDefault(error: Drawable?) {}

@MainThread
fun Target.onSuccessDefault(result: Drawable) {}

internal fun Target.dispatchStart(placeholder: Drawable?) {
    onStartDefault(placeholder)
}

internal fun Target.dispatchError(error: Drawable?) {
    onErrorDefault(error)
}

internal fun Target.dispatchSuccess(result: Drawable) {
    onSuccessDefault(result)
}
