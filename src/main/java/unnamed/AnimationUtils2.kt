/*
 * Adds extension checks that tell whether a Compose animation's play time has reached its full
 * duration; isFinished only delegates to isFinishedAt.
 */
package unnamed

import androidx.compose.animation.core.Animation

object AnimationUtils2 {
    @JvmStatic
    fun Animation<*, *>.isFinishedAt(playTimeNanos: Long) = playTimeNanos >= durationNanos

    @JvmStatic
    fun Animation<*, *>.isFinished(playTimeNanos: Long) = isFinishedAt(playTimeNanos)
}
