/*
 * Builds a merchant carousel from a single adapter delegate: each row shows a color logo, a
 * background image, and payout and sale text, and reports taps on its content group to the given
 * listener. createMerchantAdapter just wraps that delegate in a ListDelegationAdapter.
 */
package unnamed

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegate
import com.lanletix.android.inboxdollars.R
import com.lanletix.android.inboxdollars.networking.teltelin.models.Merchant

fun createMerchantDelegate(
    itemSelectedListener: (Merchant) -> Unit
): AdapterDelegate<List<Merchant>> {
    // The predicate checks only the item's type, which every element of a List of Merchant passes,
    // so this delegate takes every row.
    return adapterDelegate<Merchant, Merchant>(R.layout.item_shop_carousel, { item, _, _ ->
        item is Merchant
    }) {
        // Views are looked up once, when the holder is created, and reused by each bind.
        val colorImage = findViewById<ImageView>(R.id.iv_logo)
        val bgImageView = findViewById<ImageView>(R.id.iv_background)
        val titleTextView = findViewById<TextView>(R.id.txt_title)
        val subtitleTextView = findViewById<TextView>(R.id.txt_subtitle)
        val carouselContentGroup = findViewById<View>(R.id.grp_carousel_content)

        bind {
            // Clearing first cancels any load still pending for the merchant this recycled row
            // showed before, so an old image cannot appear over the new one.
            Glide.clear(colorImage)
            if (item.colorLogoImageUrl == null) {
                colorImage.setImageDrawable(null)
            } else {
                Glide.with(colorImage.context).load(item.colorLogoImageUrl)
                    .into(colorImage)
            }
            Glide.clear(bgImageView)

            if (item.bgImageUrl == null) {
                // With no URL the background is green, and the same color also covers a null or
                // failed load.
                bgImageView.setImageResource(R.color.green)
            } else {
                Glide.with(bgImageView.context)
                    .load(item.bgImageUrl)
                    .fallback(R.color.green)
                    .error(R.color.green)
                    .into(bgImageView)
            }

            // Cashback text is used when present; a null payoutCashback falls back to
            // payoutFormatted.
            titleTextView.text =
                item.payoutCashback ?: item.payoutFormatted
            subtitleTextView.text = item.saleCashback ?: item.saleFormatted
            carouselContentGroup.setOnClickListener {
                itemSelectedListener(item)
            }
        }
    }
}

fun createMerchantAdapter(
    itemClickedListener: (Merchant) -> Unit
): ListDelegationAdapter<List<Merchant>> {
    return ListDelegationAdapter(createMerchantDelegate(itemClickedListener))
}
