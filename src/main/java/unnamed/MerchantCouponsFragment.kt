/*
 * Shows a merchant's coupons in a list, with a favorite toggle in the toolbar, all driven by the
 * fragment arguments built in newInstance. setupScreen creates the MerchantFavoriteViewModel,
 * fills the list from the coupons argument, starts observing the favorite flag and then seeds it
 * from the favorite argument. Each change to that flag invalidates the options menu, so
 * onPrepareOptionsMenu re-reads it to pick the icon, while a toolbar tap calls toggleFavorite with
 * the merchant id. Tapping a coupon logs an analytics event and opens the coupon's resolved click
 * URL in a WebViewFragment.
 */
package unnamed

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lanletix.android.inboxdollars.R
import com.lanletix.android.inboxdollars.application.InboxDollarsApplication
import com.lanletix.android.inboxdollars.networking.teltelin.models.MerchantCoupon
import com.lanletix.android.inboxdollars.ui.fragments.WebViewFragment

class MerchantCouponsFragment : BaseFragment() {

    companion object {

        val TAG = MerchantCouponsFragment::class.java.simpleName

        /**
         * The keys are exposed through the companion getters so that callers can build the Bundle
         * that newInstance copies.
         */
        private const val ARG_MERCHANT_ID = "merchant_id"
        private const val ARG_COUPONS = "coupons"
        private const val ARG_FAVORITE = "favorite"

        fun getMerchantIdArgKey(): String {
            return ARG_MERCHANT_ID
        }

        fun getCouponsArgKey(): String {
            return ARG_COUPONS
        }

        fun getFavoriteArgKey(): String {
            return ARG_FAVORITE
        }

        fun newInstance(args: Bundle?): MerchantCouponsFragment {
            val fragment = MerchantCouponsFragment()

            // Entries are copied into a fresh bundle, so arguments is set to a non-null bundle
            // even when args is null.
            val b = bundleOf()
            if (args != null) {
                b.putAll(args)
            }
            fragment.arguments = b
            return fragment
        }
    }

    init {
        setHasOptionsMenu(true)
    }

    lateinit var viewModel: MerchantFavoriteViewModel

    private fun observeFavorite() {
        // Observing with viewLifecycleOwner ties the observer to the view's lifecycle, and any
        // emitted value, including null, triggers a menu rebuild.
        viewModel.favorite.observe(viewLifecycleOwner, Observer<Boolean?> {
            activity?.invalidateOptionsMenu()
        })
    }

    private fun setupCouponList() {
        view?.findViewById<RecyclerView>(R.id.list_coupons)?.let {
            it.layoutManager = LinearLayoutManager(requireContext())

            // Add Divider Decoration
            ContextCompat.getDrawable(requireContext(), R.drawable.divider_space)?.let { drawable ->
                val dividerItemDecoration = DividerItemDecoration(requireContext(), RecyclerView.VERTICAL)
                dividerItemDecoration.setDrawable(drawable)
                it.addItemDecoration(dividerItemDecoration)
            }

            val adapter = MerchantCouponAdapters.createMerchantCouponAdapter { coupon ->

                val appInstance = InboxDollarsApplication.instance
                val logEvent = appInstance.getString(R.string.coupon_clicked_event_analytics)
                appInstance.logRawEvent(logEvent, null)

                val url = coupon.clickUrl.let {
                    RemoteConfig.getInstance().resolveUrl(it, true)
                }

                val args = bundleOf(
                    "url" to url,
                    "EXTRA_REQUIRES_SESSION" to true,
                    "EXTRA_BUTTON_INITIATED" to true,
                    "has_refresh" to false,
                    "app_channel_index" to 52
                )
                BusProvider.getBus().showFragment(WebViewFragment.newInstance(args), false, true, true)
            }

            // A missing coupons argument gives an empty list, so the adapter shows no rows instead
            // of failing.
            val coupons: List<MerchantCoupon> =
                arguments?.getParcelableArrayList<MerchantCoupon>(ARG_COUPONS) ?: emptyList()

            adapter.setItems(coupons)
            it.adapter = adapter
        }
    }

    override fun onToolbarItemSelected(item: MenuItem?): Boolean {
        return when (item?.itemId) {
            R.id.action_favorite -> {
                // This is null only when the fragment has no arguments. If arguments exist but
                // have no merchant_id key, getInt returns 0, and that 0 is still passed to
                // toggleFavorite. The item counts as handled even when no id was available.
                val merchantId = arguments?.getInt(ARG_MERCHANT_ID)
                if (merchantId != null) {
                    viewModel.toggleFavorite(merchantId)
                }
                true
            }
            else -> {
                false
            }
        }
    }

    override fun getLayoutResId(): Int = R.layout.fragment_merchant_coupons

    /**
     * The same 52 is given to the view model factory in setupScreen and passed as
     * app_channel_index for coupon web pages.
     */
    override fun getAnalyticsChannelIndex(): Int = 52

    override fun getAnalyticsPageName(): String = InboxDollarsApplication.instance
        .getString(R.string.merchant_coupons_page_analytics)

    override fun getMenuResId(): Int = R.menu.menu_merchant

    override fun hasToolbar(): Boolean {
        return true
    }

    override fun getScreenName(): String {
        return TAG
    }

    override fun getSubtitle(): Nothing? {
        return null
    }

    override fun setupScreen() {
        viewModel = ViewModelProviders
            .of(this, MerchantFavoriteViewModel.Companion.Factory(getAnalyticsChannelIndex()))
            .get(MerchantFavoriteViewModel::class.java)

        setupCouponList()
        observeFavorite()

        // A missing favorite key reads as false from getBoolean. observeFavorite runs first, so
        // the observer is already in place when the value is seeded.
        viewModel.setFavorite(arguments?.getBoolean(ARG_FAVORITE) ?: false)
    }

    override fun releaseResources() {

    }

    override fun clearActionBarTitle(title: String?) {
        // Only a fragment flagged as user-visible clears the action bar, so a fragment that is not
        // currently shown leaves the action bar as it is.
        if (userVisibleHint) {
            (activity as AppCompatActivity).supportActionBar?.apply {
                setDisplayUseLogoEnabled(false) // this clears current logo
                setLogo(null)
                setIcon(null)
                setTitle(null)
            }
        }
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)

        menu.findItem(R.id.action_favorite)?.apply {
            val isFavorite = viewModel.favorite.value
            // The favorite item stays hidden until the view model holds a value. After that, true
            // selects the on icon and false selects the off icon.
            isVisible = isFavorite != null
            icon = requireContext().let {
                ContextCompat.getDrawable(
                    it, when (isFavorite) {
                        true -> R.drawable.ic_toolbar_favorite_on
                        else -> R.drawable.ic_toolbar_favorite_off
                    }
                )
            }
        }
    }
}
