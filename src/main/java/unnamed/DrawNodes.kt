package unnamed

import androidx.compose.ui.node.DrawModifierNode

// No-op: nothing is drawn for the node.
fun applyDrawModifier(node: DrawModifierNode) {
}
