package unnamed

import com.lanletix.android.inboxdollars.networking.events.ErrorEvent

/**
 * Posts [ErrorEvent] into the app's event bus.
 */
internal suspend fun errorEventPosterOne2() {
    // The event carries no details, so listeners cannot tell causes apart.
    BusProvider.bus.post(ErrorEvent())
}
