/*
 * Tells DiffUtil that two merchants are the same row when their merchantID values match, and that
 * the row is unchanged when the two merchants are equal.
 */
package unnamed

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil
import com.lanletix.android.inboxdollars.networking.teltelin.models.receipts.Merchant

class MerchantDiffCallback : DiffUtil.ItemCallback<Merchant>() {

    override fun areItemsTheSame(oldItem: Merchant, newItem: Merchant) =
        oldItem.merchantID == newItem.merchantID

    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: Merchant, newItem: Merchant) = oldItem == newItem
}
