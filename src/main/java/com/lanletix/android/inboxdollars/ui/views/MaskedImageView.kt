/*
 * Shows a bitmap cut out by an alpha mask. Each incoming bitmap is copied into a fresh ARGB_8888
 * bitmap, and the mask is drawn over it with DST_IN so that only pixels under opaque mask areas
 * survive. The result is then handed to the ImageView. The mask is read only while a bitmap is
 * being set, so it has to be assigned before that call. The bottom-aligned variant first scales
 * the bitmap to the display width and anchors the mask to the bottom edge. It then shifts the
 * displayed image so its bottom meets the view's bottom, waiting for layout if the view has no
 * size yet.
 */
package com.lanletix.android.inboxdollars.ui.views

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatImageView

class MaskedImageView(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int
) : AppCompatImageView(context, attrs, defStyleAttr) {

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context) : this(context, null)

    private var sourceBitmap: Bitmap? = null
    /**
     * Alpha mask. It is drawn from the top-left corner in setImageBitmap and from the bottom edge
     * in setImageBitmapAlignAndMaskBottom. Null leaves the image unmasked.
     */
    var mask: Bitmap? = null

    override fun setImageBitmap(bm: Bitmap?) {
        sourceBitmap = bm
        if (bm == null) {
            super.setImageBitmap(null)
            return
        }

        val canvas = Canvas()
        val bitmap = Bitmap.createBitmap(
            bm.width,
            bm.height,
            Bitmap.Config.ARGB_8888,
        )

        canvas.setBitmap(bitmap)

        val paint = Paint()
        paint.isFilterBitmap = false

        canvas.drawBitmap(bm, 0f, 0f, paint)
        // DST_IN keeps the pixels already drawn, scaled by the mask's alpha. Pixels outside the
        // mask's bounds are left untouched.
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_IN)
        mask?.let {
            canvas.drawBitmap(it, 0f, 0f, paint)
        }
        paint.xfermode = null
        super.setImageBitmap(bitmap)
    }

    fun setImageBitmapAlignAndMaskBottom(bm: Bitmap?) {
        sourceBitmap = bm
        if (bm == null) {
            super.setImageBitmap(null)
            return
        }
        val canvas = Canvas().apply {
            val displayMetrics = resources.displayMetrics
            // Example: on a 1080-pixel-wide display, a 540x300 bitmap gives a factor of 2.0 and
            // becomes 1080x600.
            val scaleFactor = displayMetrics.widthPixels / bm.width.toFloat()
            val scaledSourceBitmap = Bitmap.createScaledBitmap(
                bm,
                (bm.width * scaleFactor).toInt(),
                (bm.height * scaleFactor).toInt(),
                true
            )
            val labeledScaledSourceBitmap = Bitmap.createBitmap(
                scaledSourceBitmap.width,
                scaledSourceBitmap.height,
                Bitmap.Config.ARGB_8888,
            )
            setBitmap(labeledScaledSourceBitmap)
            Paint().apply {
                isFilterBitmap = false
                drawBitmap(scaledSourceBitmap, 0f, 0f, this)
                xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_IN)
                mask?.let {
                    // This offset puts the mask's bottom on the image's bottom. A 600-tall image
                    // with a 200-tall mask draws the mask at y=400.
                    drawBitmap(it, 0f, (scaledSourceBitmap.height - it.height).toFloat(), this)
                }
                xfermode = null
            }

            super.setImageBitmap(labeledScaledSourceBitmap)
            // Shift the image up so that its bottom lines up with the view's bottom, once the view has its height
            val view = this@MaskedImageView
            if (view.isLaidOut) {
                view.alignImageBottom()
            } else {
                view.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        v: View, left: Int, top: Int, right: Int, bottom: Int,
                        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
                    ) {
                        // The listener is removed first so that the alignment runs only on the
                        // first layout pass.
                        v.removeOnLayoutChangeListener(this)
                        alignImageBottom()
                    }
                })
            }
        }
    }

    private fun alignImageBottom() {
        val currentDrawable = drawable ?: return
        val viewMatrix = matrix
        // Replaces the matrix with a vertical shift of the view height minus the drawable height.
        // A 1200-tall drawable in an 800-tall view moves up 400, while a 600-tall one moves down
        // 200; either way the bottoms line up.
        viewMatrix.setTranslate(0f, -1 * (currentDrawable.intrinsicHeight - height).toFloat())
        imageMatrix = viewMatrix
    }
}
