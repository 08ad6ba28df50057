// Stand-in for the draratix web-traffic SDK (its core is not in the tree and not served): its debug log, written to logcat.
package com.draratix.android.sdk.utility

import android.util.Log

object DraraTixLog {
    @JvmStatic
    fun d(message: String) {
        Log.d("DraraTix", message)
    }
}
