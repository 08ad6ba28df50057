/*
 * Key helpers for a lazy layout item provider: they give no key-to-index map and no custom keys,
 * so only the default key built from the index is used.
 */
@file:OptIn(ExperimentalFoundationApi::class)

package unnamed

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider
import androidx.compose.foundation.lazy.layout.getDefaultLazyLayoutKey

internal fun LazyLayoutItemProvider.getKeyToIndexMap(): Map<Any, Int> = emptyMap()

internal fun LazyLayoutItemProvider.getDefaultKey(index: Int): Any = getDefaultLazyLayoutKey(index)

@Suppress("UNUSED_PARAMETER")
internal fun LazyLayoutItemProvider.getCustomKey(index: Int): Any? = null
