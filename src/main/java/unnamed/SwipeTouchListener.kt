/*
 * Turns touch events on a view into one of four swipe callbacks that subclasses override. onTouch
 * hands each event to a GestureDetector whose listener claims every down event and, on a fling,
 * picks the dominant axis, checks distance and speed, then calls the matching direction.
 */
package unnamed

import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import kotlin.math.abs

open class SwipeTouchListener(context: Context) : View.OnTouchListener {

    companion object {
        /**
         * Distance is in raw pixels and velocity in pixels per second, so results vary with screen
         * density.
         */
        private const val SWIPE_DISTANCE_THRESHOLD = 100
        private const val SWIPE_VELOCITY_THRESHOLD = 100
    }

    private val gestureDetector = GestureDetector(context, SwipeGestureListener())

    override fun onTouch(v: View, event: MotionEvent) = gestureDetector.onTouchEvent(event)

    inner class SwipeGestureListener : GestureDetector.SimpleOnGestureListener() {
        // Returning true consumes the down event, so the view keeps sending the rest of the
        // gesture that a fling needs.
        override fun onDown(e: MotionEvent) = true
        override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
            try {
                val diffY = e2.y.diff(e1?.y)
                val diffX = e2.x.diff(e1?.x)
                // Example: moving 150 px right and 40 px up counts as horizontal and, above the
                // speed limit, calls onSwipeRight.
                if (abs(diffX) > abs(diffY)) {
                    if (abs(diffX) > SWIPE_DISTANCE_THRESHOLD && abs(velocityX) > SWIPE_VELOCITY_THRESHOLD) {
                        if (diffX > 0) {
                            onSwipeRight()
                        } else {
                            onSwipeLeft()
                        }
                        return true
                    }
                } else {
                    if (abs(diffY) > SWIPE_DISTANCE_THRESHOLD && abs(velocityY) > SWIPE_VELOCITY_THRESHOLD) {
                        if (diffY > 0) {
                            onSwipeDown()
                        } else {
                            onSwipeUp()
                        }
                        return true
                    }
                }
            } catch (exception: Exception) {
                exception.printStackTrace()
            }
            return false
        }
    }

    fun Float?.diff(other: Float?): Float {
        return (this ?: 0F) - (other ?: 0F)
    }

    open fun onSwipeRight() {}

    open fun onSwipeLeft() {}

    open fun onSwipeUp() {}

    open fun onSwipeDown() {}
}
