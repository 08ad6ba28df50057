/*
 * Posts a new ErrorEvent on the bus on every invocation.
 */
package unnamed

import com.lanletix.android.inboxdollars.networking.events.ErrorEvent

internal class ErrorEventPostLambda4 {
    suspend operator fun invoke() {
        BusProvider.get().post(ErrorEvent())
    }
}
