/*
 * Posts a SplitTestsEvent whose SplitTest holds an empty list, so subscribers receive no split
 * tests.
 */
package unnamed

import com.lanletix.android.inboxdollars.models.SplitTest
import com.lanletix.android.inboxdollars.networking.events.SplitTestsEvent

private fun SplitTestsEventPoster() {
    BusProvider.getBus().post(SplitTestsEvent(SplitTest().apply {
        splitTestDataList = emptyList()
    }))
}
