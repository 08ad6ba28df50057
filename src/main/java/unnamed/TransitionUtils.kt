/*
 * An extension checks, using ==, whether a Compose transition segment runs from the given initial
 * state to the given target state; matchesStates only delegates to it.
 */
package unnamed

import androidx.compose.animation.core.Transition

object TransitionUtils {
    @JvmStatic
    fun Transition.Segment<*>.matchesStatesAt(
        initial: Any?,
        target: Any?
    ) = initial == initialState && target == targetState

    @JvmStatic
    fun Transition.Segment<*>.matchesStates(
        initial: Any?,
        target: Any?
    ) = matchesStatesAt(initial, target)
}
