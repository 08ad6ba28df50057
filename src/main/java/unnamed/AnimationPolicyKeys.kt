/*
 * Looks up coroutine context keys for infinite-animation policies; the policy argument is never
 * read, and both functions return InfiniteAnimationPolicy.Key.
 */
package unnamed

import androidx.compose.ui.platform.InfiniteAnimationPolicy
import kotlin.coroutines.CoroutineContext

object AnimationPolicyKeys {
    // Every policy shares the same coroutine context key.
    @JvmStatic
    fun keyOf(policy: InfiniteAnimationPolicy): CoroutineContext.Key<*> =
        InfiniteAnimationPolicy.Key

    @JvmStatic
    fun dispatchKeyOf(policy: InfiniteAnimationPolicy): CoroutineContext.Key<*> =
        keyOf(policy)
}
