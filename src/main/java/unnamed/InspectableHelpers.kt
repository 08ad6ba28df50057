/*
 * Fallbacks for a nullable InspectableValue that report nothing: an empty property sequence, no
 * label and no value, whatever the receiver is.
 */
package unnamed

import androidx.compose.ui.platform.InspectableValue
import androidx.compose.ui.platform.ValueElement

internal fun InspectableValue?.emptyInspectableProperties(): Sequence<ValueElement> = emptySequence()

internal fun InspectableValue?.inspectableLabel(): String? = null

internal fun InspectableValue?.inspectableData(): Any? = null
