/*
 * Pixel and text conversions for numbers, based on display metrics and the default locale.
 */
package unnamed

import android.icu.text.MessageFormat
import android.os.Build
import android.util.TypedValue
import com.lanletix.android.inboxdollars.application.InboxDollarsApplication
import java.util.Locale

/**
 * toInt truncates, so 3 dp at density 1.5 gives 4.5 and returns 4.
 */
fun Number.dpToPx(): Int =
    TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        this.toFloat(),
        InboxDollarsApplication.instance.resources.displayMetrics
    ).toInt()

fun Number.spToPx(): Float =
    TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_SP,
        this.toFloat(),
        InboxDollarsApplication.instance.resources.displayMetrics
    )

/**
 * Treats the number as cents, so 1234 becomes "$12.34".
 */
fun Number.formatCurrency(): String = String.format("$%.2f", toFloat() / 100)

/**
 * Ordinal formatting needs API 24; older devices get plain digits.
 */
fun Number.formatOrdinal(): String = if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
    MessageFormat("{0,ordinal}", Locale.getDefault()).format(arrayOf(this))
} else this.toString()
