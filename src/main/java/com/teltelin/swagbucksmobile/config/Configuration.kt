/*
 * Exposes a QA-mode switch that is fixed off at compile time, through a read-only property.
 */
package com.teltelin.swagbucksmobile.config

object Configuration {
    private const val QA_MODE_ENABLED = false

    val qA_MODE_ENABLED: Boolean
        get() = QA_MODE_ENABLED

}
