/*
 * Predicate that accepts a Uri only when its authority equals the stored string exactly. and,
 * negate and or build composites through PredicateDefaults.
 */
package unnamed;

import android.net.Uri;

import androidx.core.content.IntentSanitizer;
import androidx.core.util.Predicate;

public final class AllowedUriPredicate implements Predicate {
    public final String pattern;

    public AllowedUriPredicate(String pattern) {
        this.pattern = pattern;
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
    public final boolean test(Object obj) {
        // The argument must be a Uri or the cast throws. A Uri without an authority yields null,
        // which String.equals rejects, so the test is false.
        return this.pattern.equals(((Uri) obj).getAuthority());
    }
}
