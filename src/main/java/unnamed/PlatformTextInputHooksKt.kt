package unnamed

import androidx.compose.ui.text.input.PlatformTextInputAdapter

// No-op hook.
public fun onAdapter(adapter: PlatformTextInputAdapter?) {
}
