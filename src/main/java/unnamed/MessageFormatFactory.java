/*
 * Builds an ICU MessageFormat for the given pattern using the given locale's formatting rules.
 */
package unnamed;

import android.icu.text.MessageFormat;

import java.util.Locale;

public final class MessageFormatFactory {
    public static MessageFormat create(String pattern, Locale locale) {
        return new MessageFormat(pattern, locale);
    }
}
