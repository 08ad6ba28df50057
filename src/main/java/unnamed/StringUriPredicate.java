/*
 * Predicate that accepts a Uri whose authority equals the stored string exactly; and, or and
 * negate wrap it through PredicateDefaults.
 */
package unnamed;

import android.net.Uri;

import androidx.core.content.IntentSanitizer;
import androidx.core.util.Predicate;

public final class StringUriPredicate implements Predicate {

    public final String allowedKey;

    public StringUriPredicate(String allowedKey) {
        this.allowedKey = allowedKey;
    }

    @Override
    public Predicate and(Predicate predicate) {
        return PredicateDefaults.and(this, predicate);
    }

    @Override
    public Predicate negate() {
        return PredicateDefaults.negate(this);
    }

    @Override
    public Predicate or(Predicate predicate) {
        return PredicateDefaults.or(this, predicate);
    }

    @Override
    public final boolean test(Object uri) {
        // The input must be a Uri or the cast throws; a null authority gives false, as long as
        // allowedKey is not null.
        return allowedKey.equals(((Uri) uri).getAuthority());
    }
}
