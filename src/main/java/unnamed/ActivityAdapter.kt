/*
 * Builds the activity list adapter from two registered decorations, one of which renders
 * activities not yet complete.
 */
package unnamed

import com.lanletix.android.inboxdollars.networking.teltelin.models.Activity

class ActivityAdapter : SelectionAdapter<Activity>() {
    init {
        addDecoration(IncompleteActivityDelegate())
        addDecoration(CompletedActivityCreator())
    }
}
