/*
 * Shows a custom-view dialog congratulating the user on a daily reward. Callers build it with
 * newInstance, passing a Bundle that holds the reward in cents under getRewardKey(). onCreateView
 * inflates the data binding that bindCustomView later fills. The amount is formatted as dollars,
 * placed into a string resource and coloured green, and tapping the icon dismisses the dialog.
 * onCreateDialog removes the title and makes the window background transparent. refresh shows the
 * dialog again on the application's current activity, but only while that activity is neither
 * finishing nor destroyed.
 */
package unnamed

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.style.ForegroundColorSpan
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

class DailyCongratulationDialog : WeakCallbackHolder2()
{
    companion object
    {
        private val TAG = DailyCongratulationDialog::class.java.simpleName
        private val REWARD_KEY = "reward"

        fun getRewardKey(): String
        {
            return REWARD_KEY
        }

        fun newInstance(args: Bundle?): DailyCongratulationDialog
        {
            val dialog = DailyCongratulationDialog()
            dialog.arguments = args

            return dialog
        }

        fun getTag() = TAG
    }

    /**
     * Assigned in onCreateView; any read before that, such as a bindCustomView call that comes
     * first, throws UninitializedPropertyAccessException.
     */
    lateinit var binding: DialogDailyListCongratulationBinding

    override fun getDialogTag(): String? =
        TAG
    override fun useCustomView(): Boolean =
        true
    override fun getLayoutId2(): Int =
        R.layout.dialog_daily_list_congratulation

    override fun attachTo(foregroundActivity: BaseActivity, foregroundFragment: BaseFragment)
    {
    }

    override fun getTitleResId(): Int =
        90
    override fun getMenuResId(): Int =
        1

    override fun bindCustomView(view: View, builder: AlertDialog.Builder)
    {
        binding.iconImage.setOnClickListener { view1 ->
            run {
                dismiss()
            }
        }

        // The reward argument is given in cents
        val rewardAmount =  (arguments?.getInt(REWARD_KEY) ?: 0) / 100f
        // Null arguments fall back to 0 cents. The division is by a Float, so 1250 cents becomes
        // 12.5f, which formats as "$12.50".
        val stringRewardAmount = "$%.2f".format(rewardAmount)

        val message = getString(R.string.daily_list_completion_message, stringRewardAmount) as String
        // The formatted amount is passed both into the message and as the text to span, so the two
        // must stay identical for the green colour to land on the amount.
        val spannableMessage = message.applySpan(ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.green)), stringRewardAmount)

        binding.titleText.text = spannableMessage
    }

    override fun buildDefaultDialog(dialogBuilder: AlertDialog.Builder)
    {
        // No Custom
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog
    {
        val dialog = super.onCreateDialog(savedInstanceState)

        // Applied to the dialog the superclass built, before it is returned. The custom layout
        // then has no title bar, and the transparent background shows only the layout's own shape.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        return dialog
    }

    override fun refresh()
    {
        super.refresh()

        val app = InboxDollarsApplication.instance
        val activity: Activity? = app.currentActivity

        // The dialog is shown only when there is a current activity that is not finishing or
        // destroyed; the cast requires that activity to be a FragmentActivity.
        if (isActivityAlive(activity))
        {
            show((activity as FragmentActivity).supportFragmentManager, TAG)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View
    {
        // attachToRoot is false, so the root is returned here for the fragment to display rather
        // than being added to container.
        binding = DataBindingUtil.inflate(inflater, layoutId2, container, false)

        return binding.root
    }

    fun isActivityAlive(activity: Activity?): Boolean
    {
        return activity != null && !activity.isFinishing && !activity.isDestroyed
    }
}
