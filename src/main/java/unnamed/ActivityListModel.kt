/*
 * Feeds a selection adapter the activities of one daily list, sorted by their completion flag, and
 * keeps two decoration objects pointed at that same list.
 */
package unnamed

import com.lanletix.android.inboxdollars.networking.teltelin.models.Activity
import com.lanletix.android.inboxdollars.networking.teltelin.models.DailyList
import kotlin.comparisons.compareValues

class ActivityListModel : SelectionAdapter<Activity>() {
    public var dailyList: DailyList? = null
        set(value) {
            // Both decorations get the new list before setItems runs, so anything they read during
            // that call already sees it; a null list gives an empty item list.
            filterState.dailyList = value
            sortState.dailyList = value
            field = value
            setItems(value?.activities?.sortedWith(ActivityComparator()) ?: emptyList())
        }
    public var filterState: IncompleteActivityNumberCreator
    public var sortState: ActivityNumberCompleteDelegate

    // Puts incomplete activities before complete ones
    public class ActivityComparator : Comparator<Activity> {
        override fun compare(activity1: Activity, activity2: Activity): Int {
            return compareValues(!activity1.complete, !activity2.complete)
        }
    }

    /**
     * The initial null of dailyList is stored without calling its setter, so that setter, which
     * uses both decorations, first runs after this block has assigned them.
     */
    init {
        this.filterState = IncompleteActivityNumberCreator()
        this.sortState = ActivityNumberCompleteDelegate()

        // Add the decorations
        addDecoration(this.filterState)
        addDecoration(this.sortState)
    }
}
