package me.onebone.toolbar

import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.ParentDataModifier
import androidx.compose.ui.unit.Density

/**
 * Carries an alignment to the scaffold layout through the child's parent data.
 */
internal class ScaffoldChildAlignmentModifier(private val alignment: Alignment) : ParentDataModifier {
    // Existing parent data is passed on unchanged; only a missing one gets this alignment
    override fun Density.modifyParentData(parentData: Any?): Any =
        (parentData as? ScaffoldParentData) ?: ScaffoldParentData(alignment)
}
