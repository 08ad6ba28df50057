/*
 * Loads a Glide drawable into an ImageView that is held only weakly, so each callback does nothing
 * once the view is gone. The size comes from the view's measured dimensions, and the target waits
 * for a layout pass when the view has none yet. The first ready resource is stacked under an
 * overlay, shown, and handed to Glide's animation as a bitmap through ImageViewAdapter.
 */
package unnamed

import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable
import com.bumptech.glide.load.resource.drawable.GlideDrawable
import com.bumptech.glide.request.animation.GlideAnimation
import com.bumptech.glide.request.target.BaseTarget
import com.bumptech.glide.request.target.SizeReadyCallback
import com.lanletix.android.inboxdollars.R
import java.lang.ref.WeakReference

class DrawableImageTarget(view: ImageView) : BaseTarget<GlideDrawable>() {

    private var imageViewRef = WeakReference(view)
    private var lastWidth = 0
    private var lastHeight = 0
    /**
     * Set by the first onResourceReady and never cleared in this class, so any later resource for
     * this target is not displayed.
     */
    private var animated = false

    override fun getSize(cb: SizeReadyCallback) {
        imageViewRef.get()?.let {
            val width = it.measuredWidth
            val height = it.measuredHeight

            // Reports the measured size once the view has one; an unmeasured view is asked
            // again after its next layout.
            if (width > 0 && height > 0) {
                lastWidth = width
                lastHeight = height
                cb.onSizeReady(width, height)
            } else {
                it.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        v: View, left: Int, top: Int, right: Int, bottom: Int,
                        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
                    ) {
                        // Removing itself first keeps the listener one-shot. If the view is still
                        // zero-sized after this layout, getSize registers a new listener. A later
                        // layout to, say, 300x200 then reports onSizeReady(300, 200).
                        v.removeOnLayoutChangeListener(this)
                        getSize(cb)
                    }
                })
            }
        }
    }

    override fun onLoadCleared(placeholder: Drawable?) {
        imageViewRef.get()?.let {
            val context = it.context
            // The placeholder Glide passes is not used; the view shows a solid drawable in the
            // theme's colorPrimary.
            val defaultPlaceholder =
                ColorDrawable(context.getThemeColor(com.mukesh.R.attr.colorPrimary))
            it.setImageDrawable(defaultPlaceholder)
        }
    }

    override fun onLoadFailed(e: Exception?, errorDrawable: Drawable?) {
        imageViewRef.get()?.setImageDrawable(errorDrawable)
    }

    override fun onLoadStarted(placeholder: Drawable?) {
        imageViewRef.get()?.setImageDrawable(placeholder)
    }

    override fun onResourceReady(
        resource: GlideDrawable?,
        glideAnimation: GlideAnimation<in GlideDrawable>
    ) {
        imageViewRef.get()?.let {
            if (!animated) {
                animated = true
                // LayerDrawable draws in array order, so the loaded image is the bottom layer and
                // fg_overlay is painted over it.
                val drawable = LayerDrawable(
                    arrayOf(
                        resource,
                        ContextCompat.getDrawable(it.context, R.drawable.fg_overlay)
                    )
                )
                it.setImageDrawable(drawable)

                // The bitmap is taken from the layered drawable, so the image Glide animates in
                // already includes the overlay.
                glideAnimation.animate(
                    GlideBitmapDrawable(it.resources, drawable.toBitmap()),
                    ImageViewAdapter(it)
                )
            }
        }
    }

    companion object {
        /**
         * Gives GlideAnimation access to the view's current drawable, and holds the view strongly,
         * unlike the target.
         */
        class ImageViewAdapter(targetView: ImageView) : GlideAnimation.ViewAdapter {
            private val imageView = targetView

            override fun getView(): ImageView = imageView

            override fun getCurrentDrawable(): Drawable? = imageView.drawable

            override fun setDrawable(drawable: Drawable?) {
                imageView.setImageDrawable(drawable)
            }
        }
    }
}

/**
 * The colour the current theme gives [attr], resolving a colour resource when the theme names one.
 */
private fun android.content.Context.getThemeColor(attr: Int): Int {
    val value = android.util.TypedValue()
    theme.resolveAttribute(attr, value, true)
    // With resolveRefs true, a nonzero resourceId means the attribute named a colour resource;
    // otherwise data already holds the colour.
    return if (value.resourceId != 0) ContextCompat.getColor(this, value.resourceId) else value.data
}
