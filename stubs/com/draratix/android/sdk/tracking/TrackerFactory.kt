// Stand-in for the draratix web-traffic SDK (its core is not in the tree and not served): makes a page tracker for a URL.
package com.draratix.android.sdk.tracking

interface TrackerFactory {
    fun createTracker(urlToTrack: String): PageTracker
}
