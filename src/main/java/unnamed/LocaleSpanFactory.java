package unnamed;

import android.os.LocaleList;
import android.text.style.LocaleSpan;

/**
 * A factory for creating {@link LocaleSpan} objects.
 */
public final class LocaleSpanFactory {
    /**
     * Wraps the LocaleSpan constructor that takes a LocaleList, which needs API 24.
     */
    public static LocaleSpan create(LocaleList locale) {
        return new LocaleSpan(locale);
    }
}
