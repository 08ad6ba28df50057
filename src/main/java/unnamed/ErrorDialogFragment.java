/*
 * Shows an error dialog with OK and Retry for callers that need a network connection, and gathers
 * their RetryCallbacks. showErrorDialogWithMessage calls onCancel at once when the device is
 * connected; otherwise it adds the callback to the dialog the FragmentManager already holds under
 * TAG, or creates and shows one. OK calls onConfirm on every queued callback; Retry calls onCancel
 * on each if the connection is back, or else removes this dialog and queues each callback again
 * into one new dialog.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import androidx.annotation.StringRes;
import androidx.fragment.app.FragmentManager;

import com.heapanalytics.android.internal.HeapInternal;
import com.lanletix.android.inboxdollars.R;
import com.lanletix.android.inboxdollars.application.InboxDollarsApplication;

import java.util.ArrayList;
import java.util.Collection;
import java.util.concurrent.ConcurrentLinkedQueue;

public class ErrorDialogFragment extends BaseAlertDialogFragment implements DialogInterface.OnClickListener {

    public static final String TAG = "n61";

    /**
     * A concurrent queue; both loops in onClick iterate over an ArrayList copy of it.
     */
    public Collection<RetryCallback> pendingCallbacks = new ConcurrentLinkedQueue<>();
    public @StringRes int messageResId = R.string.no_internet_connection_;

    public static void showErrorDialog(final FragmentManager fm, RetryCallback callback) {
        showErrorDialogWithMessage(fm, callback, R.string.no_internet_connection_);
    }

    /**
     * A null callback returns at once. A later call that finds the dialog under TAG replaces its
     * message, so the last message set is the one shown.
     */
    public static void showErrorDialogWithMessage(final FragmentManager fm, RetryCallback callback, @StringRes int messageResId) {
        if (callback == null) {
            return;
        }

        if (ConnectivityUtils.isConnected(InboxDollarsApplication.appContext)) {
            // connected to internet - execute callbacks
            callback.onCancel();
        } else {
            ErrorDialogFragment dialogFragment = (ErrorDialogFragment) fm.findFragmentByTag(TAG);
            if (dialogFragment == null) {
                dialogFragment = new ErrorDialogFragment();
                dialogFragment.setMessageResId(messageResId);
                dialogFragment.pendingCallbacks.add(callback);
                // Any exception from show is swallowed, leaving the callback queued in a dialog
                // that is not displayed.
                try {
                    dialogFragment.show(fm, TAG);
                } catch (Exception e) {
                }
            } else {
                dialogFragment.setMessageResId(messageResId);
                dialogFragment.pendingCallbacks.add(callback);
            }
        }
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        HeapInternal.capture_android_content_DialogInterface_OnClickListener_onClick(dialog, which);
        // Every button other than the negative one, including the positive OK, reaches default.
        switch (which) {
            default:
                for (RetryCallback callback : new ArrayList<>(pendingCallbacks)) {
                    callback.onConfirm();
                }
                break;
            case DialogInterface.BUTTON_NEGATIVE:
                boolean isConnected = ConnectivityUtils.isConnected(InboxDollarsApplication.appContext);
                FragmentManager fm = getFragmentManager();
                if (!isConnected) {
                    // Remove this closing dialog at once so that a fresh one is shown under TAG.
                    fm.beginTransaction().remove(this).commitNowAllowingStateLoss();
                }
                // Example with two callbacks while still offline: the first call finds no dialog
                // under TAG and creates one, executePendingTransactions adds it, and the second
                // call finds it and joins its queue.
                for (RetryCallback callback : new ArrayList<>(pendingCallbacks)) {
                    if (isConnected) {
                        callback.onCancel();
                    } else {
                        showErrorDialogWithMessage(fm, callback, messageResId);
                        // Adds the new dialog at once, so the next callback finds it under TAG.
                        fm.executePendingTransactions();
                    }
                }
                break;
        }
    }

    @Override
    public String getDialogTag() {
        return TAG;
    }

    @Override
    public boolean useCustomView() {
        return false;
    }

    @Override
    public int getLayoutId2() {
        return 0;
    }

    @Override
    public void bindCustomView(View v, AlertDialog.Builder builder) {

    }

    @Override
    public void buildDefaultDialog(AlertDialog.Builder builder) {
        builder.setTitle(R.string.error);
        builder.setMessage(messageResId);
        builder.setPositiveButton(R.string.ok, this);
        builder.setNegativeButton(R.string.retry, this);
    }

    public int getMessageResId() {
        return messageResId;
    }

    public void setMessageResId(@StringRes int messageResId) {
        this.messageResId = messageResId;
    }

    public interface RetryCallback {

        void onConfirm();

        void onCancel();
    }
}
