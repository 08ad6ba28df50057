/*
 * Two Button extensions swap the button's label for an inflated spinner and back.
 * showEmbeddedProgress saves the label in a view tag, clears the text, blocks clicks and adds a
 * 24dp spinner to the parent ConstraintLayout. hideEmbeddedProgress removes that spinner and
 * restores the saved label and clicks. Neither does anything unless the parent is a
 * ConstraintLayout.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.widget.Button

import androidx.constraintlayout.widget.ConstraintLayout

import com.lanletix.android.inboxdollars.R

fun Button.hideEmbeddedProgress() {
    val parentView = parent as? ConstraintLayout ?: return
    val progress = parentView.findViewById<View>(R.id.progress) ?: return
    parentView.removeView(progress)

    // The cast only succeeds after showEmbeddedProgress has stored the label under this tag.
    val textTag = getTag(R.id.tag_text) as CharSequence
    this.text = textTag
    this.isClickable = true
}

fun Button.showEmbeddedProgress() {
    val parentView = parent as? ConstraintLayout ?: return
    val inflater = LayoutInflater.from(context)
    val progress = inflater.inflate(R.layout.view_embedded_progress, parentView, false)

    // Keep the label so it can be restored when the progress is hidden
    setTag(R.id.tag_text, text)
    text = null
    isClickable = false

    val spinnerSizePx = 24.dpToPx()

    parentView.addView(
        progress,
        ConstraintLayout.LayoutParams(spinnerSizePx, spinnerSizePx).apply {
            // Constraining all four edges to the button centres the spinner over it.
            startToStart = this@showEmbeddedProgress.id
            topToTop = this@showEmbeddedProgress.id
            endToEnd = this@showEmbeddedProgress.id
            bottomToBottom = this@showEmbeddedProgress.id
        })
}
