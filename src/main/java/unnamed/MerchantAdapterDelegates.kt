/*
 * Builds adapter delegates for a mixed list of section headers and merchant rows. The shop
 * delegate looks up its views once per view holder. On each bind it loads the logo, fills two text
 * lines and sets click handlers that pass the bound merchant to the given listeners.
 */
package unnamed

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegate
import com.lanletix.android.inboxdollars.R
import com.lanletix.android.inboxdollars.models.ListItem
import com.lanletix.android.inboxdollars.models.Section
import com.lanletix.android.inboxdollars.networking.teltelin.models.Merchant

// Delegate (row) for merchants (= shops)
fun createMerchantDelegate(
    itemSelectedListener: (Merchant) -> Unit,
    favoriteToggleListener: (Merchant, Int) -> Unit
) = MerchantAdapterDelegate(
    itemSelectedListener,
    favoriteToggleListener,
)

// Delegate (row) for a section header
fun createSectionDelegate() = adapterDelegate<Section, ListItem>(R.layout.item_section) {
    // Header row setup is handed off to SectionDelegateBinder.
    SectionDelegateBinder.invoke(this)
}

fun createShopDelegate(
    itemSelectedListener: (Merchant) -> Unit,
    favoriteToggleListener: (Merchant, Int) -> Unit
) = adapterDelegate<Merchant, ListItem>(R.layout.item_shop) {

    // These lookups run once when the holder is created; bind reuses the references.
    val logo = findViewById<ImageView>(R.id.iv_logo)
    val status = findViewById<TextView>(R.id.txt_title)
    val name = findViewById<TextView>(R.id.txt_subtitle)

    val favoriteIcon = findViewById<ImageView>(R.id.iv_favorite)

    val merchantGroup = findViewById<View>(R.id.grp_merchant)

    bind {
        // Cancels any pending load on the recycled view, so an earlier merchant's logo cannot land
        // on this row.
        Glide.clear(logo)

        if (item.colorLogoImageUrl == null)
            // With no URL the image is cleared rather than left showing the logo from the row's
            // previous use.
            logo.setImageDrawable(null)
        else
            Glide
                .with(logo.context)
                .load(item.colorLogoImageUrl)
                .fallback(null)
                .error(null)
                .into(logo)

        // Cashback text wins; the formatted payout is shown only when cashback is null.
        status.text = item.payoutCashback ?: item.payoutFormatted

        name.text = item.saleCashback ?: item.saleFormatted

        favoriteIcon.setImageResource(if (item.isFavorite) R.drawable.ic_favorite_on else R.drawable.ic_favorite_off)

        merchantGroup.setOnClickListener {
            itemSelectedListener.invoke(item)
        }

        favoriteIcon.setOnClickListener {
            // The position is read at click time, so it reflects where the row is now, not where
            // it was bound.
            favoriteToggleListener.invoke(item, adapterPosition)
        }
    }

}
