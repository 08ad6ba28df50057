package unnamed

import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.VectorizedDurationBasedAnimationSpec

public fun durationNanos(
    spec: VectorizedDurationBasedAnimationSpec<AnimationVector>,
    initialValue: AnimationVector,
    targetValue: AnimationVector,
    initialVelocity: AnimationVector
): Long {
    return durationNanosCompat(spec, initialValue, targetValue, initialVelocity)
}

/**
 * The three vectors are ignored. For example, a 100 ms delay plus a 300 ms duration gives
 * 400,000,000 ns.
 */
public fun durationNanosCompat(
    spec: VectorizedDurationBasedAnimationSpec<AnimationVector>,
    initialValue: AnimationVector,
    targetValue: AnimationVector,
    initialVelocity: AnimationVector
): Long {
    // Delay plus duration, converted from milliseconds to nanoseconds.
    return (spec.delayMillis + spec.durationMillis) * 1000000L
}

/**
 * No time is passed in, so this is the value at the end of the spec (delay plus duration).
 */
public fun valueAtTime(
    spec: VectorizedDurationBasedAnimationSpec<AnimationVector>,
    initialValue: AnimationVector,
    targetValue: AnimationVector,
    initialVelocity: AnimationVector
): AnimationVector {
    return spec.getValueFromNanos(
        durationNanos(spec, initialValue, targetValue, initialVelocity),
        initialValue, targetValue, initialVelocity
    )
}

val VectorizedDurationBasedAnimationSpec<AnimationVector>.isFinite: Boolean
    get() {
        return AnimationSpecHelper.isFinished(this)
    }
