package unnamed;

import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;

/**
 * Custom watcher for phone numbers implementing {@link TextWatcher}
 */
public class PhoneNumberFormattingWatcher implements TextWatcher {
    /**
     * State carried from beforeTextChanged to afterTextChanged for a single edit.
     */
    public boolean updating;
    /**
     * True only when the pending edit deletes a single dash with no selection.
     */
    public boolean deleting;
    public int cursorPosition;
    public boolean backspacing;

    /**
     * Formats the provided string phone number by placing "-" after the 3rd, and the 7th character.
     * Any non-digit characters of the input are removed.
     * @param phone a string representing a phone number
     * @return the phone number with inserted dashes
     */
    public static String formatPhoneNumber(String phone) {
        // Digits only, so "(555) 123 4567" becomes "5551234567" and then "555-123-4567". Three or
        // fewer digits get no dash. Null input throws.
        phone = phone.replaceAll("\\D+","");

        if(phone.length() >= 4) {
            phone = phone.substring(0, 3) + "-" + phone.substring(3, phone.length());

            if(phone.length() >= 8) {
                phone = phone.substring(0, 7) + "-" + phone.substring(7, phone.length());
            }
        }

        return phone;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) { }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        if(updating)
            return;

        int selectionStart = Selection.getSelectionStart(s);
        int selectionEnd = Selection.getSelectionEnd(s);

        // Matches only the deletion of exactly one '-' from a collapsed cursor. Every other edit
        // clears deleting.
        if(s.length() > 1
                && count == 1
                && after == 0
                && s.charAt(start) == '-'
                && selectionStart == selectionEnd) {
            deleting = true;
            cursorPosition = start;
            // Backspace when the cursor sat just after the dash, otherwise a forward delete.
            backspacing = selectionStart == start + 1;
        } else {
            deleting = false;
        }
    }

    @Override
    public void afterTextChanged(Editable input) {
        if (updating) {
            return;
        }

        // The edits below call back into this watcher, and this flag keeps them from being handled
        // again.
        updating = true;
        // Also removes the digit beside the deleted dash. Otherwise "555-" backspaced to "555"
        // would get its dash re-added below. With the digit removed it becomes "55".
        if (deleting && cursorPosition > 0) {
            if (backspacing) {
                if (cursorPosition - 1 < input.length()) {
                    input.delete(cursorPosition - 1, cursorPosition);
                }
            } else {
                if (cursorPosition < input.length()) {
                    input.delete(cursorPosition, cursorPosition + 1);
                }
            }
        }
        // Appends a dash whenever the text lands on length 3 or 7, after deletions too.
        if (input.length() == 3 || input.length() == 7) {
            input.append('-');
        }
        updating = false;
    }
}
