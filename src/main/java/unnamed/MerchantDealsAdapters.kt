/*
 * Builds a RecyclerView adapter for merchant deals with the AdapterDelegates DSL: createAdapter
 * wraps the single delegate from createDelegate, which inflates the deal row, looks up its views
 * once per holder and fills them on each bind. Tapping the claim button or the row passes the
 * bound deal to the caller's listener.
 */
package unnamed

import android.view.View
import android.widget.TextView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegate
import com.lanletix.android.inboxdollars.R
import com.lanletix.android.inboxdollars.networking.teltelin.models.MerchantDeal

fun createAdapter(itemClickedListener: (MerchantDeal) -> Unit): ListDelegationAdapter<List<MerchantDeal>> =
    ListDelegationAdapter(createDelegate(itemClickedListener))

fun createDelegate(itemSelectedListener: (MerchantDeal) -> Unit): AdapterDelegate<List<MerchantDeal>> =
    adapterDelegate<MerchantDeal, MerchantDeal>(R.layout.item_merchant_deal) {

        // Looked up once per view holder; bind reuses these references for every deal the row
        // later shows.
        val descriptionView = findViewById<TextView>(R.id.txt_description)
        val dateView = findViewById<TextView>(R.id.txt_date)
        val claimButton = findViewById<View>(R.id.btn_claim)
        val constraintParent = findViewById<View>(R.id.constraint_parent)

        bind {
            descriptionView.text = item.description
            // Hides the date when the end date is null or formats to an empty string; the text
            // below is still set, with an empty date.
            dateView.visibility = if (item.endDate?.formatUiDate().isNullOrEmpty()) View.GONE else View.VISIBLE
            val expirationDateFormat = item.endDate?.formatUiDate().orEmpty()
            dateView.text = context.getString(R.string.expiration_prefix, expirationDateFormat)
            // Both targets report the same deal, so tapping anywhere on the row acts like tapping
            // claim.
            claimButton.setOnClickListener { itemSelectedListener(item) }
            constraintParent.setOnClickListener { itemSelectedListener(item) }
        }
    }
