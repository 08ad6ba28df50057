package unnamed

import com.lanletix.android.inboxdollars.networking.events.ErrorEvent

fun fallbackErrorEventPoster() {
    // Identical to genericErrorEventPoster: one ErrorEvent with no details.
    EventBusProvider.getBus().post(ErrorEvent())
}
