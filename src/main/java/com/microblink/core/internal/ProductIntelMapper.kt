/*
 * Flattens one lookup result into a string map for upload: fixed metadata, then the JSON-encoded
 * request, status code, duration, raw response and throwable, each keyed by an index so entries
 * from several results stay apart.
 */
@file:JvmName("ProductIntelMapper")

package com.microblink.core.internal

import com.microblink.core.Timberland
import com.microblink.core.internal.services.ProductIntelLookupResults

/**
 * For example, idx 2 and key "duration" give log[2][duration].
 */
private fun logKey(idx: Int, key: String) = "log[$idx][$key]"

@JvmName("toParameters")
@JvmOverloads
internal fun ProductIntelLookupResults.toParameters(
    index: Int = 0,
    debug: Boolean = false,
    blinkReceiptId: String
): Map<String, String> {
    return buildMap {
        put("debugger", "$debug")
        put("source", "android")
        put("blink_receipt_id", blinkReceiptId)

        val parameters = parameters()
        if (parameters != null) {
            // A Gson failure is logged and only the request entry is left out; the rest of the map
            // is still built.
            runCatching {
                SerializationUtils.gson.toJson(parameters)
            }.onFailure {
                Timberland.e(it)
            }.getOrNull()?.let {
                val key = logKey(index, "request")
                Timberland.d(it)
                put(key, it)
            }
        }

        put(logKey(index, "status_code"), "${statusCode()}")
        put(logKey(index, "duration"), "${duration()}")

        // The response and throwable entries are added only when present.
        val rawResponse = raw()
        if (rawResponse != null) {
            val key = logKey(index, "response")
            put(key, rawResponse)
        }

        val throwable = throwable()
        if (throwable != null) {
            val key = logKey(index, "throwable")
            put(key, throwable.toString())
        }
    }
}
