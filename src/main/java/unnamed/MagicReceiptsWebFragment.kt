/*
 * Opens the magic-receipts web page in a WebViewFragment with its toolbar shown. newInstance
 * builds default arguments: the URL from RemoteConfig, a session requirement, option items kept
 * and channel index 59.
 */
package unnamed

import android.os.Bundle
import androidx.core.os.bundleOf
import com.lanletix.android.inboxdollars.ui.fragments.WebViewFragment

class MagicReceiptsWebFragment : WebViewFragment() {
    override fun isToolbarHidden(): Boolean {
        return false
    }

    companion object {
        fun newInstance(args: Bundle?): MagicReceiptsWebFragment {
            return MagicReceiptsWebFragment().apply {
                this.arguments = bundleOf(
                    "url" to RemoteConfig.getInstance().buildUrl("/magic-receipts", true),
                    "EXTRA_REQUIRES_SESSION" to true,
                    "keep_option_items" to true,
                    "app_channel_index" to 59
                ).apply {
                    // Copied after the defaults, so a caller key with the same name replaces the
                    // default; for example, a passed "url" wins.
                    args?.let { putAll(it) }
                }
            }
        }
    }
}
