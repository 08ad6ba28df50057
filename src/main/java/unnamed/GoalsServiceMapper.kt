/*
 * Converts a possibly null Goal into a GoalsService, substituting 0, an empty string, false or an
 * empty list for each missing value. A null Goal therefore yields a GoalsService built entirely
 * from these defaults.
 */
package unnamed

import com.lanletix.android.inboxdollars.models.Goal
import com.teltelin.swagbucksmobile.model.repository.model.response.Completions
import com.teltelin.swagbucksmobile.model.repository.model.response.GoalsService

class GoalsServiceMapper : ServiceConverter<Goal?, GoalsService> {
    override fun convertItem(serv: Goal?): GoalsService {
        val id: Int = serv?.goalGroupID ?: 0
        val name: String = serv?.description ?: ""
        val formattedPayout: String = serv?.formattedPayout ?: ""
        val isCompleted: Boolean = serv?.completed ?: false
        val maxCompletion: Int = serv?.totalEarned ?: 0
        val completions: Int = serv?.payout ?: 0
        // A new empty list is created on each call whenever no completions are available.
        val completionList: ArrayList<Completions> = serv?.completions ?: ArrayList()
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
