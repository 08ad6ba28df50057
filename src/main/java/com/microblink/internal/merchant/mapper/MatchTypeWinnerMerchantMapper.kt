/*
 * Merges a list of merchant votes into one MatchTypeWinner. Name, banner id and source come from
 * the first vote, and every vote's source is kept in list order. Each vote's kind then fills only
 * its own fields, and a later vote overwrites what an earlier one set.
 */
package com.microblink.internal.merchant.mapper

import com.microblink.core.internal.Mapper
import com.microblink.internal.merchant.dto.Merchant

internal class MatchTypeWinnerMerchantMapper : Mapper<Merchant.MatchTypeWinner, List<Merchant>> {

    /**
     * An empty list throws NoSuchElementException, because the seed reads first().
     */
    override fun transform(merchantVotes: List<Merchant>): Merchant.MatchTypeWinner {
        val sourceList = merchantVotes.map {
            it.source
        }

        // Order matters here: if two PhoneMerchant votes appear, the second one's address and
        // store number replace the first's.
        return merchantVotes.fold(
            Merchant.MatchTypeWinner(
                name = merchantVotes.first().name,
                bannerId = merchantVotes.first().bannerId,
                source = merchantVotes.first().source,
                sources = sourceList,
            )
        ) { acc, merchant ->
            when (merchant) {
                is Merchant.TaxIdMerchant -> {
                    acc.copy(
                        state = merchant.state,
                        zip = merchant.zipCode
                    )
                }

                is Merchant.PhoneMerchant -> {
                    // Channel keeps its earlier value when this vote has none; the other fields
                    // are copied as given.
                    acc.copy(
                        channel = merchant.channel ?: acc.channel,
                        channelConfidence = merchant.channelConfidence,
                        storeNumber = merchant.storeNumber,
                        address = merchant.address,
                        mallName = merchant.mallName,
                        yelpId = merchant.yelpId,
                        googleVicinity = merchant.googleVicinity,
                        googlePlaceId = merchant.googlePlaceId,
                        googleFormattedAddress = merchant.googleFormattedAddress
                    )
                }

                is Merchant.LogoMerchant -> {
                    // Both channel and confidence fall back to the accumulated values when this
                    // vote lacks them.
                    acc.copy(
                        channel = merchant.channel ?: acc.channel,
                        channelConfidence = merchant.confidence ?: acc.channelConfidence
                    )
                }

                is Merchant.RawTextBasedLookup -> {
                    acc.copy(
                        lookupConfidence = merchant.confidence
                    )
                }

                is Merchant.ProductLookupMerchant -> {
                    acc.copy(
                        lookupConfidence = merchant.confidence
                    )
                }

                else -> {
                    // Other vote kinds add nothing beyond their source, which is already in
                    // sources.
                    acc
                }
            }
        }
    }
}
