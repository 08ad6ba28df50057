package unnamed;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Keeps a text field to a money amount: digits with at most one decimal point and at most two
 * digits after it. An edit that would break that form is rejected.
 */
public class MoneyInputFilter implements InputFilter {

    public static final int MAX_DECIMALS = 2;

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest,
                               int dstart, int dend) {
        StringBuilder result = new StringBuilder(dest);
        result.replace(dstart, dend, source.subSequence(start, end).toString());
        String text = result.toString();
        // Same pattern as "12", "12.", "12.3", "12.34" or ".5".
        if (text.matches("\\d*(\\.\\d{0," + MAX_DECIMALS + "})?")) {
            return null;
        }
        return dest.subSequence(dstart, dend);
    }
}
