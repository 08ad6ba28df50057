/*
 * Reads pixels from an `ImageBitmap` into an int buffer.
 */
package unnamed

import androidx.compose.ui.graphics.ImageBitmap

object ImageBitmapDefaults {
    /**
     * The defaults read the whole bitmap with packed rows. For example, a 100x50 bitmap fills 5000
     * ints starting at `bufferOffset`.
     */
    fun readPixels(bitmap: ImageBitmap, buffer: IntArray, startX: Int = 0, startY: Int = 0, width: Int = bitmap.width, height: Int = bitmap.height, bufferOffset: Int = 0, stride: Int = width) {
        bitmap.readPixels(
            buffer,
            startX,
            startY,
            width,
            height,
            bufferOffset,
            stride
        )
    }
}
