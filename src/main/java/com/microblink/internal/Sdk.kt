/*
 * Base no-op implementation of the recognition engine interface: most methods return null, false,
 * zero or a constant, and subclasses override what they support. The initialized flag is set by
 * initialize and cleared by destroy, though NONE keeps it false. The token methods instead throw
 * until overridden. create returns the shared NONE on x86 processors and a RecognizerSdk
 * otherwise.
 */
package com.microblink.internal

import android.content.Context
import android.graphics.Bitmap

import androidx.annotation.Keep

import com.microblink.EdgeDetection
import com.microblink.OcrResult
import com.microblink.core.Timberland
import com.microblink.core.internal.Emulators
import com.microblink.core.internal.Processor
import com.microblink.internal.merchant.MerchantDetection

@Keep
open class Sdk {

    /**
     * Volatile so a value written by initialize or destroy on one thread is seen by readers on
     * other threads.
     */
    @Volatile var initialized: Boolean = false

    open fun releaseMemory() { }

    open fun destroy() {
        initialized = false
    }

    open fun initialize(
        context: Context,
        licenseKey: String,
        licenseeName: String?
    ): String? {
        // The base class counts as initialized and returns the non-null SDK_NO_OP message, whereas
        // NONE returns null.
        initialized = true
        return SDK_NO_OP
    }

    open fun performOcr(
        retailerId: Int,
        ocrCorrections: Boolean,
        bitmap: Bitmap,
        countryCode: String,
        csv: List<List<String>>?,
        needToResetParser: Boolean,
        bannerId: Int,
        invertedOcr: Boolean
    ): OcrResult? {
        return null
    }

    open fun abnLookup(data: String, rawResults: List<String>) : MerchantDetection? {
        return null
    }

    open fun googlePhoneResults(
        data: String,
        rawResults: List<String>
    ) : MerchantDetection? {
        return null
    }

    open fun phoneResults(data: String, rawResults: ArrayList<String>, city: String, state: String) : MerchantDetection? {
        return null
    }

    open fun bannerIds(bannerId: Int) {
        //no op
    }

    open fun scanningSessionEnded() : OcrResult? {
        return  null
    }

    open fun yelpPhoneResults(data: String) : MerchantDetection? {
        return  null
    }

    open fun filterFrameResults(bitmap: Bitmap) : FilterResults? {
        return  null
    }

    /**
     * These three token methods throw IllegalStateException unless a subclass overrides them, so
     * they must not be called on NONE or on the base class.
     */
    open fun storageToken(): String = error("unable to load storage token from defaults")

    open fun linuxToken(): String = error("unable to load linux token from defaults")

    open fun scriptsToken(): String = error("unable to load scripts token from defaults")

    open fun loadModels(): String? {
        return null
    }

    open fun unloadModels() {

    }

    open fun cameraFrame(cameraFramePtr: Long, resultBitmap: Bitmap): Boolean {
        return false
    }

    /**
     * Returns CPU_INDEX, which is -1, unless a subclass measures the processor.
     */
    open fun cpuPowerIndex(): Float {
        return CPU_INDEX
    }

    open fun blurScore(cameraFramePtr: Long): Int {
        return 0
    }
    open fun detectEdges(bitmap :Bitmap): EdgeDetection? {
        return null
    }

    open fun loyaltyForBannerId(bannerId: Int): Boolean {
        return false
    }

    open fun unlockFeatures(packageName: String): Boolean {
        return false
    }

    open fun logoDetection(bitmap: Bitmap): ArrayList<LogoResult>? {
        return null
    }


    @Keep
    companion object {
        private const val SDK_NO_OP = "Sdk was initialized with no-op!"

        const val CPU_INDEX = -1f

        /**
         * No-op implementation of [Sdk], used on x86 emulators.
         */
        @JvmField
        val NONE: Sdk = object : Sdk() {
            // Unlike the base class, NONE leaves initialized false and returns null, so both the
            // flag and the result show that no engine is loaded.
            override fun initialize(
                context: Context,
                licenseKey: String,
                licenseeName: String?
            ): String? {
                initialized = false
                return null
            }

            override fun destroy() {
                initialized = false
            }
        }

        /**
         * On x86 the emulator name is logged and the shared NONE is returned; every other
         * processor gets a new RecognizerSdk built with the Timberland logger.
         */
        fun create(processor: Processor): Sdk {
            if (processor.x86()) {
                val emulator = Emulators.emulator()
                Timberland.d("x86 emulator=$emulator")
                return NONE
            }
            val logger = Timberland.logger()
            return RecognizerSdk(logger)
        }

    }
}
