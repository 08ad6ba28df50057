/*
 * Rates a password on a 0 to 4 scale from its length and from whether it contains an uppercase
 * letter, a digit and a special character. showStrength shows that rating on an EditText as an
 * error message, with a colored icon for the two highest ratings. passwordStrength combines the
 * three regex checks below with the 8, 12 and 16 character thresholds.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.EditText;

import androidx.core.content.ContextCompat;

import com.lanletix.android.inboxdollars.R;

public class PasswordValidator {

    /**
     * The rating values that passwordStrength returns and that showStrength switches on.
     */
    public static final int STRENGTH_NONE = 0;
    public static final int STRENGTH_WEAK = 1;
    public static final int STRENGTH_FAIR = 2;
    public static final int STRENGTH_OK = 3;
    public static final int STRENGTH_STRONG = 4;

    public static final int LENGTH_8 = 8;
    public static final int LENGTH_12 = 12;
    public static final int LENGTH_16 = 16;

    /**
     * Each pattern wraps its character class in .* so a single such character anywhere in the
     * password matches.
     */
    public static final String UPPERCASE_PATTERN = ".*[A-Z]+.*";
    public static final String DIGIT_PATTERN = ".*[0-9]+.*";
    public static final String SPECIAL_CHAR_PATTERN = ".*[$&+,:;=?@#|'<>.^*()%! _-].*"; // special characters and white space

    /**
     * Uses setError as a strength label even for a good password; a null password throws
     * NullPointerException at toString.
     */
    public static void showStrength(Context context, EditText editText, CharSequence password) {
        int strength = passwordStrength(password.toString());
        switch (strength) {
            case STRENGTH_STRONG: {
                Drawable drawable = ContextCompat.getDrawable(context, R.drawable.indicator_input_error_green);
                // setError draws the icon only if its bounds are already set, so the icon's
                // intrinsic size is used here.
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                editText.setError(context.getString(R.string.password_strength_strong), drawable);
                break;
            }
            case STRENGTH_OK: {
                Drawable drawable = ContextCompat.getDrawable(context, R.drawable.indicator_input_error_yellow);
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                editText.setError(context.getString(R.string.password_strength_ok), drawable);
                break;
            }
            case STRENGTH_FAIR:
            case STRENGTH_WEAK: {
                // Weak and fair share one message, with the field's default error icon.
                editText.setError(context.getString(R.string.password_strength_weak));
                break;
            }
            case STRENGTH_NONE:
            default: {
                editText.setError(context.getString(R.string.password_too_short));
                break;
            }
        }
    }

    /**
     * Examples: "abcdefgh" (8 characters, no criteria) gives WEAK; "abcdefgH" gives OK by the fair
     * rule; "Abcdefg1!" (9 characters, all criteria) gives OK; "Abcdefghij1!" (12 characters, all
     * criteria) gives STRONG; any password under 8 characters gives NONE, whatever it contains.
     */
    public static int passwordStrength(String password) {
        int length = password.length();
        int strength;
        strength = STRENGTH_NONE; // <8 too short

        boolean hasDigit = hasDigit(password);
        boolean hasUppercase = hasUppercase(password);
        boolean hasSpecialChar = hasSpecialChar(password);

        boolean hasPassedStrongCriteria = hasDigit && hasUppercase && hasSpecialChar;
        // Fair means at least one of the three criteria is met, but not all of them.
        boolean hasPassedFairCriteria = !hasPassedStrongCriteria && (hasDigit || hasUppercase || hasSpecialChar);

        if (length >= LENGTH_8) {
            strength = STRENGTH_WEAK; // 8+ length - Weak [default]
            // At 16 or more characters, length alone is enough for OK; for example, sixteen
            // lowercase letters rate OK.
            if ((!hasPassedStrongCriteria && length >= LENGTH_16) || hasPassedFairCriteria) {
                strength = STRENGTH_OK; // OK
            }
            if (hasPassedStrongCriteria) { // all criteria met: OK, Strong from 12 characters
                strength = STRENGTH_OK;
                // The only path to STRONG: all three criteria and at least 12 characters, which
                // raises OK (3) to 4.
                if (length >= LENGTH_12) {
                    strength++; // increase strength value
                }
            }
        }
        return strength;
    }

    public static boolean hasUppercase(String password) {
        return RegexUtils.matches(UPPERCASE_PATTERN, password);
    }

    public static boolean hasDigit(String password) {
        return RegexUtils.matches(DIGIT_PATTERN, password);
    }

    public static boolean hasSpecialChar(String password) {
        return RegexUtils.matches(SPECIAL_CHAR_PATTERN, password);
    }

    /**
     * The same 16-character threshold that lifts a password with no criteria to OK.
     */
    public static boolean isLongPassword(String password) {
        return password.length() >= LENGTH_16;
    }
}
