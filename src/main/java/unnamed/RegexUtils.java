package unnamed;

import java.util.regex.Pattern;

/**
 * Whole-string regular expression matching.
 */
public final class RegexUtils {

    public static boolean matches(String regex, CharSequence input) {
        return input != null && Pattern.matches(regex, input);
    }
}
