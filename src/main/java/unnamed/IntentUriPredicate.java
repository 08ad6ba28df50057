package unnamed;

import android.net.Uri;

import androidx.core.content.IntentSanitizer;
import androidx.core.util.Predicate;

/**
 * Fixes one key, so that every test call compares it with the Uri's authority, as
 * IntentSanitizer.Builder's authority filters do.
 */
public final class IntentUriPredicate implements Predicate<Uri> {
    public final String key;

    public IntentUriPredicate(String key) {
        this.key = key;
    }

    @Override
    public final boolean test(Uri uri) {
        return this.key.equals(uri.getAuthority());
    }
}
