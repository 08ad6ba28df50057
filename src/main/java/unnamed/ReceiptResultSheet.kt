/*
 * Shows the outcome of an uploaded receipt in a sheet built from the UploadReceiptResponse passed
 * to the constructor. initViews creates the analytics instance and the four offer adapters, then
 * setupViews attaches them, wires the buttons and calls updateContent, which picks a header style
 * and fills the offer lists. Only the manual-review list gets a per-item action: it logs an event
 * and asks the view model to submit the offer. The result comes back through handleOtherState,
 * which restyles the tapped TextView. Closing, dismissing or scanning another receipt all return
 * to MainActivity.
 */
package unnamed

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import com.google.firebase.analytics.FirebaseAnalytics
import com.lanletix.android.inboxdollars.R
import com.lanletix.android.inboxdollars.networking.teltelin.models.receipts.InStoreOffer
import com.lanletix.android.inboxdollars.networking.teltelin.models.receipts.UploadReceiptResponse
import com.lanletix.android.inboxdollars.newBase.ViewState
import com.lanletix.android.inboxdollars.ui.activities.MainActivity
import com.lanletix.android.inboxdollars.ui.activities.WebViewActivity
import com.lanletix.android.inboxdollars.ui.receipts.result.ReceiptResultViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ReceiptResultSheet(private val result: UploadReceiptResponse) :
    HiltBaseFragment<ReceiptResultBinding, ReceiptResultViewModel>(R.layout.bottomsheet_receipt_result_success) {
    override val viewModel: ReceiptResultViewModel by viewModels()

    /**
     * Selects which analytics event each click handler logs.
     */
    enum class ResultState {
        HAPPY,
        ManualReview,
        Unhappy
    }

    /**
     * Must be assigned in initViews before any click handler runs, since every handler passes it
     * to AnalyticsEvents.
     */
    lateinit var fba: FirebaseAnalytics
    /**
     * A val set to Unhappy and not reassigned in this class, so each when on it sees that value.
     */
    private val state: ResultState = ResultState.Unhappy
    private lateinit var confirmedAdapter: InStoreOfferAdapter3
    private lateinit var pendingAwardsAdapter: InStoreOfferAdapter3
    private lateinit var manualReviewAdapter: InStoreOfferAdapter3
    private lateinit var pendingApprovalAdapter: InStoreOfferAdapter3

    /**
     * The adapters are created before setupViews because it attaches them and updateContent
     * submits lists to them; a lateinit adapter read before assignment throws.
     */
    override fun initViews() {
        fba = FirebaseAnalytics.getInstance(requireContext())
        confirmedAdapter = InStoreOfferAdapter3()
        pendingAwardsAdapter = InStoreOfferAdapter3()
        // Only this adapter takes the request-review flag and a callback, which receives the
        // tapped offer and the TextView that handleOtherState later restyles.
        manualReviewAdapter = InStoreOfferAdapter3(withRequestReview = true) { offer, textView ->
            onOfferClicked(offer, textView)
        }
        pendingApprovalAdapter = InStoreOfferAdapter3()
        setupViews()
    }

    private fun setupViews() = with(binding) {
        confirmedRecyclerView.adapter = confirmedAdapter
        pendingAwardsRecyclerView.adapter = pendingAwardsAdapter
        manualReviewRecyclerView.adapter = manualReviewAdapter
        pendingApprovalRecyclerView.adapter = pendingApprovalAdapter

        // Each click handler logs an event chosen by state before it navigates.
        ivResultIconClose.setOnClickListener { onCloseClick(it) }
        btnScanAnotherReceipt.setOnClickListener { onScanAnotherClick(it) }
        btnGetHelp.setOnClickListener { onHelpClick(it) }
        btnRecentActivity.setOnClickListener { onRecentActivityClick(it) }

        updateContent()
    }

    private fun onCloseClick(view: View?) {
        when (state) {
            ResultState.ManualReview -> AnalyticsEvents.logManualReviewClose(fba)
            else -> AnalyticsEvents.logScanResultClose(fba)
        }
        returnToMain()
    }

    /**
     * With FLAG_ACTIVITY_CLEAR_TOP, an existing MainActivity in the task is brought forward and
     * the activities above it are finished, not stacked.
     */
    private fun returnToMain() {
        startActivity(Intent(requireContext(), MainActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        })
    }

    private fun onScanAnotherClick(view: View?) {
        when (state) {
            ResultState.HAPPY -> AnalyticsEvents.logHappyResultScanAnother(fba)
            else -> AnalyticsEvents.logUnhappyResultScanAnother(fba)
        }
        returnToMain()
    }

    private fun onHelpClick(view: View?) {
        when (state) {
            ResultState.HAPPY -> AnalyticsEvents.logHappyResultHelp(fba)
            else -> AnalyticsEvents.logUnhappyResultHelp(fba)
        }
        // Opens WebViewActivity with the support-center title; the extras use the keys set in
        // launchWebView.
        launchWebView("https://help.rewards.example", getString(R.string.support_center))
    }

    private fun onRecentActivityClick(view: View?) {
        when (state) {
            ResultState.HAPPY -> AnalyticsEvents.logHappyResultRecentActivity(fba)
            else -> AnalyticsEvents.logUnhappyResultRecentActivity(fba)
        }
        launchWebView(
            RemoteConfig.getInstance().buildUrl(AppConfig.recentActivityUrl(), true),
            getString(R.string.recent_activity)
        )
    }

    private fun launchWebView(url: String, title: String) {
        startActivity(
            Intent(requireContext(), WebViewActivity::class.java)
                .putExtra("url", url)
                .putExtra("title_for_action_bar", title)
        )
    }

    @SuppressLint("SetTextI18n")
    private fun showInReviewState() = with(binding) {
        // The four cash-back views are made invisible, so they still take layout space and the
        // header keeps its height.
        totalCashBack.makeInvisible()
        cashBackTopTxt.makeInvisible()
        totalCashBackTxt.makeInvisible()
        cashBack.makeInvisible()
        title.show()

        ivResultIcon.setImageResource(R.drawable.in_review_icon)
        ivResultIcon.setColorFilter(
            ContextCompat.getColor(
                requireContext(), R.color.gray_5
            )
        )
        title.text = getString(R.string.in_review)
    }

    private fun showAttentionState() = with(binding) {
        // Only two cash-back views are hidden here; totalCashBackTxt and cashBack keep whatever
        // visibility they had before.
        totalCashBack.makeInvisible()
        cashBackTopTxt.makeInvisible()
        title.show()

        ivResultIcon.setImageResource(R.drawable.attention_icon)
        ivResultIcon.setColorFilter(
            ContextCompat.getColor(
                requireContext(), R.color.red
            )
        )

        title.text = getString(R.string.review_items)
    }

    private fun showErrorState() = with(binding) {
        totalCashBack.makeInvisible()
        cashBackTopTxt.makeInvisible()
        totalCashBackTxt.makeInvisible()
        cashBack.makeInvisible()

        ivResultIcon.setImageResource(R.drawable.attention_icon)
        ivResultIcon.setColorFilter(
            ContextCompat.getColor(
                requireContext(), R.color.red
            )
        )

        title.show()
        title.text = getString(R.string.uh_oh)
        // errorDesc is always shown, but its text is replaced only when the response carries a
        // non-empty message; otherwise the layout's own text remains.
        errorDesc.show()
        if (!result.message.isNullOrEmpty()) {
            errorDesc.text = result.message
        }
    }

    @SuppressLint("SetTextI18n")
    private fun showApprovedTotal() = with(binding) {
        title.hideView()
        cashBackTopTxt.show()
        totalCashBack.show()
        cashBack.show()
        ivResultIcon.setImageResource(R.drawable.checked_right_icon)
        ivResultIcon.setColorFilter(
            ContextCompat.getColor(
                requireContext(), R.color.green
            )
        )

        // A missing list counts as 0.0. For example, confirmed awards 1.50 and 2.25 plus a pending
        // award of 0.75 give a total of 4.5.
        val confirmedTotal =
            result.data?.confirmed?.offers?.sumOf { it.awardAmount } ?: 0.0
        val pendingTotal =
            result.data?.awardPending?.offers?.sumOf { it.awardAmount } ?: 0.0
        val total = confirmedTotal + pendingTotal

        // Formats to two decimals, so 4.5 becomes "$ 4.50"; both cash-back views show the same
        // sum.
        totalCashBack.text = "$ ${"%.2f".format(total)}"
        cashBack.text = "$ ${"%.2f".format(total)}"
    }

    private fun onOfferClicked(offer: InStoreOffer, textView: TextView) {
        // The when covers every ResultState value, so one event is logged per tap before the
        // submit.
        when (state) {
            ResultState.HAPPY -> AnalyticsEvents.logHappyResultRequestReview(fba)
            ResultState.ManualReview -> AnalyticsEvents.logManualReviewSubmit(fba)
            ResultState.Unhappy -> AnalyticsEvents.logUnhappyResultRequestReview(fba)
        }
        // handleOtherState later restyles the statusView carried by ScanState.OnManualReviewSuccess
        // and shows a toast.
        viewModel.submitOffer(offer, textView)
    }

    @SuppressLint("SetTextI18n")
    private fun showReceiptLists() {
        // Each of the four sections is hidden when its list is either null or empty. Otherwise its
        // title is the count followed by a singular or plural string: one offer uses the singular
        // string, and three give "3" plus the plural one.
        result.data?.confirmed?.offers?.let { confirmedOffers ->
            if (confirmedOffers.isEmpty()) {
                binding.clDealsConfirmed.hideView()
            } else {
                binding.dealsConfirmedTitle.text =
                    confirmedOffers.size.toString() + if (confirmedOffers.size > 1) getString(R.string.deals_confirmed) else getString(
                        R.string.deal_confirmed
                    )
                confirmedAdapter.submitList(confirmedOffers)
            }
        } ?: binding.clDealsConfirmed.hideView()


        result.data?.awardPending?.offers?.let { pendingOffers ->
            if (pendingOffers.isEmpty()) {
                binding.clDealsPendingAward.hideView()
            } else {
                binding.pendingAwardsTitle.text =
                    pendingOffers.size.toString() + if (pendingOffers.size > 1) getString(R.string.deals_pending_awards) else getString(
                        R.string.deal_pending_awards
                    )
                pendingAwardsAdapter.submitList(pendingOffers)
            }
        } ?: binding.clDealsPendingAward.hideView()

        result.data?.manualReview?.offers?.let { manualReviewOffers ->
            if (manualReviewOffers.isEmpty()) {
                binding.clManualReview.hideView()
            } else {
                binding.manualReviewTitle.text =
                    manualReviewOffers.size.toString() + if (manualReviewOffers.size > 1) getString(
                        R.string.items_need_your_attention
                    ) else getString(
                        R.string.item_need_your_attention
                    )
                manualReviewAdapter.submitList(manualReviewOffers)
            }
        } ?: binding.clManualReview.hideView()

        // The rejected list has no section here; it only affects the header chosen in
        // updateContent.
        result.data?.pending?.offers?.let { pendingOffers ->
            if (pendingOffers.isEmpty()) binding.clPendingApproval.hideView()
            else {
                binding.pendingApprovalTitle.text =
                    pendingOffers.size.toString() + if (pendingOffers.size > 1) getString(R.string.items_pending_approval) else getString(
                        R.string.item_pending_approval
                    )
                pendingApprovalAdapter.submitList(pendingOffers)
            }
        } ?: binding.clPendingApproval.hideView()
    }

    @SuppressLint("SetTextI18n")
    private fun updateContent() {
        // A null data object falls through to showErrorState, and the lists are still processed
        // afterwards. All of them hide because every lookup yields null.
        result.data?.let {
            when {
                // This branch applies when all four listed offer groups are null; rejected is not
                // checked here. It fills the lists itself and returns early, so the
                // showReceiptLists call at the end is not reached.
                it.manualReview?.offers == null && it.pending?.offers == null && it.confirmed?.offers == null && it.awardPending?.offers == null -> {
                    showErrorState()
                    showReceiptLists()
                    return
                }

                // With no confirmed offers, the first non-empty list in the order awardPending,
                // manualReview, pending, rejected picks the header. For example, an empty
                // awardPending and two manualReview offers give the attention state. If all of
                // them are empty, no header method runs and the layout's defaults stay.
                it.confirmed?.offers.isNullOrEmpty() -> {
                    when {
                        !it.awardPending?.offers.isNullOrEmpty() -> showApprovedTotal()
                        !it.manualReview?.offers.isNullOrEmpty() -> showAttentionState()
                        !it.pending?.offers.isNullOrEmpty() -> showInReviewState()
                        !it.rejected?.offers.isNullOrEmpty() -> showErrorState()
                    }
                }

                else -> showApprovedTotal()
            }
        } ?: showErrorState()
        // Runs for every path except the early return above, so section visibility always matches
        // the response.
        showReceiptLists()
    }

    /**
     * Dismissing the sheet by any means also starts MainActivity, the same way returnToMain does,
     * before the base class handles the dismissal.
     */
    override fun onDismiss(dialog: DialogInterface) {
        startActivity(Intent(requireContext(), MainActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        })
        super.onDismiss(dialog)
    }

    override fun handleOtherState(state: ViewState) {
        when (state) {
            is ScanState.OnManualReviewSuccess -> {
                // state.tv is the TextView passed through submitOffer. Removing its background and
                // graying its text marks that one item as in review without reloading the list.
                state.tv.text = getString(R.string.in_review)
                state.tv.background = null
                state.tv.setTextColor(
                    ContextCompat.getColor(
                        requireContext(), R.color.gray_7
                    )
                )
                showToast(
                    requireContext(), getString(R.string.manual_review_result)
                )
            }
        }
    }
}
