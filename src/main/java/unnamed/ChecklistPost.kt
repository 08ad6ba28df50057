/*
 * Posts the given checklist, wrapped in a ChecklistEvent, on the shared bus.
 */
package unnamed

import com.lanletix.android.inboxdollars.models.ChecklistWrapper
import com.lanletix.android.inboxdollars.networking.events.ChecklistEvent

suspend fun checklistPost(checklist: ChecklistWrapper) {
    BusProvider.bus.post(ChecklistEvent(checklist))
}
