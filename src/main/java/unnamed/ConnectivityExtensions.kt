package unnamed

import android.content.Context
import android.net.ConnectivityManager

/**
 * True while the device has a network that is connected (or connecting), as the system's
 * connectivity service reports it.
 */
@Suppress("DEPRECATION")
fun Context.isConnected(): Boolean {
    val manager = getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
    return manager.activeNetworkInfo?.isConnectedOrConnecting == true
}
