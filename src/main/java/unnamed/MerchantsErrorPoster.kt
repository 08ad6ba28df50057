package unnamed

import com.lanletix.android.inboxdollars.networking.events.ErrorEvent

/**
 * Posts error events to the global event bus
 * */
class MerchantsErrorPoster {

    /**
     * Posts an error event to the global event bus
     * */
    suspend operator fun invoke() {
        // Posts a new ErrorEvent, which carries no merchants tag, unlike MerchantsEvent.
        BusProvider.eventBus.post(ErrorEvent())
    }
}
