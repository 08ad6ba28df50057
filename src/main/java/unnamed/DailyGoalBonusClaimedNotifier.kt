/*
 * Turns a finished daily goal bonus response into a bus event: a missing body posts ErrorEvent,
 * otherwise DailyGoalBonusClaimedEvent carries the body's isSuccess flag.
 */
package unnamed

import com.lanletix.android.inboxdollars.models.BaseModel
import com.lanletix.android.inboxdollars.networking.events.DailyGoalBonusClaimedEvent
import com.lanletix.android.inboxdollars.networking.events.ErrorEvent
import retrofit2.Response

suspend fun DailyGoalBonusClaimedNotifier(response: Response<BaseModel>) {
    val body = response.body()
    if (body == null) {
        BusProvider.get().post(ErrorEvent())
    } else {
        BusProvider.get().post(DailyGoalBonusClaimedEvent(body.isSuccess))
    }
}
