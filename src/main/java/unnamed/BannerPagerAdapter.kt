/*
 * Supplies ViewPager pages from a mutable list of receipt banners. instantiateItem inflates one
 * image page per position, adds it to the container and forwards image taps to onItemClicked with
 * that position's banner. The list is shared between paging and the image-load callback, which can
 * shrink it while pages are live.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager.widget.PagerAdapter
import com.lanletix.android.inboxdollars.R
import com.lanletix.android.inboxdollars.networking.teltelin.models.receipts.ReceiptsBanner

/**
 * Pager adapter showing receipt banners.
 */
internal class BannerPagerAdapter(
    val context: Context,
    private var data: MutableList<ReceiptsBanner>,
    private val onItemClicked: (ReceiptsBanner) -> Unit,
    private val onNoImages: () -> Unit
) : PagerAdapter() {

    override fun getCount(): Int {
        return data.size
    }

    override fun getItemPosition(`object`: Any): Int {
        // POSITION_NONE marks every existing page as stale, so after a banner is removed,
        // notifyDataSetChanged destroys all pages and re-instantiates them against the shortened
        // list.
        return POSITION_NONE
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view == `object` as ConstraintLayout
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = inflater.inflate(R.layout.item_image_banner, container, false)
        val image = view.findViewById<View>(com.mukesh.R.id.image) as ImageView
        image.setOnClickListener {
            onItemClicked(data[position])
        }
        // The callback receives a banner; it is dropped from data and the pages are rebuilt,
        // and once no banners remain onNoImages runs.
        image.loadImageOrRunWith(data[position].imageUrl, data[position]) { banner ->
            data.remove(banner)
            notifyDataSetChanged()
            if (data.size == 0) {
                // no banners left to show
                onNoImages()
            }
        }
        container.addView(view)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        // Pages are the layout roots returned by instantiateItem, cast to ConstraintLayout as in
        // isViewFromObject.
        container.removeView(`object` as ConstraintLayout)
    }
}
