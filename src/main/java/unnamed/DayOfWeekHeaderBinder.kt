/*
 * Fills a calendar month header with the month's name and seven two-letter weekday labels in the
 * device locale. The calendar library calls create to wrap a header view in a DayViewContainer2,
 * then bind for each month it shows.
 */
package unnamed

import android.view.View

import com.kizitonwose.calendar.core.CalendarMonth
import com.kizitonwose.calendar.view.MonthHeaderFooterBinder

import java.time.format.TextStyle
import java.time.temporal.WeekFields
import java.util.Locale

import org.joda.time.DateTime

class DayOfWeekHeaderBinder : MonthHeaderFooterBinder<DayViewContainer2> {
    override fun bind(container: DayViewContainer2, month: CalendarMonth) {
        // The month name is printed from the current date with only its month replaced by the
        // calendar month's month value.
        container.binding.nameText.text =
            DateFormatUtils.monthNameFormatter.print(DateTime.now().withMonthOfYear(month.yearMonth.monthValue))
        // Two-letter weekday labels, starting from the locale's first day of the week
        val firstDayOfWeek = WeekFields.of(Locale.getDefault()).firstDayOfWeek
        // Each label is the first two characters of the full localized name; in an English locale,
        // "Monday" becomes "Mo".
        container.binding.day1.text =
            firstDayOfWeek.getDisplayName(TextStyle.FULL, Locale.getDefault()).substring(0, 2)
        // DayOfWeek.plus wraps around the week, so with Sunday as first day, day2 is Monday and
        // day7 is Saturday.
        container.binding.day2.text =
            firstDayOfWeek.plus(1).getDisplayName(TextStyle.FULL, Locale.getDefault())
                .substring(0, 2)
        container.binding.day3.text =
            firstDayOfWeek.plus(2).getDisplayName(TextStyle.FULL, Locale.getDefault())
                .substring(0, 2)
        container.binding.day4.text =
            firstDayOfWeek.plus(3).getDisplayName(TextStyle.FULL, Locale.getDefault())
                .substring(0, 2)
        container.binding.day5.text =
            firstDayOfWeek.plus(4).getDisplayName(TextStyle.FULL, Locale.getDefault())
                .substring(0, 2)
        container.binding.day6.text =
            firstDayOfWeek.plus(5).getDisplayName(TextStyle.FULL, Locale.getDefault())
                .substring(0, 2)
        container.binding.day7.text =
            firstDayOfWeek.plus(6).getDisplayName(TextStyle.FULL, Locale.getDefault())
                .substring(0, 2)
    }

    override fun create(view: View) = DayViewContainer2(view)
}
