/*
 * Shows an untitled dialog with a transparent background that congratulates the user on a daily
 * goal. It is built from a bundle that holds the reward in cents, the streak count, and progress
 * against a total. newInstance attaches that bundle, and refresh shows the dialog over the
 * application's current activity if that activity is still alive. onCreateView inflates the
 * binding. bindCustomView reads the bundle, makes both close controls dismiss the dialog, and
 * fills the title and progress view; each view step is skipped while binding is null.
 */
package unnamed

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity

import com.lanletix.android.inboxdollars.R
import com.lanletix.android.inboxdollars.application.InboxDollarsApplication
import com.lanletix.android.inboxdollars.ui.activities.BaseActivity
import com.lanletix.android.inboxdollars.ui.views.dailyprogress.DailyProgressView

class StreakCongratulationDialog : WeakCallbackHolder2() {

    companion object {
        /**
         * Used as the fragment-manager tag in refresh and as the dialog tag.
         */
        val TAG = StreakCongratulationDialog::class.java.simpleName

        /**
         * These bundle keys are read in bindCustomView. A missing key or missing arguments read as
         * 0.
         */
        val REWARD_KEY = "reward"
        val STREAK_KEY = "streak"
        val PROGRESS_KEY = "progress"
        val TOTAL_KEY = "total"
        fun newInstance(args: Bundle?): StreakCongratulationDialog {
            val dialog = StreakCongratulationDialog()
            dialog.arguments = args
            return dialog
        }
    }


    private var binding: StreakCongratulationDialogBinding? = null
    /**
     * Null counts as not alive, as does an activity that is finishing or destroyed.
     */
    private fun isActivityAlive(activity: Activity?): Boolean {
        return activity != null && !activity.isFinishing && !activity.isDestroyed
    }

    override fun attachTo(foregroundActivity: BaseActivity, foregroundFragment: BaseFragment) {
    }

    override fun getTitleResId(): Int = 80
    override fun getMenuResId(): Int = 1

    override fun refresh() {
        super.refresh()
        val activity: Activity? = InboxDollarsApplication.instance.currentActivity
        // The cast assumes the current activity is a FragmentActivity; any other type throws
        // ClassCastException.
        if (isActivityAlive(activity)) show((activity as FragmentActivity).supportFragmentManager, TAG)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog: Dialog = super.onCreateDialog(savedInstanceState)

        // Window features must be requested before content is added to the window.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The view is not attached to the container here, because the returned root is attached by
        // the fragment.
        binding = DataBindingUtil.inflate(inflater, layoutId, container, false)
        return binding!!.root
    }

    override fun getDialogTag(): String = TAG

    override fun getLayoutId(): Int = R.layout.dialog_streak_congratulation
    override fun useCustomView(): Boolean = true
    override fun bindCustomView(view: View, builder: AlertDialog.Builder) {
        binding?.closeImage?.setOnClickListener { dismiss() }
        binding?.actionButton?.setOnClickListener { dismiss() }
        // Reward is stored in cents
        val rewardAmount: Float = (arguments?.getInt(REWARD_KEY) ?: 0).toFloat() / 100
        val rewardText: String = String.format("$%.2f", rewardAmount)
        // The reward text is coloured green and enlarged 1.5 times where it appears in the
        // message.
        binding?.titleText?.text = getString(R.string.daily_goal_completion_message, rewardText)
            .applySpan(ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.green)), rewardText)
            .applySpan(RelativeSizeSpan(1.5f), rewardText)
        binding?.progressView?.setSize(DailyProgressView.ProgressStyle.Size2.MEDIUM)
        // The streak label is HTML-formatted text, and progress and total default to 0 when
        // missing.
        binding?.progressView?.setProgress(
            getString(R.string.text_activity_current_streak, arguments?.getInt(STREAK_KEY) ?: 0).fromHtml(),
            arguments?.getInt(PROGRESS_KEY) ?: 0,
            arguments?.getInt(TOTAL_KEY) ?: 0,
        )
        // The total and bottom labels are set to empty text, and then invalidate requests a
        // redraw.
        binding?.progressView?.setTotal("")
        binding?.progressView?.setBottom("")
        binding?.progressView?.invalidate()
    }

    override fun configureDialog(dialogBuilder: AlertDialog.Builder) {
    }

}
