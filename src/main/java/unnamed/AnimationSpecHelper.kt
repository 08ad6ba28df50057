package unnamed

import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.VectorizedFiniteAnimationSpec

/**
 * Thin wrappers over animation specs. The extension lets callers write spec.isSpecFinished() and
 * get the same result as isFinished(spec).
 */
object AnimationSpecHelper {

    /** Always returns false. */
    fun isFinished(spec: VectorizedFiniteAnimationSpec<AnimationVector>): Boolean = false

    /**
     * The velocity at the end of the animation (the spec's getEndVelocity). */
    fun computeVelocity(
        spec: VectorizedFiniteAnimationSpec<AnimationVector>,
        initialValue: AnimationVector,
        targetValue: AnimationVector,
        initialVelocity: AnimationVector
    ) = spec.getEndVelocity(initialValue, targetValue, initialVelocity)

    // Extension mapping to Kotlin idiomatic extension functions
    fun VectorizedFiniteAnimationSpec<AnimationVector>.isSpecFinished(): Boolean =
        isFinished(this)
}
