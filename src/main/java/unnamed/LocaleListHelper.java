/*
 * Builds an android LocaleList from the given locales, keeping their order.
 */
package unnamed;

import android.os.LocaleList;

import java.util.Locale;

public final class LocaleListHelper {
    public static LocaleList create(final Locale[] locales) {
        return new LocaleList(locales);
    }
}
