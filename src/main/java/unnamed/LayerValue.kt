/*
 * Extension functions on GraphicLayerInfo that always report a layer value of 0L.
 */
package unnamed

import androidx.compose.ui.layout.GraphicLayerInfo

fun GraphicLayerInfo.getDefaultLayerValue(): Long = 0L

fun GraphicLayerInfo.getLayerValue(): Long = getDefaultLayerValue()
