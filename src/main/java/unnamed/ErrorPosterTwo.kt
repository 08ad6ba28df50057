package unnamed

import com.lanletix.android.inboxdollars.networking.events.ErrorEvent

/**
 * Posts error events to the global event bus
 * */
class ErrorPosterTwo {

    /**
     * Posts an error event to the global event bus
     * */
    suspend operator fun invoke() {
        // Each call posts a new ErrorEvent that carries no failure details.
        BusProvider.eventBus.post(ErrorEvent())
    }
}
