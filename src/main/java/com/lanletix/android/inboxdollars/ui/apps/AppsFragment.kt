/*
 * Shows a paged list of offers and opens a detail screen for the offer the user taps. setupViews
 * builds the OffersViewModel for category 5, connects the RecyclerView and adapter to the offers
 * list, starts the first load, and then subscribes to the view model's LiveData. Each offers
 * emission updates the list and the canLoadMore and isLoading flags. The scroll listener reads
 * those flags to decide whether to request the next page. A tap fetches offer details off the main
 * thread through GameViewModel, then shows a game or offer detail fragment through the bus.
 */
package com.lanletix.android.inboxdollars.ui.apps

import android.content.Context
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.Bind
import com.google.firebase.analytics.FirebaseAnalytics
import com.lanletix.android.inboxdollars.R
import com.lanletix.android.inboxdollars.application.InboxDollarsApplication
import com.lanletix.android.inboxdollars.models.OfferPost
import com.lanletix.android.inboxdollars.networking.events.ErrorEvent
import com.lanletix.android.inboxdollars.networking.teltelin.models.Offer
import com.lanletix.android.inboxdollars.ui.activities.BaseActivity
import com.lanletix.android.inboxdollars.ui.offers.OfferDetailsFragment
import com.lanletix.android.inboxdollars.ui.views.RobotoTextView
import com.lanletix.android.inboxdollars.viewmodel.GameViewModel
import com.squareup.otto.Subscribe
import dagger.hilt.android.AndroidEntryPoint
import java.util.LinkedList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.AnalyticsEvents
import unnamed.BusProvider
import unnamed.GameDetailFragment
import unnamed.HiltBaseFragment3
import unnamed.MessageDialogFragment
import unnamed.NetworkUtils
import unnamed.OffersAdapter
import unnamed.Resource2

/**
 * Fragment shows the list with offers related to apps.
 */
@AndroidEntryPoint
class AppsFragment : HiltBaseFragment3() {
    private var offersAdapter: OffersAdapter? = null
    private lateinit var mProgressView: View
    private var progressTextView: TextView? = null
    private var pageIndex = 0
    private var progressMessage: String? = null
    private var appsViewModel: OffersViewModel? = null
    private var analytics: FirebaseAnalytics? = null
    /**
     * Starts true, so scrolling cannot page until a non-empty offers list has been delivered. The
     * scroll listener sets it true again with each page request.
     */
    private var isLoading = true
    /**
     * Handed to OffersAdapter in setupViews. The offers observer changes it in place and then
     * notifies the adapter.
     */
    private val offers = LinkedList<Offer>()

    @JvmField
    @Bind(R.id.tv_no_apps)
    var tvNoApps: RobotoTextView? = null

    @JvmField
    @Bind(R.id.lv_apps_offers)
    var lvAppOffers: RecyclerView? = null
    private val gameViewModel by viewModels<GameViewModel>()
    /**
     * Takes isFullPage's answer for each delivered batch size. When false, the scroll listener
     * stops asking for pages.
     */
    private var canLoadMore = true

    /**
     * Must run after setupViews assigns appsViewModel, which is dereferenced with !!. Every
     * observer uses the fragment itself as lifecycle owner.
     */
    private fun observeViewModel() {
        appsViewModel!!.run {
            errorMessage.observe(this@AppsFragment, Observer { error ->
                showErrorDialog(error)
            })
            loading.observe(this@AppsFragment, Observer {
                if (it == true) {
                    showProgress()
                } else {
                    hideProgress()
                }
            })
            offers.observe(this@AppsFragment, Observer { newOffers ->
                if (newOffers != null && newOffers.isEmpty()) {
                    tvNoApps!!.text = requireContext().resources.getString(R.string.no_offers)
                } else {
                    newOffers?.let {
                        // When the combined size is under 50, the batch replaces the list instead
                        // of extending it. Holding 20 and receiving 20 gives 40, so the list
                        // becomes those 20. Holding 40 and receiving 20 gives 60, so it grows to
                        // 60.
                        if (this@AppsFragment.offers.size + it.size < 50) {
                            this@AppsFragment.offers.clear()
                        }
                        this@AppsFragment.offers.addAll(it)
                        canLoadMore = appsViewModel!!.isFullPage(it.size)
                    }
                    offersAdapter?.notifyDataSetChanged()
                    isLoading = false
                }
            })
            // The label is visible only for a count of exactly 0. Null or any other count hides
            // it.
            offerCount.observe(this@AppsFragment, Observer {
                if (it != null && it == 0) {
                    tvNoApps!!.visibility = View.VISIBLE
                } else {
                    tvNoApps!!.visibility = View.GONE
                }
            })
        }
    }

    /**
     * Shows the error dialog.
     *
     * @param message The message for the error dialog.
     */
    private fun showErrorDialog(message: String) {
        // Does nothing when no activity is attached. The text reaches the dialog under
        // "dialog_message".
        activity?.run {
            val bundle = Bundle()
            bundle.putString("dialog_message", message)
            val msgDialog = MessageDialogFragment.newInstance(bundle, null)
            msgDialog.show(supportFragmentManager, MessageDialogFragment.TAG)
        }
    }

    override fun onMenuItemSelected(item: MenuItem): Boolean {
        return false
    }

    override fun usesNavigationDrawer(): Boolean {
        return true
    }

    /**
     * The order matters: loadOffers dereferences appsViewModel and progressTextView with !!, so
     * both are assigned before the first load. Casting activity throws if the host is not a
     * BaseActivity.
     */
    override fun setupViews() {
        (activity as BaseActivity).let { baseActivity ->
            val factory = OffersViewModel.OffersFactory(baseActivity, getCategoryId())
            appsViewModel = ViewModelProviders.of(this, factory).get(OffersViewModel::class.java)
            offersAdapter = OffersAdapter(requireActivity(), this.offers) { offer ->
                trackAndLaunchOffer(offer)
            }
            mProgressView = requireActivity().layoutInflater.inflate(R.layout.progress_list, null)
            progressTextView = mProgressView.findViewById<View>(R.id.tv_progress_txt) as TextView
            progressMessage = progressTextView!!.text.toString()
            lvAppOffers!!.apply {
                layoutManager = LinearLayoutManager(activity)
                setAdapter(offersAdapter)
                addOnScrollListener(createScrollListener())
            }
            loadOffers(true, true)
            observeViewModel()
            analytics = FirebaseAnalytics.getInstance(requireActivity())
        }
    }

    override fun unregisterBus() {
    }

    /**
     * Creates code for load more pagination.
     */
    fun createScrollListener(): RecyclerView.OnScrollListener {
        // Runs on every scroll event but requests a page only when the last item is visible, no
        // request is pending and the previous batch allowed more.
        return object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                (lvAppOffers!!.layoutManager as LinearLayoutManager?)?.apply {
                    val last = offersAdapter!!.itemCount
                    // With 20 items the count is 20, so the check passes once position 19 is
                    // visible.
                    if (findLastVisibleItemPosition() >= last - 1) {
                        // disable loading if there is no more offers
                        if (!isLoading && canLoadMore) {
                            // paging
                            loadOffers(false, true)
                            mProgressView.visibility = View.VISIBLE
                            // Set right after the request, so later scroll events do nothing until
                            // the offers observer clears it.
                            isLoading = true
                        }
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    // region: errors
    //******************** errors ********************
    /**
     * Event handler for network errors.
     * Hides the progress.
     *
     * @param event error event instance.
     */
    @Subscribe
    fun onErrorEvent(event: ErrorEvent?) {
        // Runs only while this object is registered on an Otto bus and an ErrorEvent is posted.
        hideProgress()
    }

    /**
     * Get the user agent.
     *
     * @param context context
     * @return user agent
     */
    fun getUserAgent(context: Context?): String {
        return NetworkUtils.getWebViewUserAgent(context)
    }

    /**
     * Loads offers from the server.
     *
     * @param fromInit whether this is the initial load
     * @param shouldCallAppOffers whether the offers are requested
     */
    fun loadOffers(fromInit: Boolean, shouldCallAppOffers: Boolean) {
        // Restores the label text captured from the layout in setupViews.
        progressTextView!!.text = progressMessage
        if (shouldCallAppOffers) {
            // With shouldCallAppOffers false, only the label is reset.
            appsViewModel!!.loadOffers(fromInit, getUserAgent(activity))
        }
    }

    override fun getCategoryId(): Int {
        return 5
    }

    /**
     * Requires analytics, which setupViews assigns, so a tap must not arrive before setupViews.
     */
    fun trackAndLaunchOffer(offer: Offer) {
        AnalyticsEvents.logDiscoverSelect(analytics!!)
        // The work lives in GameViewModel's scope on the IO dispatcher, and UI steps switch back
        // to Main. An offer without placementID yields a null r, so nothing opens and no error is
        // shown.
        gameViewModel.viewModelScope.launch(Dispatchers.IO) {
            //fetch offer detail from server
            val r = offer.placementID?.let { placementID ->
                gameViewModel.fetchOffer(placementID.toLong().toString())
            }
            //launch offer
            if (r is Resource2.Success) {
                val data = r.data as OfferPost
                withContext(Dispatchers.Main) {
                    // More than one goal opens GameDetailFragment. One goal or none opens
                    // OfferDetailsFragment.
                    if (data.goals.size > 1) {
                        BusProvider.getBus().showFragment(
                            GameDetailFragment.newInstance(
                                data
                            ),
                            false,
                            true,
                            true
                        )
                    } else {
                        // The detail screen gets the placement id as a Long under "offer_id" and
                        // the whole post under "offer".
                        val bundle = Bundle()
                        bundle.putLong("offer_id", data.placementId.toLong())
                        bundle.putSerializable("offer", data)
                        BusProvider.getBus().showFragment(
                            OfferDetailsFragment.newInstance(
                                bundle
                            ),
                            false,
                            true,
                            true
                        )

                    }
                }
            }
            //catch error
            r?.apply {
                // Only a Failure gives feedback, a fixed string resource rather than the failure's
                // details. Other non-success results are ignored.
                when (this) {
                    is Resource2.Failure -> {
                        withContext(Dispatchers.Main) {
                            val msg = getString(R.string.no_internet_connection_)
                            showErrorDialog(message = msg)
                        }
                    }
                    else -> {}
                }
            }

        }

    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Logs a screen view under getAnalyticsName each time the fragment becomes visible.
        if (isVisibleToUser) {
            InboxDollarsApplication.appContext.logScreenView(analyticsName)
        }
    }

    override fun getScreenName(): String =
        TAG
    override fun getLayoutId(): Int =
        R.layout.fragment_apps
    override fun getAnalyticsName(): String =
        InboxDollarsApplication.appContext.getString(R.string.discover_tab_analytics)

    override fun getSubtitle(): String =
        ""

    companion object {
        val TAG = AppsFragment::class.java.simpleName
        fun newInstance(bundle: Bundle?): AppsFragment {
            val appsFragment = AppsFragment()
            appsFragment.arguments = bundle
            return appsFragment
        }
    }
}
