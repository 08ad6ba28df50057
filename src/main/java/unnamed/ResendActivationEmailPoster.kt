/*
 * Posts a ResendActivationEmailEvent whose base model has isSuccess set to true.
 */
package unnamed

import com.lanletix.android.inboxdollars.models.BaseModel
import com.lanletix.android.inboxdollars.networking.events.ResendActivationEmailEvent

class ResendActivationEmailPoster {
    fun post() {
        BusProvider.bus.post(ResendActivationEmailEvent(BaseModel().apply { isSuccess = true }))
    }
}
