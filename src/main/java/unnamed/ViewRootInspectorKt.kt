/*
 * Adds inspector lookups to ViewRootForInspector. Every one of them returns null, because
 * composeView and rootView forward to findComposeView and view, which both return null.
 */
package unnamed

import android.view.View
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.platform.ViewRootForInspector

fun ViewRootForInspector.findComposeView(): AbstractComposeView? {
    return null
}

val ViewRootForInspector.view: View?
    get() = null

val ViewRootForInspector.composeView
    get() = findComposeView()

val ViewRootForInspector.rootView
    get() = view
