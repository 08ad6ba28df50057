/*
 * Splits the coupon list into pages of up to two coupons and shows each page in the pager as a
 * CouponSegmentFragment, resuming only the visible fragment. The pages are built once, when the
 * adapter is created. Both getCount and getItem read that list.
 */
package unnamed

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.lanletix.android.inboxdollars.networking.teltelin.models.MerchantCoupon

class CouponPagerAdapter(
    fm: FragmentManager, val couponList: List<MerchantCoupon>,
) : FragmentStatePagerAdapter(
    fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
) {
    var pages = buildPages()


    // Groups the coupons into pages of at most two items each
    fun buildPages(): ArrayList<ArrayList<MerchantCoupon>> {
        val pages = arrayListOf<ArrayList<MerchantCoupon>>()

        val pager = arrayListOf<MerchantCoupon>()

        var index: Int = 0
        var size: Int = couponList.size

        while (index < size) {
            if (pager.size < 2) pager.add(couponList[index])
            else {
                // When the page is full, stepping back retries the same coupon after the page is
                // copied out and cleared. For coupons a, b, c this gives [[a, b], [c]].
                index--
                pages.add(pager.clone() as ArrayList<MerchantCoupon>)
                pager.clear()
            }

            if (index == size - 1 && pager.size > 0) pages.add(pager)
            index++
        }

        return pages
    }

    override fun getCount(): Int = pages.size

    override fun getItem(position: Int): Fragment {
        return CouponSegmentFragment.newInstance(pages[position])
    }

    override fun getItemPosition(`object`: Any): Int {
        // POSITION_NONE makes the pager rebuild every page fragment on notifyDataSetChanged.
        return POSITION_NONE
    }
}
