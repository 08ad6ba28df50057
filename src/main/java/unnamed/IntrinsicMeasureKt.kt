/*
 * Computes a MeasurePolicy's intrinsic sizes by running its ordinary measure pass on wrapped
 * children instead of adding a separate intrinsic path. Each child is wrapped in a
 * DefaultIntrinsicMeasurable, which answers measurement with that child's min or max intrinsic
 * size in one dimension. The pass also receives an IntrinsicsMeasureScope built from the caller's
 * scope and layout direction. Only one dimension of the resulting layout is read. The four public
 * extension functions simply delegate to the four internal helpers.
 */
package unnamed

import androidx.compose.ui.layout.DefaultIntrinsicMeasurable
import androidx.compose.ui.layout.IntrinsicMeasurable
import androidx.compose.ui.layout.IntrinsicMeasureScope
import androidx.compose.ui.layout.IntrinsicMinMax
import androidx.compose.ui.layout.IntrinsicWidthHeight
import androidx.compose.ui.layout.IntrinsicsMeasureScope
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.util.fastMap

internal fun measureMaxIntrinsicHeight(
    measure: MeasurePolicy,
    scope: IntrinsicMeasureScope,
    measurables: List<IntrinsicMeasurable>,
    w: Int
): Int {
    return with(measure) {
        // Wrapping the caller's scope with its layout direction gives the policy the same density
        // and direction it would see in a real measure.
        IntrinsicsMeasureScope(scope, scope.layoutDirection).measure(
            measurables.fastMap {
                // Each child now reports its maximum intrinsic height whenever the policy measures
                // it.
                DefaultIntrinsicMeasurable(it, IntrinsicMinMax.Max, IntrinsicWidthHeight.Height)
            },
            Constraints(maxWidth = w)
        )
    }.height
}

internal fun measureMaxIntrinsicWidth(
    measure: MeasurePolicy,
    scope: IntrinsicMeasureScope,
    measurables: List<IntrinsicMeasurable>,
    h: Int
): Int {
    return with(measure) {
        IntrinsicsMeasureScope(scope, scope.layoutDirection).measure(
            measurables.fastMap {
                DefaultIntrinsicMeasurable(it, IntrinsicMinMax.Max, IntrinsicWidthHeight.Width)
            },
            Constraints(maxHeight = h)
        )
    }.width
}

internal fun measureMinIntrinsicHeight(
    measure: MeasurePolicy,
    scope: IntrinsicMeasureScope,
    measurables: List<IntrinsicMeasurable>,
    w: Int
): Int {
    return with(measure) {
        IntrinsicsMeasureScope(scope, scope.layoutDirection).measure(
            measurables.fastMap {
                // Same as the max-height helper, except that children report their minimum
                // intrinsic height, so the result is the smallest height the policy produces at
                // width w.
                DefaultIntrinsicMeasurable(it, IntrinsicMinMax.Min, IntrinsicWidthHeight.Height)
            },
            Constraints(maxWidth = w)
        )
    }.height
}

internal fun measureMinIntrinsicWidth(
    measure: MeasurePolicy,
    scope: IntrinsicMeasureScope,
    measurables: List<IntrinsicMeasurable>,
    h: Int
): Int {
    return with(measure) {
        IntrinsicsMeasureScope(scope, scope.layoutDirection).measure(
            measurables.fastMap {
                // Children report their minimum intrinsic width, and the result's width is the
                // narrowest the policy lays out at height h.
                DefaultIntrinsicMeasurable(it, IntrinsicMinMax.Min, IntrinsicWidthHeight.Width)
            },
            Constraints(maxHeight = h)
        )
    }.width
}

/**
 * Returns the maximum possible height of the MeasurePolicy when measured with the given
 * width.
 */
fun MeasurePolicy.maxIntrinsicHeight(
    scope: IntrinsicMeasureScope,
    measurables: List<IntrinsicMeasurable>,
    width: Int
): Int = measureMaxIntrinsicHeight(this, scope, measurables, width)

/**
 * Returns the maximum possible width of the MeasurePolicy when measured with the given
 * height.
 */
fun MeasurePolicy.maxIntrinsicWidth(
    scope: IntrinsicMeasureScope,
    measurables: List<IntrinsicMeasurable>,
    height: Int
): Int = measureMaxIntrinsicWidth(this, scope, measurables, height)

/**
 * Returns the minimum possible height of the MeasurePolicy when measured with the given
 * width.
 */
fun MeasurePolicy.minIntrinsicHeight(
    scope: IntrinsicMeasureScope,
    measurables: List<IntrinsicMeasurable>,
    width: Int
): Int = measureMinIntrinsicHeight(this, scope, measurables, width)

/**
 * Returns the minimum possible width of the MeasurePolicy when measured with the given
 * height.
 */
fun MeasurePolicy.minIntrinsicWidth(
    scope: IntrinsicMeasureScope,
    measurables: List<IntrinsicMeasurable>,
    height: Int
): Int = measureMinIntrinsicWidth(this, scope, measurables, height)
