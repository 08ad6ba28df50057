/*
 * Gives a single Modifier.Element its own any, all and fold operations, each applying the function
 * to the receiver alone. foldIn and foldOut therefore differ only in argument order. The named
 * wrappers below just forward to these helpers.
 */
package unnamed

import androidx.compose.ui.Modifier

/**
 * Any and all coincide for one element: both return the predicate's result on this.
 */
fun Modifier.Element.testAny(predicate: (Modifier.Element) -> Boolean): Boolean =
    predicate(this)

fun Modifier.Element.testAll(predicate: (Modifier.Element) -> Boolean): Boolean =
    predicate(this)

fun <R> Modifier.Element.foldInWith(initial: R, operation: (R, Modifier.Element) -> R): R =
    operation(initial, this)

fun <R> Modifier.Element.foldOutWith(initial: R, operation: (Modifier.Element, R) -> R): R =
    operation(this, initial)

fun Modifier.Element.anyElement(function: (Modifier.Element) -> Boolean): Boolean =
    testAny(function)

fun Modifier.Element.allElements(function: (Modifier.Element) -> Boolean): Boolean =
    testAll(function)

fun <R> Modifier.Element.foldInElements(
    initial: R,
    function: (R, Modifier.Element) -> R
): R = foldInWith(initial, function)

fun <R> Modifier.Element.foldOutElements(
    initial: R,
    function: (Modifier.Element, R) -> R
): R = foldOutWith(initial, function)

/**
 * Delegates to combine, so appending the empty Modifier returns this element itself.
 */
infix fun Modifier.Element.combineWith(modifier: Modifier): Modifier =
    combine(modifier)
