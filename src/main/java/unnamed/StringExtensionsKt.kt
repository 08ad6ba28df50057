/*
 * Helpers for styling a matched substring, hex-encoding an MD5 digest and parsing HTML.
 */
package unnamed

import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import java.math.BigInteger
import java.security.MessageDigest

fun CharSequence.applySpan(span: Any, pattern: String): Spannable {
    SpannableString(this).let { spannable ->
        val start = indexOf(pattern)
        // Only the first occurrence gets the span; with no match the text comes back unstyled.
        if (start > -1) {
            spannable.setSpan(span, start, start + pattern.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        }
        return spannable
    }
}

fun String.md5(): String{
    val md = MessageDigest.getInstance("MD5")
    // Signum 1 keeps the number positive, and padStart restores leading zero digits that
    // BigInteger drops.
    return BigInteger(1,md.digest(this.toByteArray())).toString(16).padStart(32,'0')
}

@Suppress("DEPRECATION")
fun String.fromHtml(): Spanned = Html.fromHtml(this)
