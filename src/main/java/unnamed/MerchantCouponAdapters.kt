/*
 * Builds a RecyclerView adapter for merchant coupons from a single adapter delegate that inflates
 * each row through CouponViewCreator. The delegate looks up the row's views once per view holder.
 * On each bind it fills in the code, description and expiration date, and routes the shop button's
 * click to the caller's listener.
 */
package unnamed

import android.view.View
import android.widget.TextView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegate
import com.lanletix.android.inboxdollars.R
import com.lanletix.android.inboxdollars.networking.teltelin.models.MerchantCoupon

object MerchantCouponAdapters {

    fun createMerchantCouponAdapter(itemClickedListener: (MerchantCoupon) -> Unit): ListDelegationAdapter<List<MerchantCoupon>> =
        ListDelegationAdapter(createMerchantCouponDelegate(itemClickedListener))

    fun createMerchantCouponDelegate(itemSelectedListener: (MerchantCoupon) -> Unit): AdapterDelegate<List<MerchantCoupon>> =
        adapterDelegate<MerchantCoupon, MerchantCoupon>(
            R.layout.item_merchant_coupon,
            { obj, _, _ -> obj is MerchantCoupon },
            block = {
                val codeTextView = findViewById<TextView>(R.id.txt_code_value)
                val descriptionTextView = findViewById<TextView>(R.id.txt_description)
                val dateTextView = findViewById<TextView>(R.id.txt_date)
                val button = findViewById<View>(R.id.btn_shop)

                bind {
                    codeTextView.text = item.couponCode
                    descriptionTextView.text = item.description
                    // A null end date and an empty formatted string both count as no date, and
                    // either one hides the view.
                    val date = item.endDate?.formatUiDate()
                    // Hide the date view when there is no expiration date
                    if (date.isNullOrEmpty()) {
                        dateTextView.visibility = View.GONE
                    } else {
                        dateTextView.visibility = View.VISIBLE
                    }
                    // The text is set even when the view is hidden; with no end date the prefix is
                    // formatted with an empty string.
                    dateTextView.text = context.getString(
                        R.string.expiration_prefix,
                        item.endDate?.formatUiDate() ?: ""
                    )

                    // The listener is replaced on each bind, so a recycled row reports the item it
                    // currently shows.
                    button.setOnClickListener {
                        itemSelectedListener(item)
                    }
                }
            },
            layoutInflater = CouponViewCreator
        )
}
