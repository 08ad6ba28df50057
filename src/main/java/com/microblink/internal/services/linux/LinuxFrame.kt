package com.microblink.internal.services.linux

import android.graphics.Bitmap
import com.google.gson.annotations.SerializedName
import com.microblink.core.Timberland
import com.microblink.core.internal.SerializationUtils

/**
 * The JvmName getters let Java callers use bitmap() and index() rather than getBitmap() and
 * getIndex().
 */
internal data class LinuxFrame
(
    /**
     * Bitmap of the frame, excluded from the json
     */
    @Transient
    @get:JvmName("bitmap")
    val bitmap: Bitmap,
    /**
     * Id of the receipt the frame belongs to
     */
    @SerializedName("blinkReceiptId")
    @get:JvmName("blinkReceiptId")
    val blinkReceiptId: String,
    /**
     * Index of frame being saved for current capture
     */
    @SerializedName("frameIdx")
    @get:JvmName("index")
    val index: Int,
    /**
     * Info regarding bitmap type
     */
    @SerializedName("googleVision")
    @get:JvmName("googleVision")
    val googleVision: Int,
    /**
     * Info regarding banner id
     */
    @SerializedName("bannerId")
    @get:JvmName("bannerId")
    val bannerId: Int,
    /**
     * Info regarding country code
     */
    @SerializedName("countryCode")
    @get:JvmName("countryCode")
    val countryCode: String,
    /**
     * Info regarding client application package name
     */
    @SerializedName("packageName")
    @get:JvmName("packageName")
    val packageName: String,
    /**
     * Info regarding client application version name
     */
    @SerializedName("versionName")
    @get:JvmName("versionName")
    val versionName: String
) {

    /**
     * Convert the LinuxFrame object to a JSON string.
     *
     * @return The JSON representation of the LinuxFrame object.
     */
    fun toJson(): String = try {
        // Gson skips the @Transient bitmap, so only the metadata fields are written.
        SerializationUtils.gson.toJson(this)
    } catch (throwable: Throwable) {
        // On failure this logs and returns the exception text, not JSON, so callers never get an
        // exception.
        Timberland.e(throwable)
        throwable.toString()
    }
}
