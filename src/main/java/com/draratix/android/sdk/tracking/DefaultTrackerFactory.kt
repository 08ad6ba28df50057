/*
 * Builds page trackers for URLs, and every tracker shares this factory's event controller and
 * coroutine scope.
 */
package com.draratix.android.sdk.tracking

import com.draratix.android.sdk.analytics.EventController
import com.draratix.android.sdk.webtraffic.RealTimeStopwatch
import kotlinx.coroutines.CoroutineScope

class DefaultTrackerFactory(
    private val eventController: EventController,
    private val coroutineScope: CoroutineScope
) : TrackerFactory {
    /**
     * Each call gets four new stopwatches, so timings never carry over between trackers.
     */
    override fun createTracker(urlToTrack: String): PageTracker = PageTrafficTracker(
        urlToTrack,
        RealTimeStopwatch(),
        RealTimeStopwatch(),
        RealTimeStopwatch(),
        RealTimeStopwatch(),
        eventController,
        coroutineScope
    )
}
