/*
 * Shows in-store offers in a ViewPager, up to two per page: each data entry holds a required first
 * offer and an optional second one. instantiateItem inflates a fresh page binding, fills both
 * offer cards through bindOffer and adds the page root to the container; destroyItem removes that
 * root again. bindOffer sends each card's taps and add-to-list clicks back to the two callbacks
 * passed to the constructor.
 */
package unnamed

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.databinding.DataBindingUtil
import androidx.viewpager.widget.PagerAdapter

import com.lanletix.android.inboxdollars.R
import com.lanletix.android.inboxdollars.networking.teltelin.models.receipts.InStoreOffer

class OfferPagerAdapter(
    val context: Context,
    private var data: List<Pair<InStoreOffer, InStoreOffer?>>,
    private val onItemClicked: (InStoreOffer) -> Unit,
    private val onAddToList: (InStoreOffer) -> Unit
) : PagerAdapter() {
    override fun getCount(): Int = data.size

    /**
     * Relies on the page root being a LinearLayout, because instantiateItem returns that root as
     * the page key; any other root type throws here and in destroyItem.
     */
    override fun isViewFromObject(view: View, obj: Any): Boolean = view === (obj as LinearLayout)

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val pageBinding: ItemOfferPageHomeBinding = DataBindingUtil.inflate(
            inflater, R.layout.item_offer_page_home, container, false
        )
        // With empty data the inflated page is still added, but nothing is bound to it.
        if (data.isNotEmpty()) {
            pageBinding.firstOffer.bindOffer(data[position].first)
            // A null second offer fades out and hides the second card, so the page shows a single
            // offer.
            data[position].second?.let {
                pageBinding.secondOffer.root.show()
                pageBinding.secondOffer.bindOffer(it)
            } ?: pageBinding.secondOffer.root.fadeOutAndHide()
        }
        container.addView(pageBinding.root)
        return pageBinding.root
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as LinearLayout)
    }

    @SuppressLint("SetTextI18n")
    private fun ItemOfferReceiptHomeBinding.bindOffer(item: InStoreOffer) {
        cvItem.setOnClickListener { onItemClicked(item) }
        if (item.featured)
            imageFeature.show()
        else
            imageFeature.makeInvisible()
        tvPriceLine4.text = "${tvPriceLine4.context.getString(R.string.get)} ${item.line4}"
        // Hides the price line when line4 is null or empty, since the text above would then show
        // only the prefix or the word null.
        if (item.line4.isNullOrEmpty())
            tvPriceLine4.makeInvisible()
        offerImage.loadImage(item.rectangleImageUrl)
        // Merchant badges: null or empty hides all three cards, one or two merchants show that
        // many cards, and three or more show two cards plus a count card.
        item.restrictToMerchants?.let {
            if (it.isEmpty()){
                cardMerchant1.makeInvisible()
                cardMerchant2.makeInvisible()
                cardMerchantCount.makeInvisible()
            } else {
                // The names start hidden and appear only when loadImageOrRun runs its block for
                // that merchant.
                merchant2Name.makeInvisible()
                merchant1Name.makeInvisible()
                when(it.size){
                    1 -> {
                        cardMerchant1.show()
                        cardMerchant2.makeInvisible()
                        cardMerchantCount.makeInvisible()
                        merchant1.loadImageOrRun(it[0].logoUrl) {
                            merchant1Name.text = it[0].merchantName
                            merchant1Name.show()
                        }
                    }
                    2 -> {
                        cardMerchant1.show()
                        cardMerchant2.show()
                        cardMerchantCount.makeInvisible()
                        merchant1.loadImageOrRun(it[0].logoUrl) {
                            merchant1Name.text = it[0].merchantName
                            merchant1Name.show()
                        }
                        merchant2.loadImageOrRun(it[1].logoUrl) {
                            merchant2Name.text = it[1].merchantName
                            merchant2Name.show()
                        }
                    }
                    else -> {
                        cardMerchant1.show()
                        cardMerchant2.show()
                        cardMerchantCount.show()
                        merchant1.loadImageOrRun(it[0].logoUrl) {
                            merchant1Name.text = it[0].merchantName
                            merchant1Name.show()
                        }
                        merchant2.loadImageOrRun(it[1].logoUrl) {
                            merchant2Name.text = it[1].merchantName
                            merchant2Name.show()
                        }
                        // Counts the merchants that have no card, e.g. five merchants gives +3.
                        merchantCountRemaining.text = "+" + (it.size - 2)
                    }
                }
            }
        } ?: apply {
            cardMerchant1.makeInvisible()
            cardMerchant2.makeInvisible()
            cardMerchantCount.makeInvisible()
        }
        // An offer that is already on the list starts checked and disabled.
        if (item.addedToList) {
            cbAddToList.isChecked = true
            cbAddToList.disableView()
        } else
            cbAddToList.isChecked = false
        // Only a click that leaves the box checked calls onAddToList, after which the box is
        // disabled; unchecking calls nothing.
        cbAddToList.setOnClickListener {
            if (cbAddToList.isChecked) {
                onAddToList(item)
                cbAddToList.disableView()
            }
        }
        title.text = item.line1
        expDate.maxLines = 1
        // Auto-sizing from 5 to 11 sp in 1 sp steps fits the expiry on one line; it needs API 26,
        // so older devices keep the fixed text size.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            expDate.setAutoSizeTextTypeUniformWithConfiguration(5, 11, 1, TypedValue.COMPLEX_UNIT_SP)
        expDate.gravity = Gravity.CENTER
        expDate.text = formatExpiration(expDate.context.getString(R.string.exp), item.expirationDate)
        // Shows the must_by text followed by the quantity, e.g. 3 appends " 3"; a quantity of 1 or
        // less hides the view.
        if (item.purchaseQuantity > 1) {
            tvMustBy.show()
            tvMustBy.text = "${tvMustBy.context.getString(R.string.must_by)} ${item.purchaseQuantity}"
        } else
            tvMustBy.makeInvisible()
    }
}
