/*
 * Computes the intrinsic sizes of a MultiContentMeasurePolicy by running its normal measure pass
 * over children that report intrinsic sizes in place of real measurement. Each of the four
 * functions keeps the list-of-groups shape of the children and wraps every child in a
 * DefaultIntrinsicMeasurable. That wrapper is told whether to report the min or max intrinsic and
 * whether to report width or height. The policy then measures inside an IntrinsicsMeasureScope,
 * and one side of the layout it returns becomes the result. The given size for the other axis is
 * passed only as an upper bound on that axis.
 */
package unnamed

import androidx.compose.ui.layout.DefaultIntrinsicMeasurable
import androidx.compose.ui.layout.IntrinsicMeasurable
import androidx.compose.ui.layout.IntrinsicMeasureScope
import androidx.compose.ui.layout.IntrinsicMinMax
import androidx.compose.ui.layout.IntrinsicWidthHeight
import androidx.compose.ui.layout.IntrinsicsMeasureScope
import androidx.compose.ui.layout.MultiContentMeasurePolicy
import androidx.compose.ui.unit.Constraints

/** Calculates the [maxIntrinsicWidth] of the [MultiContentMeasurePolicy] */
internal fun MultiContentMeasurePolicy.maxWidth(
    intrinsicMeasureScope: IntrinsicMeasureScope,
    intrinsicMeasurables: List<List<IntrinsicMeasurable>>,
    h: Int
): Int {
    // The scope is rebuilt with the caller's layout direction so that a policy whose placement
    // depends on direction measures the same way here as in a real layout pass.
    val layoutDirection = intrinsicMeasureScope.layoutDirection
    // Only maxHeight is set, so width has no upper bound and both minimums are 0. For h = 100, the
    // policy's width comes from the children's max intrinsic widths at height 100.
    return IntrinsicsMeasureScope(intrinsicMeasureScope, layoutDirection).measure(
        intrinsicMeasurables.map { subIntrinsicMeasurables ->
            subIntrinsicMeasurables.map { intrinsicMeasurable ->
                DefaultIntrinsicMeasurable(
                    intrinsicMeasurable,
                    IntrinsicMinMax.Max,
                    IntrinsicWidthHeight.Width
                )
            }
        },
        Constraints(maxHeight = h)
    ).width
}

/** Calculates the [maxIntrinsicHeight] of the [MultiContentMeasurePolicy] */
internal fun MultiContentMeasurePolicy.maxHeight(
    intrinsicMeasureScope: IntrinsicMeasureScope,
    intrinsicMeasurables: List<List<IntrinsicMeasurable>>,
    w: Int
): Int {
    // The direction is carried over for the same reason as in maxWidth.
    val layoutDirection = intrinsicMeasureScope.layoutDirection
    // Only maxWidth = w is bounded, so the height the policy returns comes from the children's max
    // intrinsic heights at that width.
    return IntrinsicsMeasureScope(intrinsicMeasureScope, layoutDirection).measure(
        intrinsicMeasurables.map { subIntrinsicMeasurables ->
            subIntrinsicMeasurables.map { intrinsicMeasurable ->
                DefaultIntrinsicMeasurable(
                    intrinsicMeasurable,
                    IntrinsicMinMax.Max,
                    IntrinsicWidthHeight.Height
                )
            }
        },
        Constraints(maxWidth = w)
    ).height
}

/** Calculates the [minIntrinsicWidth] of the [MultiContentMeasurePolicy] */
internal fun MultiContentMeasurePolicy.minWidth(
    intrinsicMeasureScope: IntrinsicMeasureScope,
    intrinsicMeasurables: List<List<IntrinsicMeasurable>>,
    h: Int
): Int {
    // The direction is carried over for the same reason as in maxWidth.
    val layoutDirection = intrinsicMeasureScope.layoutDirection
    // This matches maxWidth except that children report min intrinsic widths, so the result is the
    // narrowest width the policy reaches at height h.
    return IntrinsicsMeasureScope(intrinsicMeasureScope, layoutDirection).measure(
        intrinsicMeasurables.map { subIntrinsicMeasurables ->
            subIntrinsicMeasurables.map { intrinsicMeasurable ->
                DefaultIntrinsicMeasurable(
                    intrinsicMeasurable,
                    IntrinsicMinMax.Min,
                    IntrinsicWidthHeight.Width
                )
            }
        },
        Constraints(maxHeight = h)
    ).width
}

/** Calculates the [minIntrinsicHeight] of the [MultiContentMeasurePolicy] */
internal fun MultiContentMeasurePolicy.minHeight(
    intrinsicMeasureScope: IntrinsicMeasureScope,
    intrinsicMeasurables: List<List<IntrinsicMeasurable>>,
    w: Int
): Int {
    // The direction is carried over for the same reason as in maxWidth.
    val layoutDirection = intrinsicMeasureScope.layoutDirection
    // Children report min intrinsic heights at width w, and the policy's layout height becomes the
    // result.
    return IntrinsicsMeasureScope(intrinsicMeasureScope, layoutDirection).measure(
        intrinsicMeasurables.map { subIntrinsicMeasurables ->
            subIntrinsicMeasurables.map { intrinsicMeasurable ->
                DefaultIntrinsicMeasurable(
                    intrinsicMeasurable,
                    IntrinsicMinMax.Min,
                    IntrinsicWidthHeight.Height
                )
            }
        },
        Constraints(maxWidth = w)
    ).height
}
