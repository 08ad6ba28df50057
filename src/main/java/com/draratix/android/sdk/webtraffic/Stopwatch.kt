package com.draratix.android.sdk.webtraffic

/**
 * Measures elapsed time across start and stop cycles.
 */
interface Stopwatch {
    fun start()
    fun stop()
    fun getElapsedMillis(): Long
}
