/*
 * Holds a calendar header binding for the container's view.
 */
package unnamed

import android.view.View
import com.kizitonwose.calendar.view.ViewContainer

class DayViewContainer2(view: View) : ViewContainer(view) {
    val binding = HeaderCalendarBinding.bind(view)
}
