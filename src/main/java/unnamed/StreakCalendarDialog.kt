package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.kizitonwose.calendar.core.firstDayOfWeekFromLocale
import com.lanletix.android.inboxdollars.R
import com.lanletix.android.inboxdollars.networking.teltelin.models.DailyGoals
import java.time.YearMonth

/**
 * The streak calendar opened from the daily goals screen: this month with the days the daily goal
 * was reached highlighted (StreakDayBinder), the streak bonuses that can be earned and the bonus
 * collected this month. Its data is the host DailyListFragment's daily goals.
 */
class StreakCalendarDialog : DialogFragment() {

    companion object {
        val TAG: String = StreakCalendarDialog::class.java.simpleName

        fun newInstance(args: Bundle?): StreakCalendarDialog {
            val dialog = StreakCalendarDialog()
            dialog.arguments = args
            return dialog
        }
    }

    private var binding: FragmentStreaksCalendarBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val streaksBinding = FragmentStreaksCalendarBinding.inflate(inflater, container, false)
        binding = streaksBinding
        return streaksBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val streaksBinding = binding ?: return
        streaksBinding.ivClose.setOnClickListener { dismiss() }
        streaksBinding.listStreaks.layoutManager = LinearLayoutManager(requireContext())
        (parentFragment as? DailyListFragment)?.viewModel?.dailyGoals?.observe(viewLifecycleOwner) { goals ->
            if (goals != null) {
                showGoals(streaksBinding, goals)
            }
        }
    }

    private fun showGoals(streaksBinding: FragmentStreaksCalendarBinding, goals: DailyGoals) {
        val goal = goals.meter?.static?.goal ?: 0
        val todayIncomplete = (goals.meter?.swagbucks ?: 0) < goal
        val calendar = streaksBinding.calendarView
        calendar.dayViewResource = R.layout.list_item_calendar_day
        calendar.monthHeaderResource = R.layout.header_calendar
        calendar.dayBinder = StreakDayBinder(goals.streaks?.goalsReachedDays ?: emptyList(), todayIncomplete)
        calendar.monthHeaderBinder = DayOfWeekHeaderBinder()
        val month = YearMonth.now()
        calendar.setup(month, month, firstDayOfWeekFromLocale())
        calendar.scrollToMonth(month)

        streaksBinding.txtTotalBonusValue.text = goals.currentMonthBonus.formatCurrency()

        // Streak lengths in days with the bonus each pays, shortest first.
        val bonuses = goals.streaks?.streaksBonus.orEmpty().entries
            .mapNotNull { entry -> entry.key.toIntOrNull()?.let { Pair(it, entry.value) } }
            .sortedBy { it.first }
        streaksBinding.listStreaks.adapter = StreakBonusAdapter(bonuses)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    private class StreakBonusAdapter(val bonuses: List<Pair<Int, Int>>) :
        RecyclerView.Adapter<StreakBonusAdapter.Holder>() {

        class Holder(val binding: ListItemStreakHistoryBinding) : RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
            Holder(ListItemStreakHistoryBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun getItemCount(): Int = bonuses.size

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val (days, bonus) = bonuses[position]
            holder.binding.streakCount.text = days.toString()
            holder.binding.dayLabel.text = holder.itemView.resources.getQuantityString(R.plurals.streak_days, days)
            holder.binding.dateText.text = bonus.formatCurrency()
        }
    }
}
