package unnamed

import com.lanletix.android.inboxdollars.models.Goal
import com.teltelin.swagbucksmobile.model.repository.model.response.Completions
import com.teltelin.swagbucksmobile.model.repository.model.response.GoalsService

/**
 * A null Goal still maps to a GoalsService. Its fields become 0, "", false and an empty list, and
 * null is never returned.
 */
class GoalsServiceMapper : ServiceConverter<Goal?, GoalsService> {
    override fun convertItem(serv: Goal?): GoalsService {
        val id: Int = serv?.getGoalGroupIdValue() ?: 0
        val name: String = serv?.getDescriptionValue() ?: ""
        val formattedPayout: String = serv?.getFormattedPayoutValue() ?: ""
        val isCompleted: Boolean = serv?.isCompletedValue() ?: false
        val maxCompletion: Int = serv?.getTotalEarnedValue() ?: 0
        val completions: Int = serv?.getPayoutValue() ?: 0
        // A new ArrayList is made on each call, so results never share one empty list.
        val completionList: ArrayList<Completions> = serv?.getCompletionsValue() ?: ArrayList()
        return GoalsService(
            id,
            name,
            formattedPayout,
            isCompleted,
            maxCompletion,
            completions,
            completionList
        )
    }
}
