/*
 * A list-style alert dialog fragment. newInstance stores the arguments Bundle and an item click
 * listener. buildDefaultDialog reads the "dialog_items" array and the "negative_button_text"
 * string from those arguments, shows the items wired to the listener, and adds a cancel button
 * only when negativeButtonShown is true. The custom-view hooks are switched off: no custom view,
 * no layout id and no dialog tag. show discards any exception raised while showing.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.lanletix.android.inboxdollars.R;

public class BaseDialogFragmentImpl extends BaseAlertDialogFragment {
    public static final String TAG = "ih";
    public boolean negativeButtonShown = false;
    public DialogInterface.OnClickListener itemClickListener;

    public interface ItemSelectedListener {
        void onItemSelected(int itemPosition);
    }

    /**
     * Set the arguments here, before the dialog is built, because buildDefaultDialog reads them;
     * the listener receives each item tap.
     */
    public static BaseDialogFragmentImpl newInstance(Bundle arguments, DialogInterface.OnClickListener popUpDialogClickListener) {
        BaseDialogFragmentImpl fragment = new BaseDialogFragmentImpl();
        fragment.setArguments(arguments);
        fragment.setClickListener(popUpDialogClickListener);
        return fragment;
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // Any exception from super.show is caught and dropped, so a failed show leaves no dialog
        // and reports nothing.
        try {
            super.show(manager, tag);
        } catch (Exception e) {
            // Do nothing
        }
    }

    @Override
    public String getDialogTag() {
        return null;
    }

    @Override
    public void bindCustomView(View v, AlertDialog.Builder builder) {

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
    public void buildDefaultDialog(AlertDialog.Builder builder) {
        // Used when there are no arguments at all, or when the arguments lack the
        // "negative_button_text" key.
        String negativeButtonText = getString(R.string.cancel);
        String[] arr = null;
        if (getArguments() != null) {
            negativeButtonText = getArguments().getString("negative_button_text", getString(R.string.cancel));
            arr = getArguments().getStringArray("dialog_items");
        }
        // Without a "dialog_items" array the dialog has no list rows.
        if (arr != null) {
            builder.setItems(arr, itemClickListener);
        }
        // Off by default. Call setNegativeButtonShown(true) before the dialog is built to get the
        // button.
        if (negativeButtonShown) {
            // The null listener means a press only dismisses the dialog.
            builder.setNegativeButton(negativeButtonText, null);
        }
    }

    public void setNegativeButtonShown(boolean shown) {
        negativeButtonShown = shown;
    }

    public final void setClickListener(DialogInterface.OnClickListener listener) {
        this.itemClickListener = listener;
    }
}
