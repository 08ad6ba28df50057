package unnamed;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;

import com.google.android.material.internal.ViewUtils;

/**
 * Requests focus and the keyboard for the first field and hides the keyboard once none of the fields has focus.
 */
public final class KeyboardFocusHelper {

    public static void setupFocusKeyboardBehavior(@NonNull EditText... editText) {

        // With no fields there is no first field to focus, so no listener is set and nothing is
        // posted.
        if (editText.length == 0) {
            return;
        }

        // close keyboard only when none of the edit texts have focus
        View.OnFocusChangeListener onFocusChangeListener = (view, hasFocus) -> {
            for (EditText textField : editText) {
                if (textField.hasFocus()) {
                    return;
                }
            }
            ViewUtils.hideKeyboard(view, false);
        };

        // add the newly created listener to all the fields  that we consider for focus
        for (EditText textField : editText) {
            textField.setOnFocusChangeListener(onFocusChangeListener);
        }
        final View firstView = editText[0];

        // Posted to run 100 ms later rather than at once. Only the first field gets focus and the
        // keyboard, however many fields are passed.
        firstView.postDelayed(() -> ViewUtils.requestFocusAndShowKeyboard(firstView), 100);
    }
}
