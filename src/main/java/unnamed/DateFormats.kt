/*
 * Defines ISO and US date patterns, and formatUiDate formats any temporal value with the US one
 * using a new formatter on each call.
 */
package unnamed

import java.time.format.DateTimeFormatter
import java.time.temporal.TemporalAccessor

internal const val ISO_DATE_PATTERN = "yyyy-MM-dd"

internal const val US_DATE_PATTERN = "MM/dd/yy"

internal fun TemporalAccessor.formatUiDate(): String =
    DateTimeFormatter.ofPattern(US_DATE_PATTERN).format(this)
