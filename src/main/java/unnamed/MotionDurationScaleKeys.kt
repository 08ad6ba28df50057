/*
 * Returns MotionDurationScale's coroutine-context key. The scale argument is ignored, so null and
 * any instance yield the same key.
 */
package unnamed

import androidx.compose.ui.MotionDurationScale

import kotlin.coroutines.CoroutineContext

object MotionDurationScaleKeys {
    @JvmStatic
    fun getDurationScaleKey(scale: MotionDurationScale?): CoroutineContext.Key<*> {
        val key: CoroutineContext.Key<*> = MotionDurationScale.Key
        return key
    }
}
