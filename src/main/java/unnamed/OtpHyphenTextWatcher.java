/*
 * Formats a one-time-code field by keeping a hyphen before its last character. When a single
 * deletion hits that hyphen, the watcher also removes the neighbouring character on the side being
 * deleted. beforeTextChanged records whether the coming edit deletes exactly one '-' with no
 * selection, and afterTextChanged applies the extra deletion and the six-character reformat.
 */
package unnamed;

import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;

public class OtpHyphenTextWatcher implements TextWatcher {
    public boolean pendingHyphenDelete;
    public int hyphenPosition;
    public boolean cursorAfterHyphen;
    /**
     * True while afterTextChanged edits the text. Those edits re-enter the watcher, and both
     * callbacks return early to avoid recursion.
     */
    public boolean isUpdating;

    @Override
    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
        if (isUpdating) {
            return;
        }

        int selectFrom = Selection.getSelectionStart(text);
        int selectTo = Selection.getSelectionEnd(text);
        int length = text.length();

        if (length > 1 && count == 1 && after == 0 &&
                text.charAt(start) == '-' && selectFrom == selectTo) {
            pendingHyphenDelete = true;
            hyphenPosition = start;
            cursorAfterHyphen = selectFrom == start + 1;
        } else {
            pendingHyphenDelete = false;
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {}

    @Override
    public void afterTextChanged(Editable s) {
        if (isUpdating) {
            return;
        }

        isUpdating = true;

        if (pendingHyphenDelete && hyphenPosition > 0) {
            // Example: with "12345-6" and the cursor after the hyphen, backspace removes the '-'
            // at index 5, and this branch then deletes index 4, leaving "12346".
            if (cursorAfterHyphen) {
                if ((hyphenPosition - 1) < s.length()) {
                    s.delete(hyphenPosition - 1, hyphenPosition);
                }
            } else {
                if (hyphenPosition < s.length()) {
                    s.delete(hyphenPosition, hyphenPosition + 1);
                }
            }
        }

        // Example: "123456" becomes "12345-6". Text that already ends in '-' is left unchanged.
        if (s.length() == 6) {
            String text = s.toString();
            String lastChar = text.substring(text.length() - 1);
            String firstPart = text.substring(0, text.length() - 1);

            if (!"-".equals(lastChar)) {
                s.clear();
                s.append(firstPart).append('-').append(lastChar);
            }
        }

        isUpdating = false;
    }
}
