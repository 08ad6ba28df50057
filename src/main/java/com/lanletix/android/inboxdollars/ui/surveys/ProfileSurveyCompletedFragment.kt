/*
 * Shows the screen that follows a finished profile survey: a completion message with the prize
 * amount, and up to three follow-up offers. initViews builds the SurveyOffersViewModel, composes
 * the message from stored preferences and sets up the list adapter. It then subscribes to the view
 * model's LiveData and asks it to load offers for the survey id in the arguments. Each loaded
 * batch replaces the contents of the offers list behind the adapter. Tapping a row fetches that
 * offer through GameViewModel on the IO dispatcher, then, on the main thread, opens either a game
 * detail or an offer detail screen through the bus.
 */
package com.lanletix.android.inboxdollars.ui.surveys

import android.os.Bundle
import android.view.MenuItem
import android.widget.AdapterView
import android.widget.ListView
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.viewModelScope
import butterknife.Bind
import com.lanletix.android.inboxdollars.R
import com.lanletix.android.inboxdollars.application.InboxDollarsApplication
import com.lanletix.android.inboxdollars.models.OffersList
import com.lanletix.android.inboxdollars.networking.events.ErrorEvent
import com.lanletix.android.inboxdollars.networking.teltelin.models.Offer
import com.lanletix.android.inboxdollars.ui.activities.BaseActivity
import com.lanletix.android.inboxdollars.ui.offers.OfferDetailsFragment
import com.lanletix.android.inboxdollars.viewmodel.GameViewModel
import com.squareup.otto.Subscribe
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.BusProvider
import unnamed.GameDetailFragment
import unnamed.HiltFragmentBase
import unnamed.MessageDialogFragment
import unnamed.OffersListAdapter
import unnamed.Resource2

@AndroidEntryPoint
class ProfileSurveyCompletedFragment : HiltFragmentBase() {
    @JvmField
    @Bind(R.id.lv_survey_offers)
    var lvSurveyOffers: ListView? = null

    @JvmField
    @Bind(R.id.tv_completed_survey)
    var tvCompletedSurvey: TextView? = null
    /**
     * Handed to the adapter in initViews and refilled in place by onOffersLoaded, which then calls
     * notifyDataSetChanged.
     */
    private val offers: MutableList<Offer> = mutableListOf()
    private var offersAdapter: OffersListAdapter? = null
    private var surveyViewModel: SurveyOffersViewModel? = null
    private val gameViewModel: GameViewModel by viewModels<GameViewModel>()

    /**
     * Passed to SurveyOffersFactory in initViews to select which offers the view model loads.
     */
    override fun getSurveyType(): Int {
        return 1
    }

    override fun initViews() {
        // The fragment must be attached to a BaseActivity here, because the cast throws for a null
        // or different activity.
        surveyViewModel = ViewModelProviders.of(
                this,
                SurveyOffersViewModel
                        .SurveyOffersFactory(activity as BaseActivity, getSurveyType())
        )
                .get(SurveyOffersViewModel::class.java)

        activity?.let {
            if ((activity as BaseActivity).supportActionBar != null) {
                (activity as BaseActivity).supportActionBar!!.setDisplayHomeAsUpEnabled(false)
            }
        }

        var completionMessage: String
        val surveyName = appPreferences.getString(
            "SURVEY_NAME",
            getString(R.string.profile_surveys_name)
        )
        // When the stored SURVEY_NAME differs from the stored gpsTitle, the message uses
        // SURVEY_EARNING_AMOUNT (default "$0.50"). Otherwise it uses the GPS header with
        // PREF_KEY_GPS_PRIZE_AMOUNT (default "$5.00"). Each lookup falls back to a string resource
        // when the key is missing.
        if (surveyName != appPreferences.getString(
                "gpsTitle",
                getString(R.string.title_general_profile_survey)
            )
        ) {
            var prizeAmount =
                appPreferences.getString("SURVEY_EARNING_AMOUNT", "$0.50")!!
            // Adds a leading dollar sign when it is missing, so a stored "1.25" becomes "$1.25"
            // and a stored "$1.25" stays unchanged.
            if (!prizeAmount.startsWith("$")) {
                prizeAmount = "$$prizeAmount"
            }
            completionMessage = getString(
                R.string.profile_completion_header,
                surveyName,
                prizeAmount
            )
        } else {
            var prizeAmount = appPreferences.getString(
                "PREF_KEY_GPS_PRIZE_AMOUNT",
                "$5.00"
            )!!
            if (!prizeAmount.startsWith("$")) {
                prizeAmount = "$$prizeAmount"
            }
            completionMessage = getString(
                R.string.gps_completion_header, prizeAmount
            )
        }
        // The adapter and the list view must exist before observeViewModel, because onOffersLoaded
        // dereferences both with !! and LiveData can deliver a value as soon as an observer is
        // added.
        offersAdapter = OffersListAdapter(activity, R.layout.list_item_offer, offers)
        lvSurveyOffers!!.adapter = offersAdapter
        tvCompletedSurvey!!.text = completionMessage
        observeViewModel()
        // Missing arguments or a missing SURVEY_ID key both give survey id 0.
        val surveyId = (arguments?.getInt("SURVEY_ID", 0) ?: 0)
        surveyViewModel!!.loadOffers(surveyId)
        // This checks the preference key rather than the argument. It records that a survey was
        // completed and then drops the stored id, so a later visit without a new SURVEY_ID leaves
        // completed_survey untouched.
        if (appPreferences.contains("SURVEY_ID")) {
            appPreferences.edit().putBoolean("completed_survey", true).apply()
            appPreferences.edit().remove("SURVEY_ID").apply()
        }
    }

    override fun getTitleText(): String {
        return InboxDollarsApplication.appContext
                .getString(R.string.profile_survey_completed)
    }

    override fun refreshData() {}

    override fun onToolbarItemSelected(item: MenuItem): Boolean {
        return false
    }

    private fun observeViewModel() {
        // Local non-null copy, so every observer below uses the view model created in initViews.
        val surveyViewModel = surveyViewModel!!

        surveyViewModel.bonusAvailable.observe(this) {

        }
        surveyViewModel.errorMessage.observe(this) { message ->
            showErrorDialog(message)
        }
        // A true value shows the loading dialog. Any other value, including false, hides it.
        surveyViewModel.loading.observe(this) { loading ->
            if (loading == true) {
                showLoading()
            } else {
                hideLoading()
            }
        }
        // Every emission, including null, goes to onOffersLoaded.
        surveyViewModel.offers.observe(this) { list ->
            onOffersLoaded(list)
        }
    }

    /**
     * Does nothing when the fragment has no activity, so the message is silently dropped.
     */
    private fun showErrorDialog(message: String) {
        val activity = activity
        if (activity != null) {
            val args = Bundle()
            args.putString("dialog_message", message)
            MessageDialogFragment.newInstance(
                args,
                null
            )
                .show(activity.supportFragmentManager, MessageDialogFragment.TAG)
        }
    }

    /**
     * A null list, or a list with null offers, keeps the current rows, but the click listener is
     * still installed. A batch of 5 offers is cut to its first LIST_LIMIT entries, indices 0 to 2,
     * and a batch of 2 is kept whole.
     */
    fun onOffersLoaded(offers: OffersList?) {
        if (offers != null && offers.offers != null) {
            if (this.offers.isNotEmpty()) {
                this.offers.clear()
            }
            val items = offers.offers!!
            if (items.size > LIST_LIMIT) this.offers.addAll(items.subList(0, LIST_LIMIT))
            else this.offers.addAll(items)
            offersAdapter!!.notifyDataSetChanged()
        }
        // The row id supplied by the adapter, turned into a string, is used as the offer id for
        // fetchOffer.
        lvSurveyOffers!!.onItemClickListener =
            AdapterView.OnItemClickListener { _, _, _, id ->
                // get the offer.
                gameViewModel.viewModelScope.launch(Dispatchers.IO) {
                    when (val offerResource = gameViewModel.fetchOffer(id.toString())) {
                        is Resource2.Success -> {
                            val offer = offerResource.data
                            withContext(Dispatchers.Main) {
                                // An offer with more than one goal opens the game detail screen. A
                                // null offer, or one with zero, one or null goals, opens
                                // OfferDetailsFragment with the row id and the offer, which may be
                                // null.
                                if (offer != null && (offer.goals?.size ?: 0) > 1) {
                                    BusProvider.getInstance().showFragment(
                                        GameDetailFragment.newInstance(offer),
                                        false,
                                        true,
                                        true
                                    )
                                } else {
                                    val bundle = Bundle()
                                    bundle.putLong("offer_id", id)
                                    bundle.putSerializable("offer", offer)
                                    BusProvider.getInstance().showFragment(
                                        OfferDetailsFragment.newInstance(bundle),
                                        false,
                                        true,
                                        true
                                    )
                                }
                            }
                        }
                        is Resource2.Failure -> {
                            val messageRes = offerResource.error
                            withContext(Dispatchers.Main) {
                                // The fetch can finish after the fragment has been detached.
                                // getString needs an attached fragment, so the dialog is shown
                                // only while isAdded is true.
                                if (isAdded) {
                                    val message = getString(R.string.no_internet_connection_)
                                    showErrorDialog(message)
                                }
                            }
                        }
                        else -> {}
                    }
                }

            }
    }

    override fun getLogTag(): String {
        return TAG
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_profile_survey_complete
    }

    override fun getAnalyticsPage(): String {
        return getString(R.string.profile_survey_complete_analytics_page)
    }

    /**
     * The content of the event is ignored; any delivered ErrorEvent hides loading and leaves the
     * screen.
     */
    @Subscribe
    fun onErrorEvent(errorEvent: ErrorEvent?) {
        navigateBack()
    }

    private fun navigateBack() {
        hideLoading()
        // Going back through the activity pops this fragment the same way the system back button
        // does.
        activity?.onBackPressed()
    }

    companion object {
        val TAG = ProfileSurveyCompletedFragment::class.java.simpleName
        /**
         * Caps how many offers onOffersLoaded copies into the list.
         */
        private const val LIST_LIMIT = 3

        @JvmStatic
        fun newInstance(args: Bundle?): ProfileSurveyCompletedFragment {
            val fragment = ProfileSurveyCompletedFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
