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
import com.lanletix.android.inboxdollars.networking.teltelin.models.MerchantDeal
import com.lanletix.android.inboxdollars.ui.fragments.WebViewFragment

/**
 * One page of DealsPagerAdapter: up to two deals (slots deal_one and deal_two of
 * fragment_segment_deals). A slot without a deal stays INVISIBLE so the page keeps its height.
 */
class DealSegmentFragment : Fragment() {

    // Read from the arguments, so a fragment that the system re-creates keeps its deals.
    private val deals: List<MerchantDeal>?
        get() = arguments?.getParcelableArrayList("deals")

    companion object {
        fun newInstance(merchantDeals: List<MerchantDeal>?) =
            DealSegmentFragment().apply {
                arguments = bundleOf("deals" to merchantDeals?.let { ArrayList(it) })
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val rootView: View = inflater.inflate(R.layout.fragment_segment_deals, container, false)
        bindDeal(deals?.getOrNull(0), rootView.findViewById(R.id.deal_one))
        bindDeal(deals?.getOrNull(1), rootView.findViewById(R.id.deal_two))
        return rootView
    }

    private fun bindDeal(deal: MerchantDeal?, slot: View?) {
        slot ?: return
        slot.visibility = View.INVISIBLE
        deal ?: return
        slot.visibility = View.VISIBLE
        slot.findViewById<TextView?>(R.id.txt_description)?.text = deal.description

        // Expiration date, hidden when the deal has none
        val uiDate = deal.endDate?.formatUiDate()
        slot.findViewById<TextView?>(R.id.txt_date)?.apply {
            if (uiDate.isNullOrEmpty()) visibility = View.GONE
            text = getString(R.string.expiration_prefix, uiDate ?: "")
        }

        // The claim button and the whole row open the deal
        slot.findViewById<View?>(R.id.btn_claim)?.setOnClickListener { openDeal(deal) }
        slot.findViewById<View?>(R.id.constraint_parent)?.setOnClickListener { openDeal(deal) }
    }

    private fun openDeal(deal: MerchantDeal) {
        val application = InboxDollarsApplication.instance
        application.logRawEvent(application.getString(R.string.deal_clicked_event_analytics), null)
        AnalyticsTracker.logEvent2(requireActivity().applicationContext, "shop_start")
        val fragment = WebViewFragment.newInstance(
            bundleOf(
                "url" to RemoteConfig.getInstance().resolveUrl(deal.clickUrl, true),
                "EXTRA_REQUIRES_SESSION" to true,
                "EXTRA_BUTTON_INITIATED" to true,
                "has_refresh" to false,
                "app_channel_index" to 52
            )
        )
        BusProvider.getNavigator().showFragment(fragment, false, true, true)
    }
}
