package com.draratix.android.sdk.webtraffic

import android.os.SystemClock

/**
 * Stopwatch using [SystemClock.elapsedRealtime].
 */
class RealTimeStopwatch(
    private val elapsedRealTime: () -> Long = { SystemClock.elapsedRealtime() }
) : Stopwatch {
    private var elapsedMillis: Long = 0
    private var running: Boolean = false
    private var startTime: Long = 0

    /**
     * Stops measuring the elapsed time.
     */
    override fun stop() {
        // A second stop adds nothing, and a stop before any start leaves the total at zero.
        if (!running) {
            return
        }

        running = false

        // Time adds up across start and stop cycles, e.g. runs of 300 ms and 200 ms total 500 ms.
        elapsedMillis += elapsedRealTime() - startTime
    }

    /**
     * Starts measuring the elapsed time.
     */
    override fun start() {
        if (running) {
            return
        }

        running = true

        startTime = elapsedRealTime()
    }

    /**
     * Get the amount of the time elapsed.
     */
    override fun getElapsedMillis() = if (running) {
        elapsedMillis + (elapsedRealTime() - startTime)
    } else {
        elapsedMillis
    }
}
