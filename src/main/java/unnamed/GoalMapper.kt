/*
 * Converts a possibly null GoalsService response into a Goal, using 0, false, an empty string or a
 * new empty list for each missing field, so a null input yields a Goal made entirely of those
 * defaults.
 */
package unnamed

import com.lanletix.android.inboxdollars.models.Goal
import com.teltelin.swagbucksmobile.model.repository.model.response.GoalsService

class GoalMapper : ServiceConverter<GoalsService?, Goal> {
    override fun convertItem(serv: GoalsService?): Goal {
        val id = serv?.goalGroupID ?: 0
        val desc = serv?.description.orEmpty()
        val formattedPayout = serv?.formattedPayout.orEmpty()
        val completed = serv?.completed ?: false
        val earned = serv?.totalEarned ?: 0
        val payout = serv?.payout ?: 0
        val completions = serv?.completions ?: arrayListOf()

        return Goal(id, desc, formattedPayout, completed, earned, payout, completions)
    }
}
