package unnamed

import androidx.compose.ui.graphics.Color

/**
 * The colour a converted span may use in place of its own: toAnnotatedString passes its primary
 * colour, which links (SpanStyleType.URL) are drawn in.
 */
class SpanColorContext(val colorValue: Color)
