package unnamed;

import android.net.Uri;

import androidx.core.content.IntentSanitizer;
import androidx.core.util.Predicate;

/**
 * Fixes one key, so that every test call passes it together with the Uri to
 * IntentSanitizer.Builder.g.
 */
public final class IntentUriPredicate implements Predicate<Uri> {
    public final String key;

    public IntentUriPredicate(String key) {
        this.key = key;
    }

    @Override
    public final boolean test(Uri uri) {
        return IntentSanitizer.Builder.g(this.key, uri);
    }
}
