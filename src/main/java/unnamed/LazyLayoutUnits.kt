/*
 * Converts between sp, dp and pixels inside a lazy layout's measure scope, using that scope's
 * density and fontScale. The size helpers pass Unspecified through unchanged instead of converting
 * it.
 */
@file:OptIn(ExperimentalFoundationApi::class)

package unnamed

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.layout.LazyLayoutMeasureScope
import androidx.compose.runtime.Stable
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Stable
fun LazyLayoutMeasureScope.spToDp(sp: TextUnit): Dp {
    // Em or unspecified text units fail here with IllegalStateException; 10.sp at fontScale 1.5
    // becomes 15.dp.
    check(sp.type == TextUnitType.Sp) { "Only Sp can convert to Px" }
    return (sp.value * fontScale).dp
}

@Stable
fun LazyLayoutMeasureScope.pxToDp(px: Float): Dp = (px / density).dp

/**
 * Int divided by Float gives a Float, so nothing is truncated: 30 px at density 2.0 gives 15.dp.
 */
@Stable
fun LazyLayoutMeasureScope.intPxToDp(px: Int): Dp = (px / density).dp

@Stable
fun LazyLayoutMeasureScope.pxSizeToDpSize(px: Size): DpSize {
    // Unspecified is compared first because its width and height are not real numbers to convert.
    return if (px != Size.Unspecified) {
        DpSize(px.width.toDp(), px.height.toDp())
    } else {
        DpSize.Unspecified
    }
}

@Stable
fun LazyLayoutMeasureScope.dpSizeToPxSize(dp: DpSize): Size {
    return if (dp != DpSize.Unspecified) {
        Size(dp.width.toPx(), dp.height.toPx())
    } else {
        Size.Unspecified
    }
}

/**
 * 45 px at density 3 and fontScale 1.5 gives 45 / 4.5 = 10.sp.
 */
@Stable
fun LazyLayoutMeasureScope.pxToSp(px: Float) = (px / (fontScale * density)).sp

@Stable
fun LazyLayoutMeasureScope.dpToSp(dp: Float) = (dp / fontScale).sp

/**
 * Only fontScale is applied, so dp here is treated as unscaled by density.
 */
@Stable
fun LazyLayoutMeasureScope.intDpToSp(dp: Int) = (dp / fontScale).sp
