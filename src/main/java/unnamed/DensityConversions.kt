/*
 * Converts between sp, dp and pixel units as extensions on Compose's Density, so each result
 * depends on the receiver's density (pixels per dp) and fontScale. Sp to pixels multiplies by both
 * factors, dp to pixels by density alone, and the pixel-to-unit functions divide by the same
 * factors. The size converters carry the Unspecified sentinels across instead of converting them.
 */
package unnamed

import androidx.compose.runtime.Stable
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpRect
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlin.math.roundToInt

object DensityConversions {
    @Stable
    fun Density.spToPx(sp: TextUnit): Float {
        // Em or unspecified units throw IllegalStateException. With density 2 and fontScale 1.5,
        // 10.sp gives 10 × 1.5 × 2 = 30 px.
        check(sp.type == TextUnitType.Sp) { "Only Sp can convert to Px" }
        return sp.value * fontScale * density
    }

    /**
     * Uses Density's own TextUnit.toPx, then rounds to the nearest Int.
     */
    @Stable
    fun Density.roundLongToPx(sp: TextUnit): Int =
        sp.toPx().roundToInt()

    @Stable
    fun Density.roundFloatToPx(sp: Float): Int {
        // The Float is read as a dp value. At density 2, 1.5 gives 3 px, which rounds to 3. An
        // infinite result returns Int.MAX_VALUE. A NaN still makes roundToInt throw.
        val tmp = Dp(sp).toPx()
        return if (tmp.isInfinite()) {
            Int.MAX_VALUE
        } else {
            tmp.roundToInt()
        }
    }

    @Stable
    fun Density.spToDp(sp: TextUnit): Dp {
        check(sp.type == TextUnitType.Sp) { "Only Sp can convert to Px" }
        // Only fontScale applies, because dp is already density-independent: 10.sp at fontScale
        // 1.5 gives 15.dp.
        return (sp.value * fontScale).dp
    }

    @Stable
    fun Density.pxToDp(pixel: Float): Dp {
        // At density 2, 30 px gives 15.dp.
        return (pixel / density).dp
    }

    @Stable
    fun Density.pxToSpByFontScale(pixel: Float): TextUnit {
        // Divides by fontScale only: 30 px at fontScale 1.5 gives 20.sp.
        return (pixel / fontScale).sp
    }

    @Stable
    fun Density.pxToSpByScale(pixel: Float): TextUnit {
        // This is the inverse of spToPx: 30 px at density 2 and fontScale 1.5 gives 10.sp.
        return (pixel / (fontScale * density)).sp
    }

    @Stable
    fun Density.intPxToDp(pixel: Int): Dp {
        // Int divided by Float gives a Float, so the fraction is kept: 5 px at density 2 gives
        // 2.5.dp.
        return (pixel / density).dp
    }

    @Stable
    fun Density.intPxToSp(pixel: Int): TextUnit {
        return (pixel / (fontScale * density)).sp
    }

    @Stable
    fun Density.pxSizeToDpSize(px: Size): DpSize {
        return if (px != Size.Unspecified) {
            DpSize(px.width.toDp(), px.height.toDp())
        } else {
            DpSize.Unspecified
        }
    }

    /**
     * Returns the unrounded pixel value.
     */
    @Stable
    fun Density.dpToPx(dp: Float): Float {
        return (this.density * dp)
    }

    @Stable
    fun Density.dpRectToRect(dpRect: DpRect): Rect {
        return Rect(
            left = dpRect.left.toPx(),
            top = dpRect.top.toPx(),
            right = dpRect.right.toPx(),
            bottom = dpRect.bottom.toPx(),
        )
    }

    @Stable
    fun Density.dpSizeToSize(dpSize: DpSize): Size {
        return if (dpSize != DpSize.Unspecified) {
            Size(dpSize.width.toPx(), dpSize.height.toPx())
        } else {
            Size.Unspecified
        }
    }
}
