// Stand-in for the draratix web-traffic SDK (its core is not in the tree and not served): takes the tracking events of a page; with no
// event server here it sends nothing.
package com.draratix.android.sdk.analytics

import org.json.JSONObject

open class EventController {
    open fun sendTrackingEvent(url: String, params: JSONObject) {
    }
}
