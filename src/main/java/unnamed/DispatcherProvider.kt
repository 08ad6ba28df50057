/*
 * Supplies the main and IO coroutine contexts as one injectable singleton that subclasses can
 * override.
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.coroutines.CoroutineContext

@Singleton
open class DispatcherProvider @Inject constructor() {
    open val mainContext: CoroutineContext = Dispatchers.Main
    open val ioContext: CoroutineContext = Dispatchers.IO
}
