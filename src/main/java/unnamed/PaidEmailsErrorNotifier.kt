package unnamed

import com.lanletix.android.inboxdollars.networking.events.ErrorEvent

/**
 * Posts a bare ErrorEvent, identical to those from the other error notifiers.
 */
suspend fun paidEmailsErrorNotifier() {
    EventBusProvider.getBus().post(ErrorEvent())
}
