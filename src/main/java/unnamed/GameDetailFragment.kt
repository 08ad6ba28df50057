/*
 * Shows one game offer on a Compose page. The offer comes either as a serialized argument or as an
 * id that the view model loads. onCreateView reads the arguments into offerState, which the page
 * reads, and onViewCreated starts the load when there is an id and swaps in the result when it
 * succeeds. The offer action logs an event and then collects the view model's verification flow.
 * That flow either opens the OTP screen or logs the start and opens the redirect URL from
 * buildOfferUrl. lifecycleState records the latest pause or resume.
 */
package unnamed

import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.firebase.analytics.FirebaseAnalytics
import com.lanletix.android.inboxdollars.R
import com.lanletix.android.inboxdollars.application.InboxDollarsApplication
import com.lanletix.android.inboxdollars.models.OfferPost
import com.lanletix.android.inboxdollars.ui.activities.MainActivity
import com.lanletix.android.inboxdollars.ui.verification.OtpVerificationActivity
import com.lanletix.android.inboxdollars.viewmodel.GameViewModel
import dagger.hilt.android.AndroidEntryPoint
import java.net.URLEncoder
import java.nio.charset.StandardCharsets
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Game Detail Fragment - Shows a single game offer in a Compose view.
 */
@AndroidEntryPoint
class GameDetailFragment : HiltBaseFragment4() {

    @Inject
    lateinit var prefManager: SharedPreferences

    /**
     * Read in onCreateView: empty when the bundle has no ARG_OFFER_ID key and null when there are
     * no arguments. Only a non-empty value triggers a load.
     */
    var offerId: String? = null

    private val viewModel: GameViewModel by viewModels()

    /**
     * Stays null unless the hosting activity is a MainActivity.
     */
    var mainActivity: MainActivity? = null

    /**
     * Compose state read by GameDetailPage, so each write recomposes the page with the new offer.
     */
    var offerState = mutableStateOf<OfferPost?>(null)

    /**
     * The query ends in "mc=" so that the session string appended by buildOfferUrl becomes its
     * value.
     */
    fun getOfferRedirectUrl() = BaseUrls.goBaseUrl + "/?cmd=ac-redirect-app&webview=0&appid=59&appversion=13&mc="

    // Redirect URL carrying the user session and the offer's link as the encoded target
    fun buildOfferUrl(offerDetails: OfferPost): String {
        // A link without a leading slash gets one, so "games/42" becomes "/games/42" and joins
        // the base URL without a missing separator.
        val link = if (offerDetails.link?.startsWith("/") == true) offerDetails.link ?: "" else "/${offerDetails.link}"
        // Example: with session "abc" and link "/games/42", the result is the redirect URL, then
        // "abc&url=", then the UTF-8 encoded base URL plus "/games/42". The session itself is
        // appended unencoded.
        return getOfferRedirectUrl() + ViewModelRegistry.get(AccountStore::class.java).getSession() +
                "&url=" + URLEncoder.encode(BaseUrls.goBaseUrl + link, StandardCharsets.UTF_8.toString())
    }

    /**
     * Starts as an empty string and becomes "PAUSE" or "RESUME" in onPause and onResume.
     */
    var lifecycleState = MutableLiveData<String>("")


    override fun getScreenTitle(): String = ""

    override fun getAnalyticsName(): String {
        return "GameDetailFragment"
    }

    override fun getScreenName(): String {
        return "GameDetailFragment"
    }


    /**
     * No layout resource is used, because onCreateView builds the view in code.
     */
    override fun getLayoutId(): Int = -1

    /** No options menu (BaseFragment inflates any id but 0). */
    override fun getMenuId(): Int = 0

    override fun onMenuItemSelected(item: MenuItem?): Boolean {
        return false
    }

    /**
     * Reports the back press as not consumed by this fragment.
     */
    override fun onBackPressed(): Boolean {
        return false
    }


    override fun isHandled(): Boolean {
        return false
    }

    override fun onViewDestroyed() {

    }

    override fun onScreenStopped() {

    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        if (requireActivity() is MainActivity) {
            mainActivity = requireActivity() as MainActivity
        }

        // API 33 and later use the typed getSerializable overload, and older versions cast the
        // untyped result. A missing argument yields null.
        offerState.value = if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) getArguments()?.getSerializable(
            ARG_OFFER, OfferPost::class.java) else getArguments()?.getSerializable(ARG_OFFER) as OfferPost?
        offerId = getArguments()?.getString(ARG_OFFER_ID, "")
        return ComposeView(requireContext()).apply {
            setContent {
                GameDetailPage(
                    post = offerState.value,
                    onBackClick = { requireActivity().onBackPressed() },
                    onOfferAction = { offer, isVideo ->
                        FirebaseAnalytics.getInstance(requireContext()).logEvent(if (isVideo) "Offer_select_play_game" else "Offer_select_game", Bundle())
                             viewModel.viewModelScope.launch {
                                // Each emission decides between the verification screen and
                                // opening the offer.
                                viewModel.verificationFlow.collect {
                                    // The branches start activities and read resources, so they
                                    // run on the main thread.
                                    withContext(Dispatchers.Main){
                                        if (it.requiresVerification) {
                                            val intent = Intent(requireActivity(), OtpVerificationActivity::class.java)
                                            // Flags the OTP screen as opened from game details.
                                            intent.putExtra("COMING_FROM_GAME_DETAILS", true)
                                            startActivity(intent)
                                        } else {
                                            InboxDollarsApplication.instance.trackEvent(getString(R.string.offer_url_clicked_analytics))
                                            AnalyticsEvents.logOfferSelect(FirebaseAnalytics.getInstance(requireContext()))
                                            AnalyticsTracker.logEvent2(requireActivity().applicationContext, "offer_start")
                                            // With a null offer, the URI is parsed from an empty
                                            // string.
                                            requireActivity().startActivity(
                                                Intent(
                                                    Intent.ACTION_VIEW,
                                                    Uri.parse(offerState.value?.let { buildOfferUrl(it) } ?: "")
                                                )
                                            )
                                        }
                                    }
                                }
                            }
                    }
                )
            }
        }
    }

    override fun onPause() {
        super.onPause()
        lifecycleState.value = "PAUSE"

    }

    override fun onResume() {
        super.onResume()
        lifecycleState.value="RESUME"

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Fragments made by newInstance have an empty id here, so they skip the network load.
        offerId?.let {
            if(it.isNotEmpty()) {
                offerId?.let {
                    viewModel.loadOffer(it)
                }
            }
        }
        // Bound to the view lifecycle, so the observer goes away with the view. Non-success
        // results are ignored and leave the current offer shown.
        viewModel.fetchedOffer.observe(viewLifecycleOwner) {
            when (it) {
                is Resource2.Success -> {
                    offerState.value = it.data
                }
                else -> {}
            }
        }
    }

        companion object {
            /**
             * Passes the whole offer, so the page renders at once without a fetch.
             */
            fun newInstance(offer: OfferPost): GameDetailFragment {
                val fragment = GameDetailFragment()
                fragment.arguments = bundleOf(ARG_OFFER to offer)
                return fragment
            }

            /**
             * Passes only the id, so the page shows a null offer until loadOffer succeeds.
             */
            fun newInstanceWithId(offerId: String): GameDetailFragment {
                val fragment = GameDetailFragment()
                fragment.arguments = bundleOf(ARG_OFFER_ID to offerId)
                return fragment
            }

            const val ARG_OFFER_ID = "offerId"
            const val ARG_OFFER = "offer"
        }
}
