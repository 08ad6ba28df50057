/*
 * A remembered Boolean survives recompositions, so it is false only when the call first enters
 * composition. The first effect run flips it, and each later relaunch caused by a changed key runs
 * block in the effect's coroutine scope.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import kotlinx.coroutines.CoroutineScope

// Pierwsze uruchomienie LaunchedEffect (przy pierwszej kompozycji) jest pomijane,
// blok wykonuje się dopiero przy kolejnych zmianach klucza
object CollectEffects {
    @JvmStatic
    @Composable
    fun UpdateEffect(key: Any, block: suspend CoroutineScope.() -> Unit) {
        val flag = remember {
            mutableStateOf(false)
        }
        // Leaving and re-entering composition drops the remembered flag, so the first run is
        // skipped again after that.
        LaunchedEffect(key) {
            if (flag.getFlag()) {
                block()
            } else {
                flag.setFlag(true)
            }
        }
    }

    @JvmStatic
    private fun MutableState<Boolean>.getFlag() = this.value

    @JvmStatic
    private fun MutableState<Boolean>.setFlag(value: Boolean) {
        this.value = value
    }
}
