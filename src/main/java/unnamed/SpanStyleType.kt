/*
 * Converts Android character spans into Compose AnnotatedString styling. Each constant reports the
 * span class it handles through getSpanClass, and its applySpan casts the raw span to that class
 * and adds matching styles to the builder over the range from start to end. getSpanClass lets a
 * caller pick the constant for a given span before calling applySpan. Only URL reads the
 * SpanColorContext; the other constants ignore it.
 */
package unnamed

import android.graphics.Typeface
import android.text.style.CharacterStyle
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.URLSpan
import android.text.style.UnderlineSpan
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration

enum class SpanStyleType {
    URL {
        override fun getSpanClass() = URLSpan::class.java

        override fun applySpan(
            span: Any,
            start: Int,
            end: Int,
            destination: AnnotatedString.Builder,
            context: SpanColorContext
        ) {
            // The cast throws ClassCastException if the span is not a URLSpan, so the span must
            // match getSpanClass.
            val urlSpan: URLSpan = span as URLSpan
            // Tags the range with this constant's name, "URL", and the link target, so the target
            // can later be read back by that tag over the same range.
            destination.addStringAnnotation(
                tag = this.name,
                annotation = urlSpan.url,
                start = start,
                end = end
            )
            // Links always take the context's color and an underline; the URLSpan itself carries
            // no color here.
            destination.addStyle(
                SpanStyle(
                    color = context.colorValue,
                    textDecoration = TextDecoration.Underline
                ),
                start = start,
                end = end
            )
        }
    },
    FOREGROUND_COLOR {
        override fun getSpanClass() = ForegroundColorSpan::class.java

        override fun applySpan(
            span: Any,
            start: Int,
            end: Int,
            destination: AnnotatedString.Builder,
            context: SpanColorContext
        ) {
            val colorSpan: ForegroundColorSpan = span as ForegroundColorSpan
            destination.addStyle(
                SpanStyle(
                    color = Color(colorSpan.foregroundColor)
                ),
                start = start,
                end = end
            )
        }
    },
    UNDERLINE {
        override fun getSpanClass() = UnderlineSpan::class.java

        override fun applySpan(
            span: Any,
            start: Int,
            end: Int,
            destination: AnnotatedString.Builder,
            context: SpanColorContext
        ) {
            // The span object is never read; an underline is the only effect.
            destination.addStyle(
                SpanStyle(
                    textDecoration = TextDecoration.Underline
                ),
                start = start,
                end = end
            )
        }
    },
    STYLE {
        override fun getSpanClass() = StyleSpan::class.java

        override fun applySpan(
            span: Any,
            start: Int,
            end: Int,
            destination: AnnotatedString.Builder,
            context: SpanColorContext
        ) {
            val styleSpan: StyleSpan = span as StyleSpan
            destination.addStyle(
                when (styleSpan.style) {
                    Typeface.BOLD -> SpanStyle(
                        fontWeight = FontWeight.Bold
                    )
                    Typeface.ITALIC -> SpanStyle(
                        fontStyle = FontStyle.Italic
                    )
                    Typeface.BOLD_ITALIC -> SpanStyle(
                        fontWeight = FontWeight.Bold,
                        fontStyle = FontStyle.Italic
                    )
                    else -> SpanStyle()
                },
                start = start,
                end = end
            )
        }
    };

    /**
     * The span class this constant accepts; applySpan casts its span argument to this type, except
     * UNDERLINE, which never reads it.
     */
    abstract fun getSpanClass(): Class<out CharacterStyle>
    /**
     * Adds this constant's styling to destination over the range from start to end. The constants
     * pass both indices through unchanged, so the indices must fit the builder's text.
     */
    abstract fun applySpan(
        span: Any,
        start: Int,
        end: Int,
        destination: AnnotatedString.Builder,
        context: SpanColorContext
    )
}
