/*
 * Returns the given value unchanged for any config and property; the second method only forwards
 * to the first, so both ignore config and property.
 */
package unnamed

import androidx.compose.ui.graphics.vector.VectorConfig
import androidx.compose.ui.graphics.vector.VectorProperty

object VectorPropertyUtils {
    @JvmStatic
    fun <T> passThroughProperty(config: VectorConfig?, property: VectorProperty<T>, value: T): T {
        return value
    }

    @JvmStatic
    fun <T> passThroughPropertyWithConfig(config: VectorConfig?, property: VectorProperty<T>, value: T): T {
        return passThroughProperty(config, property, value)
    }
}
