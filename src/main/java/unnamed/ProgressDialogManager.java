/*
 * Uses a shared singleton to show at most one non-cancelable MessageDialogFragment at a time, and
 * relays its button click once to the caller's listener. showProgress stores the listener and a
 * weak reference to the dialog. onButtonClick forwards the click and then clears both, so a later
 * showProgress can open a new dialog.
 */
package unnamed;

import android.os.Bundle;

import androidx.annotation.StringRes;
import androidx.fragment.app.FragmentActivity;

import java.lang.ref.WeakReference;

public class ProgressDialogManager implements MessageDialogFragment.OnDialogButtonListener {
    public MessageDialogFragment.OnDialogButtonListener callback;
    public WeakReference<MessageDialogFragment> dialogRef;
    public static ProgressDialogManager instance = new ProgressDialogManager();

    public static ProgressDialogManager getInstance() {
        return instance;
    }

    @Override
    public void onButtonClick(int which) {
        if (callback != null) {
            callback.onButtonClick(which);
        }
        callback = null;
        dialogRef = null;
    }

    public void showProgress(FragmentActivity activity, @StringRes int message,
                             MessageDialogFragment.OnDialogButtonListener callback) {
        // A call made while the earlier dialog is still referenced shows nothing, and the listener
        // from that call is not stored. The weak reference lets a dialog that has been
        // garbage-collected count as gone.
        if (dialogRef == null || dialogRef.get() == null) {
            Bundle arguments = new Bundle();
            arguments.putString("dialog_message", activity.getString(message));
            MessageDialogFragment dialog = MessageDialogFragment.newInstance(arguments, this);
            // Not cancelable, so the dialog cannot be dismissed by back or an outside touch.
            dialog.setCancelable(false);
            dialog.show(activity.getSupportFragmentManager(),
                    MessageDialogFragment.TAG);
            this.callback = callback;
            dialogRef = new WeakReference<>(dialog);
        }
    }
}
