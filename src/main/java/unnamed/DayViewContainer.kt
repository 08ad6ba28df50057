/*
 * Calendar day cell holder that binds the day layout once per container.
 */
package unnamed

import android.view.View
import com.kizitonwose.calendar.view.ViewContainer

class DayViewContainer(view: View) : ViewContainer(view)
{
    val binding: CalendarDayBinding = CalendarDayBinding.bind(view)
}
