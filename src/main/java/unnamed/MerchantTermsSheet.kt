/*
 * Shows a bottom sheet with a merchant's logo, name, payout and terms, built only from the
 * arguments Bundle that newInstance fills. onViewCreated reads each key back and binds it to views
 * in the inflated layout. The shop-now button closes the sheet and logs an analytics event. When a
 * click URL was given, it also opens that URL in a WebViewFragment through the bus.
 */
package unnamed

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.os.bundleOf
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.lanletix.android.inboxdollars.R
import com.lanletix.android.inboxdollars.application.InboxDollarsApplication
import com.lanletix.android.inboxdollars.ui.fragments.WebViewFragment

class MerchantTermsSheet : BottomSheetDialogFragment() {

    companion object {

        val TAG = MerchantTermsSheet::class.simpleName

        const val KEY_LOGO_IMAGE_URL = "logoImageUrl"
        const val KEY_MERCHANT_NAME = "merchantName"
        const val KEY_CLICK_URL = "clickUrl"
        const val KEY_PAYOUT = "payout"
        const val KEY_TERMS = "terms"

        /**
         * Null strings are stored as null values. The terms list is copied into an ArrayList only
         * when present, so a sheet made without terms leaves the terms view as laid out.
         */
        fun newInstance(
            logoImageUrl: String?,
            merchantName: String?,
            clickUrl: String?,
            payout: String?,
            terms: List<String>?
        ): MerchantTermsSheet {
            return MerchantTermsSheet().apply {
                arguments = bundleOf(
                    KEY_LOGO_IMAGE_URL to logoImageUrl,
                    KEY_MERCHANT_NAME to merchantName,
                    KEY_CLICK_URL to clickUrl,
                    KEY_PAYOUT to payout,
                ).apply {
                    if (terms != null) putStringArrayList(KEY_TERMS, ArrayList(terms))
                }
            }
        }

        /**
         * This returns the class's simple name, "MerchantTermsSheet".
         */
        fun getTag(): String? = TAG
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_merchant_online_terms, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val logoImageUrl = arguments?.get(KEY_LOGO_IMAGE_URL).toString()
        // Glide is tied to the host activity. The null fallback and error drawables mean no
        // placeholder image is set.
        Glide.with(requireActivity())
            .load(logoImageUrl)
            .fallback(null as Drawable?)
            .error(null as Drawable?)
            .into(
                view.findViewById<ImageView>(R.id.iv_merchant_icon)
            )

        view.findViewById<TextView?>(R.id.merchant_name)?.text = arguments?.getString(KEY_MERCHANT_NAME)
        view.findViewById<View>(R.id.txt_shop_now)?.setOnClickListener {
            // The sheet is dismissed before logging and navigating, so it closes whether or not a
            // click URL exists.
            dismiss()
            val app = InboxDollarsApplication.instance
            app.logRawEvent(app.getString(R.string.shop_now_event_analytics), null)
            arguments?.getString(KEY_CLICK_URL)?.let {

                // The stored URL is passed through RemoteConfig.buildUrl with true before it is
                // shown. If there is no click URL, nothing opens.
                val clickUrl = RemoteConfig.getInstance().buildUrl(it, true)

                BusProvider.getInstance().showFragment(
                    WebViewFragment.newInstance(bundleOf(
                        "url" to clickUrl,
                        "EXTRA_REQUIRES_SESSION" to true,
                        "EXTRA_BUTTON_INITIATED" to true,
                        "has_refresh" to false,
                        "app_channel_index" to 52)
                    ), false, true, true)
            }
        }
        // The payout string is filled into the get_payout_back format string.
        view.findViewById<TextView?>(R.id.txt_payout)?.text = getString(R.string.get_payout_back, arguments?.getString(KEY_PAYOUT))
        val terms = arguments?.getStringArrayList(KEY_TERMS)
        if(terms != null) {
            // Each term becomes its own paragraph, so ["A", "B"] shows as "A", a blank line, then
            // "B".
            view.findViewById<TextView?>(R.id.txt_terms)?.text = terms.joinToString(separator = "\n\n")
        }


    }

}
