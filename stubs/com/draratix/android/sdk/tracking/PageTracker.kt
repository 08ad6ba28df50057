// Stand-in for the draratix web-traffic SDK (its core is not in the tree and not served): what a page tracker does.
package com.draratix.android.sdk.tracking

interface PageTracker {
    fun startLoadTracking(isBackground: Boolean)

    fun startOnPageTracking(isBackground: Boolean)

    fun setForeground(isBackground: Boolean)

    fun finish(reason: TrackingReason)

    fun stopOnPageTimers()

    fun sendLoadEvent()

    /** Why load tracking finished, as sent in the event's "reason". */
    enum class TrackingReason(val reasonString: String) {
        LOADED("loaded")
    }
}
