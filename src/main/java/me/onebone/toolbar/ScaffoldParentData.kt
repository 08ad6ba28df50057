/*
 * Mutable per-child parent data holding an optional alignment, which is null when none is set.
 */
package me.onebone.toolbar

import androidx.compose.ui.Alignment

internal data class ScaffoldParentData(
    var alignment: Alignment? = null
)
