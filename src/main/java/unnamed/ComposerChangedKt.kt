/*
 * Wraps the `Composer.changed` overloads with one type-named entry point each, for every primitive
 * type and for nullable objects, and returns whatever `changed` reports for that value. The
 * `reserveMarker` functions carry only the Compose opt-in annotations.
 */
package unnamed

import androidx.compose.runtime.ComposeCompilerApi
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi

@ComposeCompilerApi
fun Composer.changedInt(value: Int): Boolean
{
    return changed(value)
}

@ComposeCompilerApi
fun Composer.changedLong(value: Long): Boolean
{
    return changed(value)
}

@ComposeCompilerApi
fun Composer.changedChar(value: Char): Boolean
{
    return changed(value)
}

@ComposeCompilerApi
fun Composer.changedShort(value: Short): Boolean
{
    return changed(value)
}

@ComposeCompilerApi
fun Composer.changedByte(value: Byte): Boolean
{
    return changed(value)
}

@ComposeCompilerApi
fun Composer.changedFloat(value: Float): Boolean
{
    return changed(value)
}

@ComposeCompilerApi
fun Composer.changedDouble(value: Double): Boolean
{
    return changed(value)
}

@ComposeCompilerApi
fun Composer.changedBoolean(value: Boolean): Boolean
{
    return changed(value)
}

@ComposeCompilerApi
fun Composer.changedObject(value: Any?): Boolean
{
    return changed(value)
}

/**
 * Calling any `reserveMarker` function does nothing, since each has no parameters, state, body or
 * return value.
 */
@ComposeCompilerApi
fun reserveMarkerR()
{
}

@ComposeCompilerApi
fun reserveMarkerQ()
{
}

@InternalComposeApi
fun reserveMarkerP()
{
}

@ComposeCompilerApi
fun reserveMarkerO()
{
}

@ComposeCompilerApi
fun reserveMarkerN()
{
}

@ComposeCompilerApi
fun reserveMarkerM()
{
}

@InternalComposeApi
fun reserveMarkerL()
{
}

@InternalComposeApi
fun reserveMarkerK()
{
}

@ComposeCompilerApi
fun reserveMarkerJ()
{
}
