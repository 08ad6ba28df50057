/*
 * Converts an Android Spannable into a Compose AnnotatedString. The plain text is copied first.
 * Then, for each SpanStyleType, every span of that type's class is passed with its start and end
 * to the type's applySpan, together with one SpanColorContext built from primaryColor.
 */
package unnamed

import android.text.Spannable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString

fun Spannable.toAnnotatedString(primaryColor: Color): AnnotatedString {
    val builder = AnnotatedString.Builder(toString())
    val colorHolder = SpanColorContext(primaryColor)

    SpanStyleType.values().forEach { spanStyleType ->
        val spans = getSpans(0, length, spanStyleType.getSpanClass())

        spans.forEach { span ->
            val spanStart = getSpanStart(span)
            val spanEnd = getSpanEnd(span)

            spanStyleType.applySpan(
                span,
                spanStart,
                spanEnd,
                builder,
                colorHolder,
            )
        }
    }

    return builder.toAnnotatedString()
}
