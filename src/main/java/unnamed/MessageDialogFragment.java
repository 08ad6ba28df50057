/*
 * Alert dialog fragment that takes its title, message and button labels from the argument bundle,
 * falling back to string resources, and reports button clicks to an optional listener. newInstance
 * and showErrorDialog set the arguments and listener before the dialog is built. The negative
 * button appears only if setNegativeButtonEnabled(true) was called before buildDefaultDialog runs.
 * show swallows any exception, so a failed show leaves no dialog and raises no error.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.heapanalytics.android.internal.HeapInternal;
import com.lanletix.android.inboxdollars.R;

public class MessageDialogFragment extends BaseAlertDialogFragment {

    public static final String TAG;

    static {
        TAG = "jh";
    }

    public OnDialogButtonListener listener;

    public boolean negativeButtonEnabled = false;

    /**
     * Static accessor for the listener field; returns null when none was set.
     */
    public static OnDialogButtonListener getListener(MessageDialogFragment messageDialogFragment) {
        return messageDialogFragment.listener;
    }

    public static MessageDialogFragment newInstance(Bundle args, OnDialogButtonListener listener) {
        MessageDialogFragment fragment = new MessageDialogFragment();
        fragment.setArguments(args);
        fragment.setListener(listener);
        return fragment;
    }

    /**
     * Passes a null listener, so the positive button only closes the dialog, and the negative
     * button stays off.
     */
    public static void showErrorDialog(FragmentActivity activity, String title, String message) {
        MessageDialogFragment messageDialogFragment;
        Bundle arguments = new Bundle();
        arguments.putString("dialog_message", message);
        arguments.putString("dialog_title", title);
        messageDialogFragment = newInstance(arguments, null);
        messageDialogFragment.show(activity.getSupportFragmentManager(), TAG);
    }

    @Override
    public void buildDefaultDialog(AlertDialog.Builder builder) {
        String title = getString(R.string.error);
        String message = getString(R.string.server_error);
        String positiveButtonText = getString(R.string.ok);
        String negativeButtonText = getString(R.string.cancel);

        // Without arguments the resource defaults above are used. With arguments, each absent key
        // falls back to the same resource; for example, a bundle holding only dialog_message keeps
        // the error title and the ok and cancel labels.
        if (getArguments() != null) {
            title = getArguments().getString("dialog_title", getString(R.string.error));
            message = getArguments().getString("dialog_message", getString(R.string.server_error));
            positiveButtonText = getArguments().getString("positive_button_text", getString(R.string.ok));
            negativeButtonText = getArguments().getString("negative_button_text", getString(R.string.cancel));
        }

        builder.setTitle(title);
        builder.setMessage(message);
        builder.setPositiveButton(positiveButtonText, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                HeapInternal.capture_android_content_DialogInterface_OnClickListener_onClick(dialog, which);
                // which is the button constant, DialogInterface.BUTTON_POSITIVE here, so one
                // listener can tell the two buttons apart.
                if (listener != null) {
                    listener.onButtonClick(which);
                }
            }
        });

        // Read while the builder is being filled, so enabling it after buildDefaultDialog has run
        // does not add the button to that builder.
        if (negativeButtonEnabled) {
            builder.setNegativeButton(negativeButtonText, new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    HeapInternal.capture_android_content_DialogInterface_OnClickListener_onClick(dialog, which);
                    if (listener != null) {
                        listener.onButtonClick(which);
                    }
                }
            });

        }
    }

    @Override
    public void bindCustomView(View customView, AlertDialog.Builder builder) {
    }

    @Override
    public String getDialogTag() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public boolean useCustomView() {
        // Paired with layout id 0 and the empty bindCustomView: this dialog supplies no custom
        // layout.
        return false;
    }

    public final void setListener(OnDialogButtonListener listener) {
        this.listener = listener;
    }

    public void setNegativeButtonEnabled(boolean negativeButtonEnabled) {
        this.negativeButtonEnabled = negativeButtonEnabled;
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // Exceptions from showing are dropped, such as the IllegalStateException raised once the
        // activity's state is saved.
        try {
            super.show(manager, tag);
        } catch (Exception e) {
            // ignore
        }
    }

    public interface OnDialogButtonListener {
        void onButtonClick(int id);
    }
}
