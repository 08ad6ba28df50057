/*
 * Shows up to two merchant coupons side by side and lets the user open each one. The coupon list
 * lives in the fragment arguments set by newInstance and is read back on every access.
 * onCreateView binds the first two entries to the coupon_one and coupon_two cards. onViewCreated
 * then wires each card's shop button to log two analytics events and open that coupon's click URL
 * in a web view fragment.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.lanletix.android.inboxdollars.R
import com.lanletix.android.inboxdollars.application.InboxDollarsApplication
import com.lanletix.android.inboxdollars.networking.teltelin.models.MerchantCoupon
import com.lanletix.android.inboxdollars.ui.fragments.WebViewFragment

class CouponSegmentFragment : Fragment() {

    // Read from the arguments, so a fragment that the system re-creates keeps its coupons.
    private val coupons: List<MerchantCoupon>?
        get() = arguments?.getParcelableArrayList("coupons")

    companion object {
        fun newInstance(merchantCoupons: List<MerchantCoupon>?) =
            CouponSegmentFragment().apply {
                // The list is copied into an ArrayList, the type the getter reads back. A null
                // list stores null, so both cards stay hidden.
                arguments = bundleOf("coupons" to merchantCoupons?.let { ArrayList(it) })
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val rootView: View = inflater.inflate(R.layout.fragment_segment_coupons, container, false)

        // getOrNull returns null when the list is null or shorter than the index, and bindCoupon
        // turns that null into a hidden card. The layout must contain both card ids, or the !!
        // throws.
        val couponOneBinding = coupons?.getOrNull(0)
        bindCoupon(couponOneBinding, rootView.findViewById<View>(R.id.coupon_one)!!)

        val couponTwoBinding = coupons?.getOrNull(1)
        bindCoupon(couponTwoBinding, rootView.findViewById<View>(R.id.coupon_two)!!)
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Button Shop
        view.findViewById<View>(R.id.coupon_one)?.findViewById<View>(R.id.btn_shop)?.setOnClickListener {
            // Each shop button logs the raw coupon-clicked event and the "shop_start" event before
            // navigating. The two handlers differ only in the coupon index they open.
            val application = InboxDollarsApplication.instance
            application.logRawEvent(
                application.getString(R.string.coupon_clicked_event_analytics),
                null
            )
            AnalyticsTracker.logEvent2(
                requireActivity().applicationContext,
                "shop_start"
            )
            // A missing click URL is passed on as an empty string.
            openCouponWebView(coupons?.get(0)?.clickUrl ?: "")
        }
        view.findViewById<View>(R.id.coupon_two)?.findViewById<View>(R.id.btn_shop)?.setOnClickListener {
            val application = InboxDollarsApplication.instance
            application.logRawEvent(
                application.getString(R.string.coupon_clicked_event_analytics),
                null
            )
            AnalyticsTracker.logEvent2(
                requireActivity().applicationContext,
                "shop_start"
            )
            openCouponWebView(coupons?.get(1)?.clickUrl ?: "")
        }
    }

    private fun bindCoupon(couponOneBinding: MerchantCoupon?, coupon: View) {
        // The card is hidden first and shown again only for a non-null coupon, so a missing coupon
        // leaves an invisible card that still keeps its place in the layout.
        coupon.visibility = View.INVISIBLE
        couponOneBinding?.let { merchantCoupon ->
            coupon.visibility = View.VISIBLE
            coupon.findViewById<TextView?>(R.id.txt_code_value)?.text =
                merchantCoupon.couponCode
            coupon.findViewById<TextView?>(R.id.txt_description)?.text =
                merchantCoupon.description

            // Expiration date
            val txtDate = coupon.findViewById<TextView?>(R.id.txt_date)
            val uiDate = merchantCoupon.endDate?.let { it.formatUiDate() }
            // When the end date is null or formats to an empty string, the date view is set to
            // gone. Its text is still set to the prefix with an empty date.
            if (uiDate.isNullOrEmpty()) {
                txtDate?.visibility = View.GONE
            }
            txtDate?.text = getString(
                R.string.expiration_prefix,
                merchantCoupon.endDate?.let { it.formatUiDate() } ?: ""
            )
        }
    }

    private fun openCouponWebView(url: String) {
        // The URL is resolved through RemoteConfig first, then opened in a web view that needs a
        // session, is marked as button-started and has no refresh.
        val fragment = WebViewFragment.newInstance(
            bundleOf(
                Pair(
                    "url",
                    RemoteConfig.getInstance().resolveUrl(url, true)
                ),
                Pair(
                    "EXTRA_REQUIRES_SESSION",
                    true
                ),
                Pair("EXTRA_BUTTON_INITIATED", true),
                Pair("has_refresh", false),
                Pair(
                    "app_channel_index",
                    52
                )
            )
        )
        BusProvider.getNavigator().showFragment(fragment, false, true, true)
    }
}
