/*
 * Extension helpers for Android views: a coroutine that auto-advances a ViewPager, visibility and
 * enabled toggles, fade animations sharing animationDuration, Picasso image loading with fallback
 * callbacks, and a debounced EditText listener. The pager loop and its page listener share one
 * captured counter, so manual swipes redirect the next automatic step. The fade helpers depend on
 * each other, because fadeIn clears the end listener that fadeOutAndHide installs.
 */
package unnamed

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.IntRange
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.viewpager.widget.ViewPager

import com.squareup.picasso.Callback

import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/**
 * The loop runs only while the lifecycle is resumed and stops once the scope is cancelled;
 * exceptions inside the try are printed so a failed step does not end the loop.
 */
internal fun ViewPager.autoScrollPager(lifecycleScope: LifecycleCoroutineScope, duration: Long) {
    // Captured by both the coroutine and the listener below; it holds the index of the next page
    // to show.
    var currentPage: Int = 0
    lifecycleScope.launchWhenResumed {
        do {
            delay(duration)
            try {
                adapter?.let {
                    val count = it.count
                    if (count > 0) {
                        // The post-increment uses the old value and the modulo wraps it: with
                        // count 3 the ticks select 0, 1, 2, 0, …
                        setCurrentItem((currentPage++) % count, true)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } while (isActive)
    }

    addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
        override fun onPageScrollStateChanged(state: Int) {
        }

        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
        ) {
        }

        override fun onPageSelected(position: Int) {
            // After a swipe to page 2 of 3, currentPage becomes 3, so the next tick selects 3 % 3
            // = 0.
            currentPage = position + 1
        }
    })
}

internal fun View.disableView() {
    isEnabled = false
}

internal fun View.enableView() {
    isEnabled = true
}

internal fun View.hideView() {
    isVisible = false
}

internal fun View.hideIf(hide: Boolean) {
    isVisible = hide.not()
}

/**
 * The view stays visible until the animation ends, and its alpha is left at 0 afterwards.
 */
internal fun View.fadeOutAndHide() {
    animate()
        .alpha(0f)
        .setDuration(animationDuration)
        .setListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                isVisible = false
            }
        })
}

internal fun View.makeInvisible() {
    isInvisible = true
}

internal fun View.makeInvisibleIf(invisible: Boolean) {
    isInvisible = invisible
}

/**
 * Only the last line is checked; the result is false before layout, when layout is null, or when
 * there are no lines.
 */
val TextView.isEllipsized: Boolean
    get() {
        return layout?.let { layout ->
            layout.lineCount.let { lines ->
                (lines > 0) && layout.getEllipsisCount(lines - 1) > 0
            }
        } ?: false
    }

internal fun ImageView.loadImage(bitmapSource: String?) {
    val requests = PicassoLoader.getPicasso(true)
    // A null or empty source starts no request and leaves the current image as it is.
    if (bitmapSource.isNullOrEmpty().not()) {
        requests.load(bitmapSource).into(this@loadImage)
    }
}

/**
 * onError runs for a null or empty source and also when Picasso reports a failed load.
 */
internal fun ImageView.loadImageOrRun(bitmapSource: String?, onError: () -> Unit) {
    val requests = PicassoLoader.getPicasso(true)
    if (bitmapSource.isNullOrEmpty().not()) {
        requests.load(bitmapSource).into(this@loadImageOrRun, object : Callback {
            override fun onSuccess() {
                // Do Nothing
            }

            override fun onError() {
                onError.invoke()
            }
        })
    } else {
        onError.invoke()
    }
}

internal fun <T> ImageView.loadImageOrRunWith(bitmapSource: String?, v: T, onError: (T) -> Unit) {
    val requests = PicassoLoader.getPicasso(true)
    if (bitmapSource.isNullOrEmpty().not()) {
        requests.load(bitmapSource).into(this, object : Callback {
            override fun onSuccess() {
                // Do Nothing
            }

            override fun onError() {
                onError.invoke(v)
            }
        })
    } else {
        onError.invoke(v)
    }
}

/**
 * Each change cancels the pending callback and reposts it. With delay 300, typing "a" then "b"
 * within 300 ms yields one call with "ab". A delay of 0 calls back synchronously.
 */
internal fun EditText.addDebouncedTextListener(
    @IntRange(0, 10000)
    delay: Int = 0,
    removeNewlines: Boolean = false,
    cb: (String) -> Unit,
) {
    addTextChangedListener(object : TextWatcher {
        val runnable = Runnable {
            // The text is read and trimmed when the runnable fires, not when the change happened.
            cb.invoke(text.trim().toString())
        }

        override fun afterTextChanged(s: Editable?) {
            if (removeNewlines) {
                // Only the first newline is removed here; editing s fires this watcher again, so
                // the next newline is removed on the following pass.
                s.toString().indexOf("\n").takeIf { it != -1 }?.let {
                    s?.replace(it, it + 1, "")
                }
            }
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            removeCallbacks(runnable)
            if (delay == 0) {
                runnable.run()
            } else {
                postDelayed(runnable, delay.toLong())
            }
        }
    })
}

// Animation methods.
internal const val animationDuration: Long = 500
internal fun View.fadeIn() {
    alpha = 0f
    isVisible = true
    // Clearing the listener drops any hide-on-end listener left by fadeOutAndHide, which would
    // otherwise hide the view after it fades in.
    animate().alpha(1f).setDuration(animationDuration).setListener(null)
}

internal fun View.show() {
    isVisible = true
}

internal fun View.makeVisible() {
    isVisible = true
}

internal fun View.showIf(show: Boolean) {
    isVisible = show
}
