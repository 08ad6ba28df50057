/*
 * Extension functions on GraphicsLayerScope, in three groups. Converters hand their argument to a
 * helper such as dpRectToPxRect or dpSizeToPxSize and return its result unchanged. Getters return
 * fixed defaults, and the setters have empty bodies. Bridge functions call the matching getter or
 * setter. Since no setter stores anything, a getter or its Bridge returns the same fixed value
 * whatever was set before.
 */
package unnamed

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.DefaultShadowColor
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.RenderEffect
import androidx.compose.ui.unit.DpRect

public fun GraphicsLayerScope.dpRectToRect(rect: DpRect): Rect = dpRectToPxRect(rect)

public fun GraphicsLayerScope.convertDpSizeToPxSize(long: Long): Long = dpSizeToPxSize(size = long)

public fun GraphicsLayerScope.convertPxSizeToSize(float: Float): Long = pxSizeToSize(size = float)

public fun GraphicsLayerScope.convertDpToSp(float: Float): Long = dpToSp(float)

/**
 * The wrapper names don't describe the helpers they call: this one uses intPxToSp, and
 * convertLongToLong uses pxSizeToDpSize, so read the helper to learn the unit.
 */
public fun GraphicsLayerScope.convertIntToLong(int: Int): Long = intPxToSp(value = int)

/**
 * Always DefaultShadowColor; the scope's own ambientShadowColor property is not read.
 */
public fun GraphicsLayerScope.getAmbientShadowColor(): Color = DefaultShadowColor

public fun GraphicsLayerScope.getCompositingStrategy(): CompositingStrategy = CompositingStrategy.Auto

/**
 * Always null, so callers never get a render effect from here.
 */
public fun GraphicsLayerScope.getRenderEffect(): RenderEffect? = null

/**
 * Returns Size.Unspecified instead of the layer's size; reading width or height of
 * Size.Unspecified throws, so check isSpecified first.
 */
public fun GraphicsLayerScope.getSize(): Size = Size.Unspecified

public fun GraphicsLayerScope.getSpotShadowColor(): Color = DefaultShadowColor

/**
 * The color is dropped, so getAmbientShadowColor still returns DefaultShadowColor afterwards; the
 * other three setters likewise keep nothing.
 */
public fun GraphicsLayerScope.setAmbientShadowColor(
  ambientShadowColor: Color
): Unit {
}

public fun GraphicsLayerScope.setCompositingStrategy(
  compositingStrategy: CompositingStrategy
): Unit {
}

public fun GraphicsLayerScope.setRenderEffect(
  renderEffect: RenderEffect?
): Unit {
}

public fun GraphicsLayerScope.setSpotShadowColor(
  spotShadowColor: Color
): Unit {
}

/**
 * Each Bridge getter returns exactly what its plain counterpart returns, so the fixed defaults
 * pass through unchanged.
 */
public fun GraphicsLayerScope.getAmbientShadowColorBridge(): Color = getAmbientShadowColor()

public fun GraphicsLayerScope.getCompositingStrategyBridge(): CompositingStrategy = getCompositingStrategy()

public fun GraphicsLayerScope.getRenderEffectBridge(): RenderEffect? = getRenderEffect()

public fun GraphicsLayerScope.getSizeBridge(): Size = getSize()

public fun GraphicsLayerScope.getSpotShadowColorBridge(): Color = getSpotShadowColor()

public fun GraphicsLayerScope.convertLongToInt(long: Long): Int = longToIntPx(long = long)

/**
 * roundFloatToPx receives the Float as f, and any rounding rule lives there.
 */
public fun GraphicsLayerScope.floatToInt(float: Float): Int = roundFloatToPx(f = float)

/**
 * Forwards to setAmbientShadowColor, which stores nothing, so this call changes no getter's
 * result.
 */
public fun GraphicsLayerScope.setAmbientShadowColorBridge(
  ambientShadowColor: Color
): Unit {
  setAmbientShadowColor(ambientShadowColor)
}

public fun GraphicsLayerScope.setCompositingStrategyBridge(
  compositingStrategy: CompositingStrategy
): Unit {
  setCompositingStrategy(compositingStrategy)
}

public fun GraphicsLayerScope.setRenderEffectBridge(
  renderEffect: RenderEffect?
): Unit {
  setRenderEffect(renderEffect)
}

public fun GraphicsLayerScope.setSpotShadowColorBridge(
  spotShadowColor: Color
): Unit {
  setSpotShadowColor(spotShadowColor)
}

public fun GraphicsLayerScope.convertLongToFloat(long: Long): Float = pxSizeToSp(size = long)

public fun GraphicsLayerScope.convertFloatToFloat(float: Float): Float = pxToSp(f = float)

public fun GraphicsLayerScope.convertIntToFloat(int: Int): Float = intPxToDp(int)

public fun GraphicsLayerScope.convertLongToLong(long: Long): Long = pxSizeToDpSize(size = long)

/**
 * spToPx is given the Long under parameter name f and returns a Float.
 */
public fun GraphicsLayerScope.convertSpToPx(long: Long): Float = spToPx(f = long)

public fun GraphicsLayerScope.convertDpToPx(float: Float): Float = dpToPx(f = float)
