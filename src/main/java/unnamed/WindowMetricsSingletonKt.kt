/*
 * Thin wrappers over the WindowMetricsCalculator companion. getCalculator returns the current
 * calculator, and the test-only setDecorator changes which calculator it returns until reset
 * restores the default.
 */
package unnamed

import androidx.annotation.RestrictTo
import androidx.window.core.ExperimentalWindowApi
import androidx.window.layout.WindowMetricsCalculator
import androidx.window.layout.WindowMetricsCalculatorDecorator

private val companion: WindowMetricsCalculator.Companion = WindowMetricsCalculator.Companion

fun getCalculator(): WindowMetricsCalculator {
    return WindowMetricsCalculator.Companion.getOrCreate()
}

@RestrictTo(RestrictTo.Scope.TESTS)
@ExperimentalWindowApi
fun setDecorator(decorator: WindowMetricsCalculatorDecorator) {
    WindowMetricsCalculator.Companion.overrideDecorator(decorator)
}

@RestrictTo(RestrictTo.Scope.TESTS)
@ExperimentalWindowApi
fun reset() {
    WindowMetricsCalculator.Companion.reset()
}
