/*
 * Builds this fragment's AlertDialog in onCreateDialog. It either inflates a custom layout or runs
 * a plain builder setup, and leaves the content to overridable hooks. Each hook name forwards to
 * the next in a chain, so a subclass may override any link. The layout decision reaches
 * getLayoutId last, and its 0 selects the default path. A static helper walks a FragmentManager
 * tree and tries to dismiss every DialogFragment it finds.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.List;

public class BaseAlertDialogFragment extends DialogFragment {

    public static final String TITLE_KEY = "dialog_title";
    public static final String MESSAGE_KEY = "dialog_message";
    public static final String ITEMS_KEY = "dialog_items";
    public static final String POSITIVE_BUTTON_TEXT_KEY = "positive_button_text";
    public static final String NEGATIVE_BUTTON_TEXT_KEY = "negative_button_text";

    /**
     * Hooks. The subclasses were written against several versions of this class, so every name
     * they use has a default here and leads on to the other names of the same thing.
     */
    /** Get dialog tag */
    public String getDialogTag() { return getFragmentTag(); }
    /**
     * The default tag is the runtime class's simple name, so each subclass gets its own tag
     * without overriding anything; two instances of one class share it.
     */
    public String getFragmentTag() { return getClass().getSimpleName(); }

    /** Check if dialog should use custom layout: by default when a layout is given. */
    public boolean useCustomView() { return hasCustomView(); }
    /**
     * A layout id of 0 means no custom layout; a subclass that overrides getLayoutId2 directly
     * skips getLayoutId entirely.
     */
    public boolean hasCustomView() { return getLayoutId2() != 0; }

    /** Get custom layout id */
    public int getLayoutId2() { return getLayoutId(); }
    public int getLayoutId() { return 0; }

    /** Build alert dialog with custom view */
    public void bindCustomView(View view, AlertDialog.Builder builder) {
        // Both hooks receive the view before setView attaches it; onCreateDialogView runs first,
        // so onDialogViewCreated can rely on what it set.
        onCreateDialogView(view, builder);
        onDialogViewCreated(view, builder);
    }
    public void onCreateDialogView(View view, AlertDialog.Builder builder) {}
    public void onDialogViewCreated(View view, AlertDialog.Builder builder) {}

    /** Build default alert dialog */
    public void buildDefaultDialog(AlertDialog.Builder builder) {
        // A builder setter called in a later hook replaces the value set by an earlier one, so
        // onBuildDialog has the last word.
        configureDialog(builder);
        onConfigureDialog(builder);
        onBuildDialog(builder);
    }
    public void configureDialog(AlertDialog.Builder builder) {}
    public void onConfigureDialog(AlertDialog.Builder builder) {}
    public void onBuildDialog(AlertDialog.Builder builder) {}

    /**
     * Dismiss all dialog fragment recursively
     */
    public static void dismissAllDialogs(FragmentManager fragmentManager) {
        List<Fragment> list = fragmentManager.getFragments();
        // Guards against a null list from getFragments; an empty list simply skips the loop.
        if (list == null) {
            return;
        }
        for (Fragment frag : list) {
            if (frag != null) {
                if (frag instanceof DialogFragment) {
                    DialogFragment dialogFrag = (DialogFragment) frag;
                    try {
                        // Allowing state loss lets this run after onSaveInstanceState; an
                        // IllegalStateException from one dialog is swallowed so the remaining
                        // fragments are still visited.
                        dialogFrag.dismissAllowingStateLoss();
                    } catch (IllegalStateException e) {
                    }
                }

                FragmentManager manager = null;
                try {
                    // Recursion goes depth-first into each fragment's children, whether or not it
                    // is a dialog. getChildFragmentManager throws IllegalStateException for a
                    // fragment not attached to a host, which skips only that subtree.
                    manager = frag.getChildFragmentManager();
                    if (manager != null) {
                        dismissAllDialogs(manager);
                    }
                } catch (IllegalStateException e) {
                }
            }
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder b = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        if (useCustomView()) {
            // Inflated with no parent, so the root's layout params are not resolved against one;
            // the view goes to the hooks first and is attached to the builder afterwards.
            View view = inflater.inflate(getLayoutId2(), null, false);
            bindCustomView(view, b);
            b.setView(view);
        } else {
            buildDefaultDialog(b);
        }
        return b.create();
    }
}
