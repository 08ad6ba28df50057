package com.draratix.android.sdk.tracking

import com.draratix.android.sdk.analytics.EventController
import com.draratix.android.sdk.utility.DraraTixLog
import com.draratix.android.sdk.webtraffic.Stopwatch
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * Class that tracks loading and on page events.
 */
class PageTrafficTracker(
    private val url: String,
    private val loadingRecorder: Stopwatch,
    private val loadingInBackgroundRecorder: Stopwatch,
    private val onPageRecorder: Stopwatch,
    private val onPageBackgroundRecorder: Stopwatch,
    private val eventController: EventController,
    private val scope: CoroutineScope
) : PageTracker, CoroutineScope by scope {

    /**
     * The reason starts as "loaded". finish overwrites it, and collectTimings adds its timing keys
     * into this same map, so later sends reuse both.
     */
    private val params: MutableMap<String, Any> = mutableMapOf(
        "reason" to "loaded"
    )
    private var loadingActive: Boolean = false
    private var onPageActive: Boolean = false

    /**
     * Stops one stopwatch of the pair before starting the other, so each stretch of time counts
     * toward only foreground or background.
     */
    private fun switchRecorders(
        isBackground: Boolean,
        foregroundRecorder: Stopwatch,
        backgroundRecorder: Stopwatch
    ) {
        if (isBackground) {
            foregroundRecorder.stop()
            backgroundRecorder.start()
        } else {
            backgroundRecorder.stop()
            foregroundRecorder.start()
        }
    }

    /**
     * Converts milliseconds to seconds, e.g. 2500 ms becomes 2.5. Values are read live, so a
     * running stopwatch reports time up to this call.
     */
    private fun collectTimings(): MutableMap<String, Any> {
        params.putAll(
            mapOf(
                "page_load_time" to mapOf(
                    "foreground" to loadingRecorder.getElapsedMillis() / 1000.0,
                    "background" to loadingInBackgroundRecorder.getElapsedMillis() / 1000.0
                ),
                "time_on_page" to mapOf(
                    "foreground" to onPageRecorder.getElapsedMillis() / 1000.0,
                    "background" to onPageBackgroundRecorder.getElapsedMillis() / 1000.0
                )
            )
        )

        return params
    }

    /**
     * This should be called when the page starts loading content.
     * @param isBackground True if started in background, false otherwise.
     */
    override fun startLoadTracking(isBackground: Boolean) {
        loadingActive = true
        switchRecorders(isBackground, loadingRecorder, loadingInBackgroundRecorder)
    }

    /**
     * This should be called when the page finishes loading and the user is
     * ready to interact.
     * @param isBackground True if started in background, false otherwise.
     */
    override fun startOnPageTracking(isBackground: Boolean) {
        onPageActive = true
        switchRecorders(isBackground, onPageRecorder, onPageBackgroundRecorder)
    }

    /**
     * Switches the active recorders between foreground and background.
     */
    override fun setForeground(isBackground: Boolean) {
        // Only phases that have started are switched, so a background change before loading begins
        // starts no timer.
        if (loadingActive) {
            switchRecorders(isBackground, loadingRecorder, loadingInBackgroundRecorder)
        }
        if (onPageActive) {
            switchRecorders(isBackground, onPageRecorder, onPageBackgroundRecorder)
        }
    }

    /**
     * Stop tracking page load time.
     * @param reason The [PageTracker.TrackingReason] why tracking finished.
     */
    override fun finish(reason: PageTracker.TrackingReason) {
        // Only the first call after startLoadTracking records a reason; later calls leave the
        // earlier reason in place.
        if (loadingActive) {
            loadingActive = false
            // Timings are taken while the stopwatches still run; a running stopwatch reports time
            // up to now, so the values match the stop moment.
            collectTimings()["reason"] = reason.reasonString
            loadingInBackgroundRecorder.stop()
            loadingRecorder.stop()
        }
    }

    /**
     * Stop tracking the use of the app.
     */
    override fun stopOnPageTimers() {
        // No snapshot is taken here; on-page values are read when sendLoadEvent collects them.
        onPageActive = false
        onPageRecorder.stop()
        onPageBackgroundRecorder.stop()
    }

    /**
     * Sends the load event.
     */
    override fun sendLoadEvent() {
        DraraTixLog.d(JSONObject(collectTimings()).toString())
        // Timings are collected again inside the coroutine, so the sent values can be later than
        // the logged ones.
        launch {
            eventController.sendTrackingEvent(url, JSONObject(collectTimings()))
        }
    }
}
