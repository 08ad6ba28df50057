/*
 * Extensions on SemanticsModifier that forward to the receiver's own Modifier.Element operations,
 * plus a semanticsId property that is -1 for every receiver.
 */
package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsModifier

// Default id of a semantics modifier.
val SemanticsModifier.semanticsId: Int
    get() = -1

/**
 * The body calls the member any, which takes precedence over this extension, so it does not
 * recurse.
 */
fun SemanticsModifier.any(predicate: (Modifier.Element) -> Boolean): Boolean =
    any(predicate)

fun SemanticsModifier.all(predicate: (Modifier.Element) -> Boolean): Boolean =
    all(predicate)

fun <R> SemanticsModifier.foldIn(initial: R, operation: (R, Modifier.Element) -> R): R =
    foldIn(initial, operation)

fun <R> SemanticsModifier.foldOut(initial: R, operation: (Modifier.Element, R) -> R): R =
    foldOut(initial, operation)

fun SemanticsModifier.semanticsIdOrDefault(): Int = semanticsId

infix fun SemanticsModifier.then(other: Modifier): Modifier =
    then(other)
