/*
 * Maps a possibly null offer from a game detail response into an OfferPost with no null fields.
 * Each missing field falls back to an empty string, empty list, false, zero or -1, and goals are
 * converted one by one through the injected GoalMapper. mapResponse keeps the Resource2 state and
 * converts only the Success payload.
 */
package unnamed

import com.lanletix.android.inboxdollars.models.GameDetailResponse
import com.lanletix.android.inboxdollars.models.OfferPost
import com.lanletix.android.inboxdollars.models.OfferService

class GameDetailMapper(
    private val goalMapper: GoalMapper
) : ServiceConverter<OfferService?, OfferPost> {
    /**
     * A null serv yields a post made wholly of defaults, for example placementId -1, payout 0 and
     * an empty header.
     */
    override fun convertItem(serv: OfferService?): OfferPost = OfferPost(
        disclaimer = serv?.disclaimer ?: "",
        attributes = serv?.attributes ?: arrayListOf(),
        goals = serv?.goals?.map(goalMapper::convertItem) ?: emptyList(),
        image = serv?.image ?: "",
        placementId = serv?.placementId ?: -1,
        totalEarned = serv?.totalEarned ?: 0,
        subHeader = serv?.subHeader ?: "",
        header = serv?.header ?: "",
        payout = serv?.payout ?: 0,
        impressionScript = serv?.impressionScript ?: "",
        daysToComplete = serv?.daysToComplete ?: -1,
        copy = serv?.copy ?: "",
        modalButtonText = serv?.modalButtonText ?: "",
        thingsToKnow = serv?.thingsToKnow ?: arrayListOf(),
        hot = serv?.hot ?: false,
        impressions = serv?.impressions ?: 0,
        new = serv?.new ?: false,
        linkOutOfApp = serv?.linkOutOfApp ?: "",
        shareLink = serv?.shareLink ?: "",
        enabled = serv?.enabled ?: false,
        endDate = serv?.endDate ?: 0,
        payoutAmount = serv?.payoutAmount ?: 0,
        suppressX = serv?.suppressX ?: false,
        showUpTo = serv?.showUpTo ?: false,
        link = serv?.link ?: "",
        startDate = serv?.startDate ?: 0
    )

    /**
     * A Success whose offer is null still becomes a Success, holding the all-default post.
     */
    fun mapResponse(serv: Resource2<GameDetailResponse>): Resource2<OfferPost> = when (serv) {
        is Resource2.Loading -> Resource2.Loading()
        is Resource2.Failure -> Resource2.Failure(serv.error)
        is Resource2.Success -> Resource2.Success(convertItem(serv.data.offer))
    }
}
