/*
 * Shows a progress dialog with a custom layout whose tv_message text comes from the
 * "dialog_message" argument. newInstance stores the caller's Bundle as arguments and
 * bindCustomView reads it back, so the fragment must be created with that Bundle. The fragment
 * registers with the BusProvider bus in onCreate and unregisters in onDismiss, ignoring any
 * exception from either call.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.heapanalytics.android.internal.HeapInternal;
import com.lanletix.android.inboxdollars.R;

public class ProgressDialogFragment extends BaseAlertDialogFragment {

    public static final String TAG = "wk1";

    public static BaseAlertDialogFragment newInstance(Bundle di) {
        ProgressDialogFragment cdf = new ProgressDialogFragment();
        cdf.setArguments(di);
        return cdf;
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
    public int getLayoutId2() {
        return R.layout.fragment_progress_dialog;
    }

    /**
     * Adds nothing to the builder; no title, message or buttons are set here.
     */
    @Override
    public void buildDefaultDialog(AlertDialog.Builder builder) {
    }

    @Override
    public void bindCustomView(View rootView, AlertDialog.Builder builder) {
        TextView tvMessage = rootView.findViewById(R.id.tv_message);
        // Passes the "dialog_message" string to HeapInternal's setText hook for tv_message;
        // getArguments() is non-null only when arguments were set, as newInstance does.
        HeapInternal.suppress_android_widget_TextView_setText(tvMessage,
                getArguments().getString("dialog_message"));
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        try {
            BusProvider.getInstance().register(this);
        } catch (Exception e) { }
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        super.onDismiss(dialogInterface);
        try {
            BusProvider.getInstance().unregister(this);
        } catch (Exception e) { }
    }

    @Override
    public void onResume() {
        super.onResume();

        getDialog();
    }
}
