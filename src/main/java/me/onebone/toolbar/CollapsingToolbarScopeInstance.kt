/*
 * Gives the collapsing toolbar scope's modifier extensions one shared stateless object. Each
 * extension appends a marker modifier carrying its arguments onto the receiver chain with then.
 */
package me.onebone.toolbar

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

internal object CollapsingToolbarScopeInstance : CollapsingToolbarScope {
    override fun Modifier.parallax(ratio: Float) = this then ParallaxModifier(ratio)
    override fun Modifier.pin() = this then PinModifier()
    override fun Modifier.road(whenCollapsed: Alignment, whenExpanded: Alignment) =
        this then RoadModifier(whenCollapsed, whenExpanded)
    override fun Modifier.progress(listener: ProgressListener) =
        this then ProgressUpdateListenerModifier(listener)
}
