/*
 * Promo dialog describing Playtime, built from a custom layout. refresh shows the dialog on
 * whichever activity the application reports as current, but only if that activity is still alive.
 * The message text has a configured phrase made bold. The close button dismisses the dialog, and
 * the learn-more button routes to the Playtime navigation path.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.lanletix.android.inboxdollars.R;
import com.lanletix.android.inboxdollars.application.InboxDollarsApplication;
import com.lanletix.android.inboxdollars.ui.activities.BaseActivity;

/**
 * Promo dialog with information about Playtime.
 */
public class PlaytimePromoDialog extends WeakCallbackHolder2 {
    /**
     * The same tag is used when showing the dialog and is returned from getDialogTag.
     */
    public static final String TAG = "ug1";

    /**
     * Create new instance from this class
     * @param args Bundle arguments for the dialog
     * @return Playtime promo dialog instance
     */
    public static PlaytimePromoDialog newInstance(final Bundle args) {
        final PlaytimePromoDialog mystProductPromoDialog = new PlaytimePromoDialog();
        mystProductPromoDialog.setArguments(args);
        return mystProductPromoDialog;
    }

    private boolean isActivityAlive(Activity activity) {
        // The null check comes first, so a missing current activity is treated as not alive
        // without any further calls.
        return null != activity && !activity.isFinishing() && !activity.isDestroyed();
    }

    @Override
    public int getTitleResId() {
        return 70;
    }

    @Override
    public int getMenuResId() {
        return 1;
    }

    @Override
    public void attachTo(BaseActivity activity, BaseFragment baseFragment) {
        // Do nothing here
    }

    /**
     * Shows the message dialog
     */
    @Override
    public void refresh() {
        // The base refresh runs before the dialog is shown.
        super.refresh();
        // Get currently active activity
        final Activity currentActivity = InboxDollarsApplication.instance.getCurrentActivity();
        // Check if activity is alive
        if (isActivityAlive(currentActivity)) {
            // Assumes the current activity is a FragmentActivity; any other Activity type throws
            // ClassCastException.
            show(((FragmentActivity) currentActivity).getSupportFragmentManager(), TAG);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Dialog dialog = super.onCreateDialog(savedInstanceState);
        // The title feature must be removed before content is added. The transparent background
        // lets the custom layout's own background show through.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(
                new ColorDrawable(Color.TRANSPARENT));
        return dialog;
    }

    @Override
    public String getDialogTag() {
        return TAG;
    }

    @Override
    public boolean useCustomView() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_playtime_promo;
    }

    @Override
    public void bindCustomView(final View view, final AlertDialog.Builder builder) {
        final TextView txtMessage = view.findViewById(R.id.txt_message);

        final String message = getString(R.string.message_playtime_promo);
        final String toHighlight = getString(R.string.highlight_playtime_promo);
        final SpannableString spannableString = new SpannableString(message);
        // Only the first occurrence is found. For a message "Earn with Playtime today" and
        // highlight "Playtime", start is 10 and end is 18.
        final int start = message.indexOf(toHighlight);
        final int end = start + toHighlight.length();

        // If the highlight text is absent, start is -1 and no span is set, so the plain message is
        // shown.
        if (start > -1) {
            // With INCLUSIVE_EXCLUSIVE, text inserted at the start of the range becomes bold and
            // text inserted at its end does not.
            spannableString.setSpan(
                    new StyleSpan(Typeface.BOLD),
                    start,
                    end,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            );
        }

        txtMessage.setText(spannableString);

        view.findViewById(R.id.btn_close).setOnClickListener(this::onCloseClicked);
        // The lambda passes the dialog's root view so that navigation uses that view's context.
        view.findViewById(R.id.btn_learn_more).setOnClickListener(v -> onLearnMoreClicked(view, v));
    }

    @Override
    public void buildDefaultDialog(AlertDialog.Builder builder) {
        // Do nothing here
    }

    public void onCloseClicked(View v) {
        dismiss();
    }

    public static void onLearnMoreClicked(View view, View ignored) {
        // Routes to the Playtime path, using the application preferences and a PreferenceFlags
        // built with three true values.
        DeepLinkRouter.navigateWithState(view.getContext(), InboxDollarsApplication.instance.getPreferences(),
                NavigationPath.Playtime.getPath(), new PreferenceFlags(true, true, true));
    }
}
