/*
 * Posts a bare ErrorEvent on the bus when claiming the bonus fails.
 */
package unnamed

import com.lanletix.android.inboxdollars.networking.events.ErrorEvent

suspend fun DailyGoalBonusErrorNotifier() {
    BusProvider.get().post(ErrorEvent())
}
