/*
 * Splits a deal list into pages of at most two deals and serves each page to a ViewPager as a
 * DealSegmentFragment. The pages are computed once from dealList when the adapter is constructed.
 */
package unnamed

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.lanletix.android.inboxdollars.networking.teltelin.models.MerchantDeal

class DealsPagerAdapter(
    fm: FragmentManager,
    val dealList: List<MerchantDeal>
) : FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    private var pages: ArrayList<ArrayList<MerchantDeal>> = buildPages()

    // Groups the deals into pages of two, retrying the current deal after a full page is stored
    private fun buildPages(): ArrayList<ArrayList<MerchantDeal>> {
        val pages = arrayListOf<ArrayList<MerchantDeal>>()
        val dealArray = arrayListOf<MerchantDeal>()
        val size = dealList.size
        var index = 0
        while (index < size) {
            if (dealArray.size < 2) {
                dealArray.add(dealList[index])
            } else {
                // A full page is stored and the index is stepped back, so the deal that did not
                // fit starts the next page. For three deals a, b, c the pages come out as [a, b]
                // and [c], and an empty list gives no pages.
                index--
                pages.add(ArrayList(dealArray))
                dealArray.clear()
            }
            if (index == size - 1) {
                if (dealArray.size > 0) {
                    pages.add(dealArray)
                }
            }
            index++
        }
        return pages
    }

    override fun getItem(position: Int) = DealSegmentFragment.newInstance(pages[position])

    override fun getCount() = pages.size

    /**
     * POSITION_NONE makes the pager drop and re-create every page fragment on
     * notifyDataSetChanged.
     */
    override fun getItemPosition(`object`: Any) = POSITION_NONE
}
