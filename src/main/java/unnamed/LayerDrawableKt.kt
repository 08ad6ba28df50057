/*
 * Draws the drawable into a new ARGB_8888 bitmap of its intrinsic size.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.LayerDrawable

fun LayerDrawable.toBitmap() : Bitmap {
    val bitmap = Bitmap.createBitmap(intrinsicWidth, intrinsicHeight, Bitmap.Config.ARGB_8888)

    Canvas(bitmap).apply {
        // Inside apply, width and height are the canvas's (the bitmap's), while setBounds and draw
        // reach the drawable.
        setBounds(0, 0, width, height)
        draw(this)
    }

    return bitmap
}
