/*
 * Adds an isTruncated check that returns false for every input.
 */
package unnamed

import androidx.compose.ui.text.ParagraphIntrinsics

fun ParagraphIntrinsics.isTruncated(): Boolean {
    return false
}
