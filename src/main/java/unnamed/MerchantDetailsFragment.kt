/*
 * Shows a merchant's detail screen. It reads a merchant id from the arguments, asks a view model
 * to load that merchant, and renders each of the view model's live values into part of the screen:
 * the coupon and deal pagers, the payout and description text, or the host activity's toolbar. The
 * observers must be registered before loading starts, and the deals observer closes the progress
 * spinner that onResume opens. Taps open coupon, deal and web fragments through a bus, or a terms
 * sheet built from the latest summary. The favorite toolbar item shows the view model's favorite
 * flag and toggles it.
 */
package unnamed

import android.graphics.Typeface
import android.os.Bundle
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager.widget.ViewPager
import com.lanletix.android.inboxdollars.R
import com.lanletix.android.inboxdollars.application.InboxDollarsApplication
import com.lanletix.android.inboxdollars.ui.activities.MainActivity
import com.lanletix.android.inboxdollars.ui.fragments.WebViewFragment
import me.relex.circleindicator.CircleIndicator

class MerchantDetailsFragment : BaseFragment() {

    /**
     * Created in initViewModel and read by every observer and click handler. A view model obtained
     * from this fragment's provider outlives configuration changes.
     */
    lateinit var viewModel: MerchantViewModel
    /**
     * Rebuilt on each non-null summary emission, so a tap shows the sheet for the most recent
     * summary.
     */
    private lateinit var onlineTermsFragment: MerchantTermsSheet

    /**
     * Set only in onViewCreated. While it stays null, onResume skips reloading.
     */
    private var merchantId: Int? = null
    /**
     * Filled by the phone observer. It stays empty until that emits, so an earlier Shop Now tap
     * formats an empty URL.
     */
    private var shopUrl: String = ""
    /**
     * Guards the automatic terms sheet so it appears once per fragment instance.
     */
    private var termsSheetShown = false

    override fun onMenuItemSelectedBase(item: MenuItem?): Boolean = false

    override fun shouldShowOptionsMenu() = true

    override fun initViewModel() {
        // The factory receives the screen id, so the view model is created for this screen's
        // channel.
        viewModel = ViewModelProviders.of(
            this,
            MerchantViewModel.Companion.ChannelFactory(getScreenId())
        )
            .get(MerchantViewModel::class.java)
    }

    override fun onBeforeLoad() {
    }

    /**
     * The title argument is not used. When the fragment is visible, the logo, icon and title are
     * cleared so the activity can draw its own toolbar content through the email, website and
     * toolbar background observers.
     */
    override fun setActionBarTitle(title: String?) {
        if (userVisibleHint) {
            (activity as AppCompatActivity).supportActionBar?.let {
                it.setDisplayUseLogoEnabled(false)
                it.setLogo(null)
                it.setIcon(null)
                it.title = null
            }
        }
    }

    override fun usesToolbar() = true

    private fun bindClickListeners() {
        // The non-null assertions mean the layout must contain all four views, or binding throws.
        view?.let { view ->
            view.findViewById<View>(R.id.txt_shop_now)!!.setOnClickListener(::onShopNowClicked)
            view.findViewById<View>(R.id.txt_coupons_view_all)!!
                .setOnClickListener(::onCouponsViewAllClicked)
            view.findViewById<View>(R.id.txt_deals_view_all)!!
                .setOnClickListener(::onDealsViewAllClicked)
            view.findViewById<View>(R.id.txt_online_special)!!
                .setOnClickListener(::onOnlineTermsClicked)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when(item.itemId) {
            R.id.action_favorite -> {
                // With no arguments nothing is toggled, yet the item still counts as handled. A
                // missing key makes getInt return 0.
                arguments?.let {
                    val merchantId = it.getInt(MERCHANT_ID_KEY)
                    viewModel.toggleFavorite(merchantId)
                }
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        menu.findItem(R.id.action_favorite)?.let {
            // A null value, meaning nothing loaded yet, hides the item. True selects the filled
            // icon and false selects the outline icon. The favorite observer invalidates the menu,
            // so this runs again after each change.
            val fav = viewModel.favorite.value
            it.isVisible = fav != null
            it.icon = ContextCompat.getDrawable(
                requireContext(),
                if (fav == true) R.drawable.ic_toolbar_favorite_on
                else R.drawable.ic_toolbar_favorite_off
            )
        }
    }
    override fun onResume() {
        super.onResume()
        merchantId?.let {
            // The matching hideProgress is in the deals observer, so the spinner stays until deals
            // are delivered.
            showProgress()
            viewModel.loadDetails(it)
        }
    }

    fun onDealsViewAllClicked(view: View?) {
        arguments?.let {
            val merchantId = it.getInt(MERCHANT_ID_KEY)
            // Passes a snapshot of the current favorite flag and deals list. Values that have not
            // loaded yet become false and an empty list.
            BusProvider.getBus().showFragment(
                MerchantDealsFragment.newInstance(
                    bundleOf(
                        MerchantDealsFragment.merchantIdKey to merchantId,
                        MerchantDealsFragment.favoriteKey to (viewModel.favorite.value ?: false),
                        MerchantDealsFragment.dealsKey to (viewModel.deals.value ?: listOf())
                    )
                ), false, true, true
            )

        }
    }

    fun onOnlineTermsClicked(view: View?) {
        // onlineTermsFragment is assigned only by the summary observer with a non-null value. A
        // tap before that does nothing.
        if (!::onlineTermsFragment.isInitialized) return
        onlineTermsFragment.show(
            (activity as AppCompatActivity).supportFragmentManager,
            MerchantTermsSheet.TAG
        )
    }

    fun onShopNowClicked(view: View?) = InboxDollarsApplication.instance.run {
        logRawEvent(getString(R.string.shop_now_event_analytics), null)
        AnalyticsTracker.instance.logEvent2(requireActivity().applicationContext, "shop_start")
        // The shop URL is read at tap time, after the two analytics events are logged.
        val currentUrl = shopUrl

        val hasRefresh = false
        val requires_session = true
        val app_channel_id = 52
        val fromButton = true

        BusProvider.getBus().showFragment(
            WebViewFragment.newInstance(
                bundleOf(
                    "url" to RemoteConfig.instance.formatUrl(currentUrl, true),
                    "EXTRA_REQUIRES_SESSION" to requires_session,
                    "EXTRA_BUTTON_INITIATED" to fromButton,
                    "has_refresh" to hasRefresh,
                    "app_channel_index" to app_channel_id
                )
            ), false, true, true
        )
    }

    fun onCouponsViewAllClicked(view: View?) {
        arguments?.let {
            val merchantId = it.getInt(MERCHANT_ID_KEY)
            BusProvider.getBus().showFragment(
                MerchantCouponsFragment.newInstance(
                    bundleOf(
                        MerchantCouponsFragment.getMerchantIdArgKey() to merchantId,
                        MerchantCouponsFragment.getFavoriteArgKey() to (viewModel.favorite.value ?: false),
                        MerchantCouponsFragment.getCouponsArgKey() to (viewModel.coupons.value ?: listOf())
                    )
                ), false, true, true
            )
        }
    }

    private fun observeViewModel() {
        viewModel.run {
            details.observe(viewLifecycleOwner) {
                // This fires on every details emission, including the reload in each onResume, but
                // the terms sheet is shown only for the first one.
                if (termsSheetShown) return@observe
                termsSheetShown = true
                // Uses colorLogoImageUrl and payoutFormatted from details, while the sheet for the
                // online special link is built from summary's logoImageUrl and payout.
                MerchantTermsSheet.newInstance(
                    logoImageUrl = it!!.colorLogoImageUrl,
                    clickUrl = it.clickUrl,
                    merchantName = it.merchantName,
                    payout = it.payoutFormatted,
                    terms = it.terms
                ).show(requireActivity().supportFragmentManager, MerchantTermsSheet.TAG)
            }

            coupons.observe(viewLifecycleOwner) {
                view?.let { root ->
                    val viewPager = root.findViewById<ViewPager>(R.id.viewpager_coupons)!!
                    val layoutParams = viewPager.layoutParams
                    // Example: if the list dimension is 300 px, a single coupon gives a 150 px
                    // pager, while zero or several coupons keep 300 px.
                    layoutParams.height = if (it.size == 1) {
                        resources.getDimensionPixelSize(R.dimen.height_coupons_list) / 2
                    } else {
                        resources.getDimensionPixelSize(R.dimen.height_coupons_list)
                    }
                    viewPager.layoutParams = layoutParams

                    if (it.isEmpty()) {
                        root.findViewById<View>(R.id.slideshow_coupons)!!.apply {
                            fadeOutAndHide()
                        }
                    } else {
                        root.findViewById<View>(R.id.slideshow_coupons)!!.apply {
                            fadeIn()
                        }
                    }

                    // The label counts every coupon, but the pager gets at most 20. For example,
                    // 35 coupons show a count of 35 and 20 pages.
                    root.findViewById<TextView>(R.id.txt_coupons_view_all)!!
                        .setText(getString(R.string.view_all_items, it.size))
                    viewPager.adapter =
                        CouponPagerAdapter(childFragmentManager, it.take(20))
                    root.findViewById<CircleIndicator>(R.id.indicator)!!
                        .setViewPager(viewPager)
                    // Called from both list observers because the divider depends on both lists.
                    updateDividers()
                }
            }

            deals.observe(viewLifecycleOwner) {
                hideProgress()
                view?.let { root ->
                    val viewPager = root.findViewById<ViewPager>(R.id.viewpager_deals)!!
                    val layoutParams = viewPager.layoutParams
                    // Deals use the same sizing rule as coupons, with their own dimension.
                    layoutParams.height = if (it.size == 1) {
                        resources.getDimensionPixelSize(R.dimen.height_deals_list) / 2
                    } else {
                        resources.getDimensionPixelSize(R.dimen.height_deals_list)
                    }
                    viewPager.layoutParams = layoutParams

                    if (it.isEmpty()) {
                        root.findViewById<View>(R.id.slideshow_deals)!!.apply {
                            fadeOutAndHide()
                        }
                    } else {
                        root.findViewById<View>(R.id.slideshow_deals)!!.apply {
                            fadeIn()
                        }
                    }

                    root.findViewById<TextView>(R.id.txt_deals_view_all)!!
                        .setText(getString(R.string.view_all_items, it.size))
                    viewPager.adapter =
                        DealsPagerAdapter(childFragmentManager, it.take(20))
                    root.findViewById<CircleIndicator>(R.id.indicator_deals)!!
                        .setViewPager(viewPager)
                    updateDividers()
                }
            }

            description.observe(viewLifecycleOwner) {
                view?.findViewById<TextView>(R.id.txt_description)?.text = it
            }

            subtitle.observe(viewLifecycleOwner) {
                view?.let { root ->
                    root.findViewById<TextView>(R.id.txt_description_title)
                        ?.text = getString(R.string.get_payout_back, it)
                    // Text up to and including the first "%" gets the enlarged green style
                    val spanPart = it?.subSequence(0, it.indexOf("%") + 1).toString()

                    root.findViewById<TextView>(R.id.txt_payout)
                        ?.text =
                            it?.applySpan(RelativeSizeSpan(2f), spanPart)
                                ?.applySpan(StyleSpan(Typeface.BOLD), it)
                                ?.applySpan(
                                    ForegroundColorSpan(
                                        requireContext().resources.getColor(
                                            R.color.green
                                        )
                                    ),
                                    spanPart
                                )
                }
            }

            address.observe(viewLifecycleOwner) {
                view?.findViewById<TextView>(R.id.txt_sale)?.text = it
            }

            phone.observe(viewLifecycleOwner) {
                // The phone value is stored as the URL that onShopNowClicked opens.
                shopUrl = it
            }

            email.observe(viewLifecycleOwner) {
                (activity as? MainActivity)?.setScreenTitle(it)
            }

            website.observe(viewLifecycleOwner) {
                (activity as? MainActivity)?.loadScreenIcon(it)
            }

            toolbarBackground.observe(viewLifecycleOwner) {
                (activity as? MainActivity)?.loadToolbarBackground(it)
            }

            favorite.observe(viewLifecycleOwner) {
                activity?.invalidateOptionsMenu()
            }

            summary.observe(viewLifecycleOwner) {
                it?.let {
                    onlineTermsFragment =
                        MerchantTermsSheet.newInstance(
                            logoImageUrl = it.logoImageUrl,
                            clickUrl = it.clickUrl,
                            merchantName = it.merchantName,
                            payout = it.payout,
                            terms = it.terms
                        )
                }
            }
        }
    }

    /**
     * Resets the activity's toolbar background, icon and title so values left by an earlier screen
     * are gone before this merchant's observers fill them in.
     */
    private fun clearMainActivityTitles() {
        (activity as? MainActivity)?.apply {
            loadToolbarBackground(null)
            loadScreenIcon(null)
            setScreenTitle(null)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Clearing comes first so that it cannot wipe values the observers set. Observers are
        // registered before loadDetails so the results of this load reach them.
        clearMainActivityTitles()
        bindClickListeners()
        observeViewModel()
        arguments?.let {
            merchantId = it.getInt(MERCHANT_ID_KEY)
            viewModel.loadDetails(merchantId!!)
        }
    }

    companion object {
        val merchantIdKey: String get() = MERCHANT_ID_KEY

        fun newInstance(args: Bundle?): MerchantDetailsFragment =
            MerchantDetailsFragment().apply {
                // The arguments are copied into a new bundle. Null arguments give an empty bundle,
                // so arguments is never null, and merchantId then reads as 0.
                arguments = bundleOf().apply { args?.let { putAll(it) } }
            }

        private const val MERCHANT_ID_KEY = "merchant_id"

        private val TAG = MerchantDetailsFragment::class.java.simpleName
    }

    override fun getScreenId(): Int = 52

    override fun getScreenTag(): String = TAG

    override fun getLayoutId(): Int = R.layout.fragment_merchant_details

    override fun getMenuId(): Int = R.menu.menu_merchant

    override fun getNullResult(): Void? = null

    /**
     * Looks up the analytics name through the application instance rather than this fragment's
     * context.
     */
    override fun getAnalyticsName(): String = run {
        InboxDollarsApplication.instance.getString(R.string.merchant_details_page_analytics)
    }

    /**
     * The divider hides only when both lists have loaded and both are empty. If one list is still
     * null, for example deals empty and coupons not yet loaded, the divider fades in.
     */
    fun updateDividers() {
        view?.let { root ->
            if ((viewModel.deals.value?.isEmpty() == true
                        && viewModel.coupons.value?.isEmpty() == true)
            ) {
                root.findViewById<View>(R.id.divider_top)?.apply {
                    fadeOutAndHide()
                }
            } else {
                root.findViewById<View>(R.id.divider_top)?.apply {
                    fadeIn()
                }
            }
        }
    }

}
