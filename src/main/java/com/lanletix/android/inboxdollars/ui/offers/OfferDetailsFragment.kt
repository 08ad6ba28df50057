package com.lanletix.android.inboxdollars.ui.offers

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.compose.runtime.mutableStateOf
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.Bind
import com.google.android.material.appbar.AppBarLayout
import com.google.firebase.analytics.FirebaseAnalytics
import com.heapanalytics.android.internal.HeapInternal
import com.lanletix.android.inboxdollars.R
import com.lanletix.android.inboxdollars.application.InboxDollarsApplication
import com.lanletix.android.inboxdollars.models.OfferPost
import com.lanletix.android.inboxdollars.networking.teltelin.models.Offer
import com.lanletix.android.inboxdollars.ui.activities.BaseActivity
import com.lanletix.android.inboxdollars.ui.verification.OtpVerificationActivity
import com.lanletix.android.inboxdollars.viewmodel.GameViewModel
import dagger.hilt.android.AndroidEntryPoint
import io.noties.markwon.Markwon
import io.noties.markwon.html.HtmlPlugin
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.withContext
import unnamed.AnalyticsEvents
import unnamed.AnalyticsTracker
import unnamed.BusProvider
import unnamed.GameDetailFragment
import unnamed.HiltInjectedFragment
import unnamed.MessageDialogFragment
import unnamed.ThingsToKnowAdapter
import unnamed.isNull

@AndroidEntryPoint
class OfferDetailsFragment : HiltInjectedFragment() {
    companion object {
        const val OFFER_KEY = "offer"

        val TAG: String = OfferDetailsFragment::class.java.simpleName

        @JvmStatic
        fun newInstance(bundle: Bundle?): OfferDetailsFragment {
            val fragment = OfferDetailsFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    @JvmField
    @Bind(R.id.appBarLayout)
    var appBarLayout: AppBarLayout? = null

    @JvmField
    @Bind(R.id.btn_getnow)
    var btnGetNow: Button? = null

    @JvmField
    @Bind(R.id.btn_back)
    var btnBack: ImageView? = null

    @JvmField
    @Bind(R.id.getNowTitle)
    var getNowTitle: TextView? = null

    @JvmField
    @Bind(R.id.creditScoreTitle)
    var creditScoreTitle: TextView? = null

    @JvmField
    @Bind(R.id.creditScore)
    var creditScore: TextView? = null

    @JvmField
    @Bind(R.id.img_offer)
    var imgOffer: ImageView? = null

    @JvmField
    @Bind(R.id.thingsToKnowTitle)
    var thingsToKnowTitle: TextView? = null

    @JvmField
    @Bind(R.id.thingsToKnowList)
    var thingsToKnowList: RecyclerView? = null

    @JvmField
    @Bind(R.id.specialTermsTitle)
    var specialTermsTitle: TextView? = null

    @JvmField
    @Bind(R.id.specialTerms)
    var specialTerms: TextView? = null

    var markwon: Markwon? = null  // Markwon instance for Markdown rendering

    // ViewModel for handling offer data
    var viewModel: OffersViewModel? = null

    // Offer ID passed to the fragment
    var offerId: Long = 0

    private val viewModel2: GameViewModel by viewModels()

    override fun getScreenName(): String {
        // Return the screen name for tracking or analytics purposes
        return TAG
    }

    // State to hold the current offer post
    var offerState = mutableStateOf<OfferPost?>(null)

    // Function to set up click listeners for the buttons
    private fun setupClickListeners() {
        // Handle back button click
        btnBack!!.setOnClickListener { v: View? ->
            HeapInternal.capture_android_view_View_OnClickListener_onClick(
                v
            )
            // The click can arrive after the fragment is detached, and requireActivity would then
            // throw, so the back press only runs while an activity is attached.
            if (activity != null) requireActivity().onBackPressed()
        }

        // Handle the "Get Now" button click
        btnGetNow!!.setOnClickListener{ clickedView ->
            HeapInternal.capture_android_view_View_OnClickListener_onClick(
                clickedView
            )

            // The block runs once per click, for the first state the verification flow emits.
            viewLifecycleOwner.lifecycleScope.launch {
                viewModel2.verificationFlow.take(1).collect { state ->
                    withContext(Dispatchers.Main) {
                        // Users who still need verification go to the OTP screen instead of the
                        // offer, and the extra tells that screen which flow opened it.
                        if (state.requiresVerification) {
                            val intent = Intent(requireActivity(), OtpVerificationActivity::class.java)
                            intent.putExtra("COMING_FROM_GAME_DETAILS", true)
                            startActivity(intent)
                        } else {
                            viewModel!!.trackEvent(getString(R.string.offer_url_clicked_analytics))
                            val mFirebaseAnalytics = FirebaseAnalytics.getInstance(requireContext())
                            AnalyticsEvents.logOfferSelect(mFirebaseAnalytics)
                            val mAppsFlyerManager = requireActivity().applicationContext
                            AnalyticsTracker.logEvent2(
                                mAppsFlyerManager,
                                "offer_start"
                            )

                            // Build the URL for the selected offer
                            val offerUrl = viewModel?.buildOfferUrl()

                            // Open the offer URL in a browser if it's available
                            if (offerUrl != null && activity != null) {
                                // ACTION_VIEW hands the URL to whichever app handles it. Nothing
                                // opens when the URL is null or the fragment has been detached.
                                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(offerUrl))
                                requireActivity().startActivity(intent)
                            }
                        }
                    }

                }

            }
        }

        // Handle app bar scroll changes (for changing the back button icon)
        appBarLayout!!.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { layout: AppBarLayout, verticalOffset: Int ->
            val iconId =
                if (verticalOffset == -1 * layout.totalScrollRange) R.drawable.left_chevron_32 else R.drawable.back_button_circle_transparent
            // verticalOffset runs from 0 when fully expanded down to -totalScrollRange when fully
            // collapsed. With a range of 300, only -300 shows the chevron; every other offset
            // keeps the circular icon.
            btnBack!!.setImageDrawable(
                ContextCompat.getDrawable(
                    requireContext(),
                    iconId
                )
            )
        })
    }

    // Observe ViewModel data and update the UI accordingly
    private fun observeViewModel() {
        // Observe error messages
        viewModel?.errorLiveData?.observe(this) { s: String ->
            showErrorDialog(
                s
            )
        }

        // Observe changes to the offer post
        viewModel?.offerPostLiveData?.observe(this) { offerPost: OfferPost ->
            if (offerPost.goals.size > 1) {
                // Multiple goals indicate that we need to navigate to the game detail page
                val bus = BusProvider.getInstance()
                // More than one goal sends the user to the game detail screen. With one goal or
                // none, the post is bound here.
                val gameDetailFragment = GameDetailFragment.newInstance(offerPost)
                bus.showFragment(gameDetailFragment, true, true, true)
            } else {
                // Bind the offer post data to the UI elements
                bindOfferPost(offerPost)
            }
        }

        // Observe changes to the individual offer
        viewModel?.offerLiveData?.observe(this) { offer: Offer ->
            // Check if it's a multi-reward offer and navigate accordingly
            if (offer.goals != null && offer.goals != null && offer.goals!!.size > 1) {
                // The game detail screen is opened by offerId from the arguments, not by this
                // Offer object, so an absent id reaches it as "0".
                BusProvider.getInstance().showFragment(
                    GameDetailFragment.newInstanceWithId(
                        offerId.toString()
                    ), true, true, true
                )
            } else {
                bindOffer(offer)
            }
        }
    }

    // Function to show error messages in a dialog
    private fun showErrorDialog(message: String) {
        activity?.let {
            // The message travels in the bundle under the key "dialog_message".
            val bundle = Bundle()
            bundle.putString("dialog_message", message)

            // Show the error message in a dialog
            MessageDialogFragment.newInstance(bundle, null)
                .show(it.supportFragmentManager, MessageDialogFragment.TAG)
        }
    }

    override fun onMenuItemSelected(item: MenuItem): Boolean {
        // Returning false leaves menu handling to the caller.
        return false
    }

    override fun onBackPressed(): Boolean {
        // No custom back press handling
        return false
    }

    override fun isHandled(): Boolean {
        return false
    }

    override fun initViews() {
        // Initialize ViewModel
        viewModel = ViewModelProviders.of(
            this,
            OffersViewModel.OffersViewModelFactory(activity as BaseActivity?, getRequestCode())
        )[OffersViewModel::class.java]

        // Retrieve the offer post from arguments
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Android 13 (API 33) and later use the typed overload. Older versions cast the
            // untyped result, which is null when the key is missing.
            offerState.value =
                arguments?.getSerializable(OFFER_KEY, OfferPost::class.java)
        } else {
            @Suppress("DEPRECATION")
            offerState.value = arguments?.getSerializable(OFFER_KEY) as OfferPost?
        }

        // Retrieve the offer ID from arguments
        offerId = requireArguments().getLong("offer_id", 0L)

        // Check if no offer post is available and load it
        if (offerState.value.isNull()) {
            // With no OfferPost in the arguments, the offer is loaded. Otherwise the one already
            // passed in is posted, and no load happens.
            viewModel!!.loadOffer(arguments)
        } else {
            // Post the existing offer post value
            viewModel!!.offerPostLiveData.postValue(offerState.value)
        }

        // Initialize Markwon for markdown rendering
        markwon = Markwon.builder(requireContext())
            .usePlugin(HtmlPlugin.create())
            .build()

        // Set up buttons and observe ViewModel data
        setupClickListeners()
        // The observers attach after the value is posted above. LiveData keeps its latest value,
        // so they still receive that OfferPost.
        observeViewModel()
    }

    override fun onFragmentStop() {
    }

    // Resume fragment and track screen analytics
    override fun onResume() {
        // The screen event is tracked on every resume, including returns from the browser or the
        // OTP screen.
        super.onResume()

        // Track the screen view in analytics
        viewModel!!.trackEvent(getAnalyticsName())

        // Set the screen title if provided in the arguments
        val actionBarTitle = requireArguments().getString("title_for_action_bar")
        // TextUtils.isEmpty is true for both null and "", so a missing title keeps the current
        // one.
        if (!TextUtils.isEmpty(actionBarTitle)) {
            (requireActivity() as BaseActivity).setScreenTitle(actionBarTitle)
        }
    }

    // Bind offer post data to the UI
    fun bindOfferPost(offerPost: OfferPost) {
        // The title shows the item count, e.g. three items fill the count in
        // R.string.top_things_to_know with 3. Further down, payoutAmount is divided by 100 for the
        // earn label, so 250 shows as 2.5.
        if (offerPost.thingsToKnow.isNotEmpty()) {
            thingsToKnowTitle!!.text =
                getString(R.string.top_things_to_know, offerPost.thingsToKnow.size)
            thingsToKnowTitle!!.visibility = View.VISIBLE
            thingsToKnowList!!.visibility = View.VISIBLE
        } else {
            thingsToKnowTitle!!.visibility = View.GONE
            thingsToKnowList!!.visibility = View.GONE
        }

        // Bind the rewards text
        getNowTitle!!.text = requireActivity().getString(
            R.string.btn_earn_up_to_decimal,
            offerPost.payoutAmount.toDouble() / 100
        )

        // Bind the header and description
        if (!TextUtils.isEmpty(offerPost.header)) {
            creditScoreTitle!!.visibility = View.VISIBLE
            creditScoreTitle!!.text = offerPost.header
        } else {
            creditScoreTitle!!.visibility = View.GONE
        }

        if (!TextUtils.isEmpty(offerPost.copy)) {
            creditScore!!.visibility = View.VISIBLE
            val spanned = offerPost.copy
            // markwon is built in initViews before the observers attach, so by the time a post is
            // bound it is already set.
            markwon?.setMarkdown(creditScore!!, spanned)
        } else {
            creditScore!!.visibility = View.GONE
        }

        // Bind the disclaimer
        if (!TextUtils.isEmpty(offerPost.disclaimer)) {
            specialTerms!!.visibility = View.VISIBLE
            specialTermsTitle!!.visibility = View.VISIBLE
            specialTerms!!.text = offerPost.disclaimer
        } else {
            specialTerms!!.visibility = View.GONE
            specialTermsTitle!!.visibility = View.GONE
        }

        // Collect and display the "Things to Know" items
        val thingsToKnow: MutableList<String> = ArrayList()
        // These visibility settings repeat those at the top of the method with the same condition,
        // so both passes agree.
        if (offerPost.thingsToKnow.isNotEmpty()) {
            for (bulletPoint in offerPost.thingsToKnow) {
                thingsToKnow.add(bulletPoint)
            }
            thingsToKnowList!!.visibility = View.VISIBLE
            thingsToKnowTitle!!.visibility = View.VISIBLE
        } else {
            thingsToKnowList!!.visibility = View.GONE
            thingsToKnowTitle!!.visibility = View.GONE
        }

        // Set up the "Things to Know" adapter
        val adapter = ThingsToKnowAdapter(requireActivity(), thingsToKnow)
        // Every bind creates a fresh layout manager and adapter, replacing any list from an
        // earlier bind.
        thingsToKnowList!!.layoutManager = LinearLayoutManager(activity)
        thingsToKnowList!!.adapter = adapter
    }

    // Bind offer data to the UI
    fun bindOffer(offer: Offer) {

        if (offer.thingsToKnow.isNotEmpty()) {
            thingsToKnowTitle!!.text =
                getString(R.string.top_things_to_know, offer.thingsToKnow.size)
            thingsToKnowTitle!!.visibility = View.VISIBLE
            thingsToKnowList!!.visibility = View.VISIBLE
        } else {
            thingsToKnowTitle!!.visibility = View.GONE
            thingsToKnowList!!.visibility = View.GONE
        }

        // Bind the rewards text
        getNowTitle!!.text = requireActivity().getString(
            R.string.btn_earn_up_to_decimal,
            offer.payoutAmount.toDouble() / 100
        )

        // Bind the header and description
        if (!TextUtils.isEmpty(offer.header)) {
            creditScoreTitle!!.visibility = View.VISIBLE
            creditScoreTitle!!.text = offer.header
        } else {
            creditScoreTitle!!.visibility = View.GONE
        }

        if (!TextUtils.isEmpty(offer.copy)) {
            creditScore!!.visibility = View.VISIBLE
            // copy is read again through let because it is nullable. The isEmpty check above
            // already rules out null and "".
            offer.copy?.let { markwon?.setMarkdown(creditScore!!, it) }
        } else {
            creditScore!!.visibility = View.GONE
        }

        // Bind the disclaimer
        if (!TextUtils.isEmpty(offer.disclaimer)) {
            specialTerms!!.visibility = View.VISIBLE
            specialTermsTitle!!.visibility = View.VISIBLE
            specialTerms!!.text = offer.disclaimer
        } else {
            specialTerms!!.visibility = View.GONE
            specialTermsTitle!!.visibility = View.GONE
        }

        // Collect and display the "Things to Know" items
        val thingsToKnow: MutableList<String> = ArrayList()
        // Null entries are dropped before the list reaches the adapter.
        if (!offer.thingsToKnow.isNullOrEmpty()) {
            for (thing in offer.thingsToKnow) {
                if (thing != null) {
                    thingsToKnow.add(thing)
                }
            }
            thingsToKnowList!!.visibility = View.VISIBLE
            thingsToKnowTitle!!.visibility = View.VISIBLE
        } else {
            thingsToKnowList!!.visibility = View.GONE
            thingsToKnowTitle!!.visibility = View.GONE
        }

        // Set up the "Things to Know" adapter
        val adapter: ThingsToKnowAdapter = ThingsToKnowAdapter(requireActivity(), thingsToKnow)
        thingsToKnowList!!.setLayoutManager(LinearLayoutManager(getActivity()))
        thingsToKnowList!!.setAdapter(adapter)
    }

    override fun getRequestCode(): Int {
        return 2
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_offer_details
    }

    override fun getAnalyticsName(): String {
        // Return the analytics event name for offer details
        return getString(R.string.apps_details_page_analytics)
    }

    override fun getSubtitle(): String {
        // This reads the string through the application instance, so it does not depend on the
        // fragment being attached.
        return InboxDollarsApplication.instance.getString(R.string.offers_title)
    }
}
