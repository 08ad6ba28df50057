// Stand-in for the compose collapsing toolbar library (me.onebone.toolbar, not served here): what the
// toolbar's children may ask for (parallax, pin, a road between two alignments, progress updates), carried to
// CollapsingToolbar's layout as parent data. CollapsingToolbarScopeInstance (in the tree) applies them.
package me.onebone.toolbar

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ParentDataModifier
import androidx.compose.ui.unit.Density

interface CollapsingToolbarScope {
    fun Modifier.progress(listener: ProgressListener): Modifier

    fun Modifier.road(whenCollapsed: Alignment, whenExpanded: Alignment): Modifier

    fun Modifier.parallax(ratio: Float = 0.2f): Modifier

    fun Modifier.pin(): Modifier
}

/** Told how far the toolbar is expanded: 0 collapsed, 1 expanded. */
fun interface ProgressListener {
    fun onProgressUpdate(value: Float)
}

internal class CollapsingToolbarData(
    var progressListener: ProgressListener? = null,
    var pin: Boolean = false,
    var road: RoadModifier? = null,
    var parallaxRatio: Float = 0f
)

private fun Any?.toolbarData(): CollapsingToolbarData = this as? CollapsingToolbarData ?: CollapsingToolbarData()

internal class ParallaxModifier(private val ratio: Float) : ParentDataModifier {
    override fun Density.modifyParentData(parentData: Any?): Any = parentData.toolbarData().also { it.parallaxRatio = ratio }
}

internal class PinModifier : ParentDataModifier {
    override fun Density.modifyParentData(parentData: Any?): Any = parentData.toolbarData().also { it.pin = true }
}

internal class RoadModifier(val whenCollapsed: Alignment, val whenExpanded: Alignment) : ParentDataModifier {
    override fun Density.modifyParentData(parentData: Any?): Any = parentData.toolbarData().also { it.road = this@RoadModifier }
}

internal class ProgressUpdateListenerModifier(private val listener: ProgressListener) : ParentDataModifier {
    override fun Density.modifyParentData(parentData: Any?): Any =
        parentData.toolbarData().also { it.progressListener = listener }
}
