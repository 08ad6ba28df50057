/*
 * Shows a merchant's deals, taken from fragment arguments, with a favorite toggle in the toolbar.
 * setUpContent obtains the view model, fills the RecyclerView from the parcelable list stored
 * under the deals key, starts observing the favorite state and then seeds it from the favorite
 * argument. Each change to that state invalidates the options menu, so onPrepareOptionsMenu
 * redraws the icon. Tapping the favorite item asks the view model to toggle the merchant id from
 * the arguments. Tapping a deal logs an analytics event and opens the deal's click URL in a web
 * view.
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
import com.lanletix.android.inboxdollars.networking.teltelin.models.MerchantDeal
import com.lanletix.android.inboxdollars.ui.fragments.WebViewFragment

class MerchantDealsFragment : BaseFragment() {

    companion object {
        val TAG = MerchantDealsFragment::class.java.simpleName

        private const val ARG_FAVORITE = "favorite"

        private const val ARG_DEALS = "deals"
        private const val ARG_MERCHANT_ID = "merchant_id"
        /**
         * Public accessors to the private argument keys, so callers can build the Bundle handed to
         * newInstance.
         */
        val dealsKey: String
            get() = ARG_DEALS
        val favoriteKey: String
            get() = ARG_FAVORITE
        val merchantIdKey: String
            get() = ARG_MERCHANT_ID

        /**
         * Copies the given bundle into a fresh one; a null argument yields an empty bundle, so
         * arguments is non-null after creation.
         */
        fun newInstance(arguments: Bundle?) = MerchantDealsFragment().apply {
            this.arguments = bundleOf().apply { arguments?.let { putAll(it) } }
        }
    }

    // Logs the click and opens the deal's page in a web view
    private object DealClickHandler : (MerchantDeal) -> Unit {
        override fun invoke(deal: MerchantDeal) {
            val application = InboxDollarsApplication.instance
            application.logRawEvent(application.getString(R.string.deal_clicked_event_analytics), null)
            // Channel index 52 matches getChannelIndex; the click URL is passed through formatUrl
            // with true before loading.
            val arguments = bundleOf(
                "url" to RemoteConfig.getInstance().formatUrl(deal.clickUrl, true),
                "EXTRA_REQUIRES_SESSION" to true,
                "EXTRA_BUTTON_INITIATED" to true,
                "has_refresh" to false,
                "app_channel_index" to 52
            )
            BusProvider.getInstance().showFragment(WebViewFragment.newInstance(arguments), false, true, true)
        }
    }

    /**
     * Assigned in setUpContent; the menu callbacks read it, so they depend on setUpContent having
     * run first.
     */
    lateinit var viewModel: MerchantFavoriteViewModel

    init {
        // Needed for this fragment to receive the options menu callbacks used below.
        setHasOptionsMenu(true)
    }

    private fun observeFavoriteState() {
        // The emitted value is ignored; onPrepareOptionsMenu reads the current value again after
        // the invalidate.
        viewModel.favorite.observe(viewLifecycleOwner, Observer { activity?.invalidateOptionsMenu() })
    }

    private fun RecyclerView.setupDealsList() {
        layoutManager = LinearLayoutManager(requireContext())
        ContextCompat.getDrawable(requireContext(), R.drawable.divider_space)?.let {
            addItemDecoration(
                DividerItemDecoration(
                    requireContext(),
                    DividerItemDecoration.VERTICAL
                ).apply {
                    setDrawable(it)
                }
            )
        }
        adapter = createAdapter(DealClickHandler).apply {
            // A missing deals argument gives an empty list instead of failing.
            items = arguments?.getParcelableArrayList(ARG_DEALS) ?: listOf()
        }
    }

    override fun onMenuItemSelected(item: MenuItem?): Boolean {
        when (item?.itemId) {
            R.id.action_favorite -> {
                // With no arguments the click is consumed without toggling; if arguments exist but
                // lack the key, getInt yields 0.
                viewModel.toggleFavorite(arguments?.getInt(ARG_MERCHANT_ID) ?: return true)
                return true
            }
        }
        // Other items return false so they can be handled elsewhere.
        return false
    }

    override fun getLayoutResId() = R.layout.fragment_merchant_deals

    override fun onBackPressed() = true

    override fun setUpContent() {
        viewModel = ViewModelProviders.of(this,
            MerchantFavoriteViewModel.Companion.Factory(getChannelIndex())).get(MerchantFavoriteViewModel::class.java)

        view?.findViewById<RecyclerView>(R.id.list_deals)?.setupDealsList()
        // Observation starts before setFavorite, so the seeded value also reaches the observer and
        // refreshes the menu.
        observeFavoriteState()

        // Defaults to not favorite, both when arguments are absent and when the key is missing.
        viewModel.setFavorite(arguments?.getBoolean(ARG_FAVORITE) ?: false)
    }

    override fun onResumeHook() {
    }

    override fun clearToolbarTitle(title: String?) {
        // Only clears the action bar while the fragment is marked visible; the title passed in is
        // not used, the title, logo and icon are all cleared.
        if (userVisibleHint) {
            (activity as AppCompatActivity).supportActionBar
                ?.apply {
                    setDisplayUseLogoEnabled(false)
                    setLogo(null)
                    setIcon(null)
                    setTitle(null)
                }
        }
    }

    override fun getEmptyView(): Nothing? = null

    override fun getMenuResId() = R.menu.menu_merchant

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        menu.findItem(R.id.action_favorite)?.let {
            val favorite = viewModel.favorite.value
            // The item stays hidden until a favorite value exists, that is, until setFavorite has
            // run.
            it.isVisible = favorite != null
            it.icon = ContextCompat.getDrawable(requireContext(),
                if (favorite == true) {
                    R.drawable.ic_toolbar_favorite_on
                } else {
                    R.drawable.ic_toolbar_favorite_off
                }
            )
        }
    }

    /**
     * The same index goes to the view model factory and to the deal web view.
     */
    override fun getChannelIndex() = 52

    override fun getScreenName() = TAG

    override fun getAnalyticsName() =
        InboxDollarsApplication.instance.getString(R.string.merchant_deals_page_analytics)
}
