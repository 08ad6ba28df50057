package unnamed

import androidx.compose.ui.tooling.animation.clock.ComposeAnimationClock

object ComposeClockSupport {

    /**
     * Stands in for the default-argument bridge of setStateParameters. The mask picks which
     * arguments fall back to defaults.
     */
    @JvmStatic
    fun setClockStateParameters(clock: ComposeAnimationClock<*, *>, initial: Any, target: Any?, mask: Int, marker: Any?) {
        // A non-null marker means a super call with defaults, which is rejected.
        if (marker != null) {
            throw UnsupportedOperationException("Super calls with default arguments not supported in this target, function: setStateParameters")
        }
        // Bit 2 of the mask marks an omitted target, which then defaults to null.
        clock.setStateParameters(initial, if ((mask and 2) != 0) null else target)
    }
}
