// Stand-in for the draratix web-traffic SDK (its core is not in the tree and not served): a stopwatch that adds up the time between starts and stops.
package com.draratix.android.sdk.webtraffic

interface Stopwatch {
    fun start()

    fun stop()

    fun getElapsedMillis(): Long
}
