/*
 * Data holder for a merchant's online terms; logo, payout and terms may be null.
 */
package unnamed

data class OnlineTerms(
    val logoImageUrl: String?,
    val merchantName: String,
    val clickUrl: String,
    val payout: String?,
    val terms: List<String>?,
)
