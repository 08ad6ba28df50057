/*
 * Drives a receipts home screen: it asks the view model for home data, then renders banners,
 * featured stores, paired popular offers and a collapsible category list, hiding each section
 * whose list is null or empty. Taps either log an analytics event and start an activity, or call
 * the view model, whose outcomes come back as ScanState values through render. The store and
 * category adapters are built once in initialize and reused, while the banner and offer adapters
 * are rebuilt on every successful home render. Listeners and renders read fba and these adapters,
 * so they rely on initialize having run first. Data is loaded at start, on every resume and on
 * pull-to-refresh.
 */
package unnamed

import android.content.Intent
import android.view.MenuItem
import android.view.View
import android.widget.CompoundButton
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.firebase.analytics.FirebaseAnalytics
import com.lanletix.android.inboxdollars.R
import com.lanletix.android.inboxdollars.networking.teltelin.models.receipts.InStoreCategory
import com.lanletix.android.inboxdollars.networking.teltelin.models.receipts.InStoreOffer
import com.lanletix.android.inboxdollars.networking.teltelin.models.receipts.Merchant
import com.lanletix.android.inboxdollars.networking.teltelin.models.receipts.ReceiptsBanner
import com.lanletix.android.inboxdollars.newBase.ViewState
import com.lanletix.android.inboxdollars.ui.offers.categoryOffers.CategoryOffersActivity
import com.lanletix.android.inboxdollars.ui.offers.offerDetails.OfferDetailsActivity
import com.lanletix.android.inboxdollars.ui.offers.popularOffers.PopularOffersActivity
import com.lanletix.android.inboxdollars.ui.receipts.ReceiptsHomeViewModel
import com.lanletix.android.inboxdollars.ui.receipts.scan.CameraScanningActivity
import com.lanletix.android.inboxdollars.ui.stores.storeDetails.StoreDetailsActivity
import com.lanletix.android.inboxdollars.ui.verification.OtpVerificationActivity
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class DefaultPreferenceTracker :
    BaseHiltFragment<ReceiptHomeBinding, ReceiptsHomeViewModel>(R.layout.fragment_receipt_home)
{

    //region Vars
    lateinit var  fba: FirebaseAnalytics

    companion object
    {

        // Number of categories shown while the list is collapsed
        private const val COLLAPSED_CATEGORIES_COUNT = 8

    }

    /**
     * Fragment-scoped view model; the viewModel override returns this same instance, so the base
     * collects states from the object these methods call.
     */
    private val receiptHomeViewModel: ReceiptsHomeViewModel by viewModels()

    /**
     * Replaced by a new adapter on each render that has offers, and read only inside that render.
     */
    private lateinit var  offersAdapter: OfferPagerAdapter

    private lateinit var  featureStoresAdapter: MerchantListAdapter

    /**
     * Like offersAdapter, rebuilt whenever a render has banners.
     */
    private lateinit var  bannersAdapter: BannerPagerAdapter

    private lateinit var  categoriesAdapter: InStoreCategoryAdapter


//endregion


    //region Logic override
    override fun initialize()

    {

        // The base makes the loader and collects the view model's states for render.
        super.initialize()

        // Must be set before any listener fires, because every analytics helper here reads fba.
        fba = FirebaseAnalytics.getInstance(requireContext())

        // Built once and kept, so later renders only submit new lists to these two adapters.
        featureStoresAdapter = MerchantListAdapter { onMerchantListItemClicked(it) }

        categoriesAdapter = InStoreCategoryAdapter { onMerchantCategoryItemClicked(it) }

        // The base calls setupViews right after initialize, on the same main-thread pass, so the
        // views and adapters are wired before the first result of this load can render.
        receiptHomeViewModel.loadHomeData()

    }

    /**
     * Maps each ScanState to one screen action; a state not listed here does nothing, since this
     * when is a statement.
     */
    override fun render(state: ViewState) {
        when (state)
        {

            is ScanState
                    .OnHomeReceiptsSuccess -> renderHomeState(state.data)

            is ScanState
                    .OnRollUpSuccess -> onOfferDetailsClicked(state.data)

            is ScanState
                    .ScanSuccess -> showToast(requireContext(), getString(R.string.clip_before_uploading))

            is ScanState
                    .OnUploadReceiptStart -> startActivity(
                Intent(requireContext(), CameraScanningActivity::class.java)
                    .putExtra("scanOffersExtra", ArrayList(state.data))

            )

            is ScanState
                    .OnUploadReceiptNeedVerification -> {
                // The offers are copied into an ArrayList so the list fits Intent.putExtra as a
                // Serializable extra, under the same "scanOffersExtra" key the camera path uses.
                var verificationIntent = Intent(requireContext(), OtpVerificationActivity::class.java)
                verificationIntent.putExtra("scanOffersExtra", ArrayList(state.data))
                startActivity(
                    verificationIntent
                )
            }
            is ScanState
                    .OnSelectToRedeem -> SelectToRedeemBottomSheet()
                .show(parentFragmentManager, SelectToRedeemBottomSheet::class.java.simpleName)

            is ScanState
                    .OnUploadReceiptNotEligible -> AllStoresBottomSheet(AllStoresBottomSheet
                .Redirection
                .ScanRedirection
                .ShowMerchantSheet)
                .show(childFragmentManager, AllStoresBottomSheet::class.java.simpleName)

        }

    }


    /**
     * Only wires adapters, layout managers and listeners; nothing appears until render receives
     * OnHomeReceiptsSuccess.
     */
    override fun setupViews()

    {

        with(binding)
        {

            // The banner advances every 5000 ms. The loop is tied to the view's lifecycle
            // scope, so it ends with the view.
            pagerBanner.autoScrollPager(viewLifecycleOwner.lifecycleScope, 5000L)

            rvFeatured.adapter = featureStoresAdapter

            // Featured stores scroll sideways in one row, while categories use the default
            // vertical layout.
            rvFeatured.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)

            rvCategories.adapter = categoriesAdapter

            rvCategories.layoutManager = LinearLayoutManager(requireContext())

            pagerBanner.addOnPageChangeListener(object : ViewPager.OnPageChangeListener
            {

                // Logs once when a touch drag begins, not once per page, so a drag across several
                // pages counts as one event.
                override fun onPageScrollStateChanged(state: Int) {

                    if (state == ViewPager.SCROLL_STATE_DRAGGING)

                    {

                        AnalyticsEvents.logMrHomeBanner(fba)

                    }

                }

                override fun onPageSelected(position: Int) = Unit

                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) = Unit

            })

            // Only switches the label between see more and see less; the list itself is refilled
            // by the click listener set in renderHomeState.
            cbSeeMoreCategories.setOnCheckedChangeListener { button, isChecked ->

                updateSeeMoreText(button, isChecked)

            }

            viewAllStores.setOnClickListener { onInfoClicked(it) }

            viewAllOffers.setOnClickListener { onViewAllPopularClicked(it) }

            uploadReceipt.setOnClickListener { onRedeemOffersClicked(it) }

            swipeRefresh.setOnRefreshListener { onRefreshed() }

        }

    }

//endregion


    //region Logic methods
    private fun redeemOffer(offer: InStoreOffer) {

        // Logs the add-to-list event first, then asks the view model to toggle the offer by its
        // offerID.
        AnalyticsEvents.logMrHomeAddToList(fba)

        receiptHomeViewModel.toggleMerchant(offer.offerID)

    }


    /**
     * Shared by offer card taps, non-ROLLUP banners and OnRollUpSuccess, so all three log the same
     * offer-card event before opening details.
     */
    private fun openOfferDetails(offerId: String)

    {

        AnalyticsEvents.logMrHomeOfferCard(fba)

        startActivity(

            Intent(requireContext(), OfferDetailsActivity::class.java)

                .putExtra("offerDetailsId", offerId)

        )

    }


    private fun updateSeeMoreText(button: CompoundButton, isChecked: Boolean)

    {

        if (isChecked)

        {

            button.text = button.context.getString(R.string.see_less)

        }

        else

        {

            button.text = button.context.getString(R.string.see_more)

        }

    }


    /**
     * The whole Merchant goes into the Intent under "merchantPassKey", so Merchant must be
     * Parcelable or Serializable for this putExtra to compile.
     */
    private fun openStoreDetails(merchant: Merchant)

    {

        AnalyticsEvents.logMrHomeStore(fba)

        startActivity(

            Intent(requireContext(), StoreDetailsActivity::class.java)

                .putExtra("merchantPassKey", merchant)

        )

    }


    private fun selectOffersToRedeem()

    {

        AnalyticsEvents.logMrHomeUploadReceipt(fba)

        // Passes the stored "maxOfferSelectToRedeem" limit, 10 when none is stored, to
        // uploadReceipt; its outcome returns through render as one of the upload states.
        receiptHomeViewModel.uploadReceipt(getPreferences().getInt("maxOfferSelectToRedeem", 10))

    }


    private fun onBannerAction(receiptsBanner: ReceiptsBanner)

    {

        // A banner whose nativeViewType is exactly "ROLLUP" loads a rollup by bannerID, and render
        // later opens offer details from OnRollUpSuccess; every other type opens details directly
        // with the banner's offerID.
        if (receiptsBanner.nativeViewType == "ROLLUP")

        {

            receiptHomeViewModel.loadRollup(receiptsBanner.bannerID)

        }

        else

        {

            openOfferDetails(receiptsBanner.offerID)

        }

    }


    private fun openPopularOffers()

    {

        AnalyticsEvents.logMrHomeAllOffers(fba)

        startActivity(Intent(requireContext(), PopularOffersActivity::class.java))

    }


    private fun openCategoryOffers(category: InStoreCategory)

    {

        AnalyticsEvents.logMrHomeCategory(fba)

        // The category's id and name travel as two separate extras.
        startActivity(

            Intent(requireContext(), CategoryOffersActivity::class.java)

                .putExtra("categoryIdPassKey", category.id)

                .putExtra("title_passKey", category.name)

        )

    }


    /**
     * Reached only through the click listener that renderHomeState sets when there are more than 8
     * categories. A CompoundButton toggles before its click listener runs, so isChecked is already
     * the new state: checked shows the view model's full list, unchecked its first 8, and the
     * see-more event is logged both ways.
     */
    private fun updateCategoriesList()

    {

        AnalyticsEvents.logMrHomeSeeMore(fba)

        val categories = if (binding.cbSeeMoreCategories.isChecked)

        {

            receiptHomeViewModel.getCategories()

        }

        else

        {

            // With 10 categories, subList(0, 8) keeps indices 0 to 7.
            receiptHomeViewModel.getCategories()!!.subList(0, COLLAPSED_CATEGORIES_COUNT)

        }

        categoriesAdapter.submitList(categories)

    }


    /**
     * Handles banners, stores, offers and categories one after another, each shown with its list
     * or hidden when that list is null or empty, independent of the other sections.
     */
    private fun renderHomeState(data: ReceiptsHomeModel)

    {

        with(binding)

        {

            if (data.banners.isNullOrEmpty().not())

            {

                pagerBanner.show()

                // onNoImages lets the new adapter hide the pager itself.
                bannersAdapter = BannerPagerAdapter(

                    context = requireContext(),

                    data = data.banners!!.toMutableList(),

                    onItemClicked = { onBannerAction(it) },

                    onNoImages = { pagerBanner.hideView() }

                )

                pagerBanner.adapter = bannersAdapter

                bannersAdapter.notifyDataSetChanged()

            }

            else

            {

                pagerBanner.hideView()

            }


            if (data.merchants.isNullOrEmpty().not())

            {

                tvFeaturedStoreTxt.show()

                viewAllStores.show()

                rvFeatured.show()

                featureStoresAdapter.submitList(data.merchants)

            }

            else

            {

                rvFeatured.hideView()

                tvFeaturedStoreTxt.hideView()

                viewAllStores.hideView()

            }


            if (data.offers.isNullOrEmpty().not())

            {

                tvMostPopularTxt.show()

                viewAllOffers.show()

                offersPager.show()

                val chunked = mutableListOf<Pair<InStoreOffer, InStoreOffer?>>()

                // Caps the pager at 12 offers: with 15 offers the first 12 are used, giving 6
                // pages.
                val chunkList = if (data.offers!!.size > 12) {
                    data.offers!!.subList(0, 12)
                } else {
                    data.offers!!
                }
                // Groups the offers in pairs, one pair per pager page
                chunkList.forEachIndexed { i, it ->
                    if (i % 2 != 0) return@forEachIndexed

                    // Only even indices start a pair, so 5 offers give (o0, o1), (o2, o3), (o4,
                    // null); an even count never leaves a null second slot.
                    val pair = it to if (i == chunkList.lastIndex) {
                        null
                    } else {
                        chunkList[i + 1]
                    }

                    chunked.add(pair)

                }

                offersAdapter = OfferPagerAdapter(

                    context = requireContext(),

                    data = chunked,

                    onItemClicked = { onOfferDetailsClicked(it.offerID) },

                    onAddToList = { onRedeemItemClicked(it) }

                )

                offersPager.adapter = offersAdapter

                offersPager.scrollTo(0, 0)

                // Bound after the adapter is set, so the indicator attaches to the pager that
                // already holds the new pages.
                pageIndicator.setViewPager(offersPager)

                val displayMetrics = resources.displayMetrics

                // Converts a 3.5 dp radius to pixels, for example 7 px at density 2.0.
                val radius = displayMetrics.density * 3.5f

                pageIndicator.setRadius(radius)

                pageIndicator.setPageColor(ContextCompat.getColor(requireContext(), R.color.gray_4))

                pageIndicator.setFillColor(ContextCompat.getColor(requireContext(), R.color.gray_6))

                // The label set below counts all offers, so with 15 offers it shows 15 while the
                // pager holds 12.
                offersAdapter.notifyDataSetChanged()

                "${getString(R.string.view_all)} ${data.offers!!.size}".also { viewAllOffers.text = it }

            }

            else

            {

                tvMostPopularTxt.hideView()

                viewAllOffers.hideView()

                offersPager.hideView()

            }


            if (data.categories.isNullOrEmpty().not())

            {

                tvBrowseTxt.show()

                rvCategories.show()


                // With more than 8 categories the toggle appears, and the current checked state is
                // kept across reloads, so an expanded list stays expanded after refresh; with
                // exactly 8 the else branch runs.
                if (data.categories!!.size > COLLAPSED_CATEGORIES_COUNT)

                {

                    cbSeeMoreCategories.show()

                    cbSeeMoreCategories.setOnClickListener { onSeeMoreClicked(it) }

                    val categories: List<InStoreCategory>? = if (cbSeeMoreCategories.isChecked)

                    {

                        data.categories

                    }

                    else

                    {

                        data.categories!!.subList(0, COLLAPSED_CATEGORIES_COUNT)

                    }

                    categoriesAdapter.submitList(categories)

                }

                else

                {

                    // Marked checked before being hidden, so the box's state agrees with the full
                    // list shown below it.
                    cbSeeMoreCategories.isChecked = true

                    cbSeeMoreCategories.fadeOutAndHide()

                    categoriesAdapter.submitList(data.categories)

                    categoriesAdapter.notifyDataSetChanged()

                }

            }

            else

            {

                tvBrowseTxt.hideView()

                rvCategories.hideView()

                cbSeeMoreCategories.hideView()

            }

        }

    }

    override fun onMenuItemSelected(item: MenuItem?): Boolean = false

    /**
     * Reloads on every resume, passing false, unlike the start and refresh calls, which use the
     * default argument.
     */
    override fun onResume() {
        super.onResume()
        receiptHomeViewModel.loadHomeData(false)
    }

    override val viewModel: ReceiptsHomeViewModel get() = receiptHomeViewModel

    //region Listeners
    private fun onRedeemItemClicked(item: InStoreOffer) = redeemOffer(item)

    private fun onOfferDetailsClicked(offerId: String) = openOfferDetails(offerId)

    private fun onMerchantListItemClicked(merchant: Merchant) = openStoreDetails(merchant)

    private fun onMerchantCategoryItemClicked(category: InStoreCategory) = openCategoryOffers(category)

    private fun onSeeMoreClicked(view: View) = updateCategoriesList()

    /**
     * Opens the stores sheet with no redirection argument, unlike the not-eligible state, which
     * passes ScanRedirection.ShowMerchantSheet.
     */
    private fun onInfoClicked(view: View) {
        AnalyticsEvents.logMrHomeAllStores(fba)
        AllStoresBottomSheet().show(childFragmentManager, AllStoresBottomSheet::class.java.simpleName)
    }

    private fun onViewAllPopularClicked(view: View) = openPopularOffers()

    private fun onRedeemOffersClicked(view: View) = selectOffersToRedeem()

    private fun onRefreshed() {
        // Stops the spinner at once instead of waiting for the reload's result.
        binding.swipeRefresh.isRefreshing = false
        receiptHomeViewModel.loadHomeData()
    }
    //endregion

//endregion


    override fun getTitle(): String = getString(R.string.receipt_home_fragment)

    override fun getSubtitle(): String = ""

    /**
     * simpleName is null only for anonymous or local classes, so for this named class the title
     * fallback is not used.
     */
    override fun getScreenName(): String = DefaultPreferenceTracker::class.simpleName ?: getString(R.string.receipt_home_fragment)


    override fun getBindingVariable(): Int = 0


}
