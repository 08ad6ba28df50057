package com.lanletix.android.inboxdollars.ui.offers

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.Bind
import com.google.firebase.analytics.FirebaseAnalytics
import com.lanletix.android.inboxdollars.R
import com.lanletix.android.inboxdollars.application.InboxDollarsApplication
import com.lanletix.android.inboxdollars.models.OfferPost
import com.lanletix.android.inboxdollars.networking.teltelin.models.Offer
import com.lanletix.android.inboxdollars.ui.activities.BaseActivity
import com.lanletix.android.inboxdollars.viewmodel.GameViewModel
import java.util.LinkedList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.AnalyticsEvents
import unnamed.BaseFragment
import unnamed.BusProvider
import unnamed.EarningsLinkHandler
import unnamed.GameDetailFragment
import unnamed.MessageDialogFragment
import unnamed.OffersAdapter
import unnamed.Resource2

/**
 * Base class for displaying offers lists. Control the flow of offers retrieval and displays the
 * placeholder view in case of an empty list.
 */
abstract class BaseOffersListFragment : BaseFragment() {

    /**
     * The list showing the offers.
     */
    @Bind(R.id.lv_offers)
    @JvmField
    var lvOffers: RecyclerView? = null

    /**
     * The adapter used for the list of offers.
     */
    private var offersAdapter: OffersAdapter? = null

    private var viewModel: OffersViewModel2? = null

    private var firebaseAnalytics: FirebaseAnalytics? = null

    /**
     * The UI component displayed when there are no offers.
     */
    @Bind(R.id.tv_no_offers)
    @JvmField
    var tvNoOffers: TextView? = null

    /**
     * The text view which will show the loading progress.
     */
    private var progressTextView: TextView? = null

    /**
     * The text of the progress text view.
     */
    private var progressText: String? = null

    /**
     * This is the view which should be shown when a new page is loading.
     */
    private lateinit var mProgressView: View

    private var isPaused = false

    /**
     * Tracks the loading state of pages.
     */
    private var isLoading = true

    /**
     * Contains the offers which is displayed.
     */
    private val offers: MutableList<Offer> = LinkedList()

    /**
     * Tracks the loaded offsets in order to prevent addition of the page's offers twice to the
     * collection due to asynchronous calls.
     */
    private val loadedOffsets: MutableList<Int> = ArrayList()

    /**
     * Flag indicating if there are more offers to be loaded.
     */
    private var hasMoreOffers = true

    /**
     * Creates a scroll listener which handles the scrolling on the list and loads more offers.
     */
    private fun createScrollListener() = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            val layoutManager = this@BaseOffersListFragment.lvOffers!!.layoutManager as LinearLayoutManager?
            if (layoutManager != null) {
                val totalItemCount = this@BaseOffersListFragment.offersAdapter!!.itemCount
                val lastVisible = layoutManager.findLastVisibleItemPosition()

                // Fires when the last row is visible, e.g. with 20 items once position 19 shows.
                // With an empty list the position is -1, which also matches.
                if (lastVisible >= totalItemCount - 1) {
                    // The isLoading guard stops repeated scroll events from requesting the same
                    // page again. It is cleared when a page with a new offset or an error arrives.
                    if (!isLoading && hasMoreOffers) {
                        loadOffers(false, getLocationId(), getAttribute())
                        mProgressView.visibility = View.VISIBLE
                        isLoading = true
                    }
                }
            }
        }
    }

    private fun observeViewModel() {
        viewModel!!.errorMessage.observe(this) { error ->
            isLoading = false
            showErrorDialog(error)
        }
        viewModel!!.loading.observe(this) { isLoading ->
            if (isLoading == true) showLoading() else hideLoading()
        }
        viewModel!!.offersPage.observe(this) { result ->
            result ?: return@observe
            // A page that arrives while the fragment is not visible is dropped without recording
            // its offset, so a later delivery with the same start is still accepted.
            if (!userVisibleHint) {
                return@observe
            }
            val start = result.first

            // Pages are deduplicated by their start offset, so a page delivered twice, such as
            // when the latest value is re-sent to an observer, is added only once.
            synchronized(loadedOffsets) {
                if (!loadedOffsets.contains(start)) {
                    loadedOffsets.add(start)
                    val newItems = result.second
                    offers.addAll(newItems)
                    // A page shorter than a full page marks the end, so scrolling stops requesting
                    // more.
                    hasMoreOffers = viewModel!!.isFullPage(newItems.size)
                    offersAdapter?.notifyDataSetChanged()
                    isLoading = false
                }

                // This check runs on every delivery, including duplicate pages, and swaps the list
                // for the placeholder when no items exist.
                if ((offersAdapter?.itemCount ?: 0) == 0) {
                    tvNoOffers!!.text = resources.getString(R.string.no_offers)
                    tvNoOffers!!.visibility = View.VISIBLE
                    lvOffers!!.visibility = View.GONE
                }
            }
        }
    }

    private fun openOffer(offer: Offer) {
        AnalyticsEvents.logDiscoverSelect(firebaseAnalytics!!)
        val itemIndex = offersAdapter!!.items.indexOf(offer)
        val validOffer = itemIndex < offersAdapter!!.itemCount
        if (offer.isPending) {
            val fragment = EarningsLinkHandler().createFragment(InboxDollarsApplication.instance.preferences, null, null)
            BusProvider.getInstance().showFragment(fragment, false, true, true)
        } else if (validOffer) {
            gameViewModel.viewModelScope.launch(Dispatchers.IO) {
                // A null placementID leaves result null, so neither branch below runs and nothing
                // opens.
                val result = offer.placementID?.let {
                    gameViewModel.fetchOffer(it.toLong().toString())
                }
                if (result is Resource2.Success) {
                    val gamePost: OfferPost = result.data
                    // Opening fragments touches the UI, so it is switched back to the main thread
                    // after the fetch on IO.
                    withContext(Dispatchers.Main) {
                        // Offers with several goals get the game detail screen. All others get the
                        // offer details screen with the id and the serialized post.
                        if (gamePost.goals.size > 1) {
                            BusProvider.getInstance().showFragment(GameDetailFragment.newInstance(gamePost), false, true, true)
                        } else {
                            val bundle = Bundle()
                            bundle.putLong("offer_id", gamePost.placementId.toLong())
                            bundle.putSerializable("offer", gamePost)
                            BusProvider.getInstance().showFragment(OfferDetailsFragment.newInstance(bundle), false, true, true)
                        }
                    }
                }

                if (result is Resource2.Failure) {
                    result.error
                    withContext(Dispatchers.Main) {
                        showErrorDialog(getString(R.string.no_internet_connection_))
                    }
                }
            }
        }
    }

    private fun showErrorDialog(error: String) {
        val activity = activity
        // With no attached activity there is no fragment manager, so the error is not shown.
        if (activity != null) {
            val bundle = Bundle()
            bundle.putString("dialog_message", error)
            MessageDialogFragment.newInstance(bundle, null)
                .show(activity.supportFragmentManager, MessageDialogFragment.TAG)
        }
    }

    // The list's placement and attribute. The tabs on this class name them in two ways; each
    // name leads on to the other.
    open fun getLocationId(): Int = getPsbLocationId()

    open fun getPsbLocationId(): Int = 0

    open fun getAttribute(): String = getListAttribute()

    open fun getListAttribute(): String = ""

    abstract val gameViewModel: GameViewModel

    /** The analytics name under the name some tabs give it. */
    open fun getAnalyticsTitle(): String? = null

    override fun getAnalyticsName(): String? = getAnalyticsTitle()

    override fun onMenuItemClicked(item: MenuItem) = false

    override fun isNavBarHidden() = false

    override fun onInitialize() {
        val resultCode = requestCode
        viewModel = ViewModelProviders.of(
            this,
            OffersViewModel2.OffersViewModelFactory(activity as BaseActivity, resultCode)
        )[OffersViewModel2::class.java]

        offersAdapter =
            OffersAdapter(requireActivity(), offers) { offer -> openOffer(offer) }
        // The original progress text is captured here so that loadOffers can restore it before
        // each request.
        mProgressView = requireActivity().layoutInflater.inflate(R.layout.progress_list, null)
        progressTextView = mProgressView.findViewById(R.id.tv_progress_txt)
        progressText = progressTextView!!.text.toString()
        lvOffers!!.layoutManager = LinearLayoutManager(activity)

        lvOffers!!.adapter = offersAdapter
        lvOffers!!.addOnScrollListener(createScrollListener())
        // Observers are registered before the first load so the first page is received. The
        // adapter must already be set for notifyDataSetChanged to show it.
        observeViewModel()
        loadOffers(true, getLocationId(), getAttribute())
        firebaseAnalytics = FirebaseAnalytics.getInstance(requireActivity())
    }

    override fun refresh() {}

    fun loadOffers(fromStart: Boolean, locationId: Int, attribute: String) {
        viewModel?.loadOffers(fromStart, locationId, attribute)
        progressTextView?.setText(progressText)
    }

    override fun getRequestCode() = 2

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // The screen name is logged only once the view exists, because this hint can be set before
        // the view is created.
        if (isVisibleToUser && view != null) {
            logScreenName(title)
        }
    }

    override fun getFragmentTag(): String = TAG

    override fun getLayoutId(): Int = R.layout.fragment_offers_list

    override fun getSubtitle(): String = ""

    companion object {
        val TAG = BaseOffersListFragment::class.java.simpleName
    }
}
