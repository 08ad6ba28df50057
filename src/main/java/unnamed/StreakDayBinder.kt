/*
 * Binds each calendar day cell of a streak view. It writes the day number, then picks the
 * background and text color from three things: whether the day is in the shown month, whether it
 * is today, and where it sits in a run of highlighted days. highlightDays holds day-of-month
 * numbers, and todayIncomplete chooses between today's complete and incomplete styles. create
 * supplies the container that the calendar library binds for each cell.
 */
package unnamed

import android.view.View
import androidx.core.content.ContextCompat
import com.heapanalytics.android.internal.HeapInternal
import com.kizitonwose.calendar.core.CalendarDay
import com.kizitonwose.calendar.core.DayPosition
import com.kizitonwose.calendar.view.MonthDayBinder
import com.lanletix.android.inboxdollars.R
import org.joda.time.LocalDate

class StreakDayBinder(
    val highlightDays: List<Int>,
    val todayIncomplete: Boolean
) : MonthDayBinder<DayViewContainer> {
    override fun bind(container: DayViewContainer, day: CalendarDay) {
        HeapInternal.suppress_android_widget_TextView_setText(container.binding.dayLabel, day.date.dayOfMonth.toString())
        // Days outside the shown month get grey text on a white background.
        if (day.position == DayPosition.MonthDate) {
            // This color is replaced by the setTextColor call further down, which decides the
            // final color.
            container.binding.dayLabel.setTextColor(ContextCompat.getColor(container.view.context, com.microblink.camera.ui.R.color.black))
            container.view.setBackgroundResource(when {
                // Today is matched by day-of-month alone, and the today cases come first, so they
                // override any streak shape.
                LocalDate.now().dayOfMonth == day.date.dayOfMonth && !todayIncomplete -> R.drawable.background_today_complete
                LocalDate.now().dayOfMonth == day.date.dayOfMonth && todayIncomplete -> R.drawable.background_today_incomplete
                // Shape comes from the neighbouring days: with highlightDays 3, 4, 5, day 3 gets
                // start, 4 gets middle and 5 gets end, while a lone 8 gets single.
                highlightDays.contains(day.date.dayOfMonth) && !highlightDays.contains(day.date.dayOfMonth-1) && !highlightDays.contains(day.date.dayOfMonth+1) -> R.drawable.background_streak_single
                highlightDays.contains(day.date.dayOfMonth) && !highlightDays.contains(day.date.dayOfMonth-1) -> R.drawable.background_streak_start
                highlightDays.contains(day.date.dayOfMonth) && !highlightDays.contains(day.date.dayOfMonth+1) -> R.drawable.background_streak_end
                highlightDays.contains(day.date.dayOfMonth) -> R.drawable.background_streak_middle
                else -> R.color.white
            })
            // Green only for a completed today; every other day uses the theme's primary text
            // color.
            container.binding.dayLabel.setTextColor(when {
                LocalDate.now().dayOfMonth == day.date.dayOfMonth && !todayIncomplete -> ContextCompat.getColor(container.view.context, R.color.green)
                else -> ThemeAttributes.resolveColor(container.view.context, android.R.attr.textColorPrimary)
            })
        } else {
            container.binding.dayLabel.setTextColor(ContextCompat.getColor(container.view.context, com.microblink.camera.ui.R.color.light_grey))
            container.view.setBackgroundResource(R.color.white)
        }
    }

    /**
     * The library calls this to create each cell container that bind then fills.
     */
    override fun create(view: View) = DayViewContainer(view)
}
