/*
 * Base class for token providers whose default token methods throw, so only subclasses can supply
 * tokens; create chooses the implementation from the processor type.
 */
package com.microblink.core.internal

import androidx.annotation.Keep

import com.microblink.core.Timberland

@Keep
public open class Sdk {

    public open fun storageToken(): String = error("storage token not provided in default")

    public open fun scriptsToken(): String = error("scripts not provided in defaults")

    @Keep
    public companion object {
        /**
         * Default implementation of [Sdk], used on x86 emulators.
         */
        @JvmField
        public val NONE: Sdk = object : Sdk() {}

        // On x86 the shared NONE is returned, whose token calls throw IllegalStateException;
        // otherwise a new CoreSdk gets the Timberland logger.
        public fun create(processor: Processor): Sdk =
            if (processor.x86()) {
                val emulator = Emulators.emulator()
                Timberland.d("x86 emulator=$emulator")
                NONE
            } else {
                val logger = Timberland.logger()
                CoreSdk(logger)
            }
    }

}
