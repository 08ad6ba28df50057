/*
 * A Uri predicate that rejects every input, so as a filter it lets no URI through. and, negate and
 * or build their combinations through PredicateDefaults.
 */
package unnamed;

import android.net.Uri;

import androidx.core.content.IntentSanitizer;
import androidx.core.util.Predicate;

public final class UriPredicate2 implements Predicate {
    @Override // androidx.core.util.Predicate
    public final boolean test(Object obj) {
        // IntentSanitizer.Builder's default clip data URI filter (no URI allowed).
        Uri uri = (Uri) obj;
        // The cast runs before the constant result, so a non-Uri argument throws
        // ClassCastException instead of returning false.
        return false;
    }

    @Override // androidx.core.util.Predicate
    public Predicate and(Predicate predicate) {
        return PredicateDefaults.and(this, predicate);
    }

    @Override // androidx.core.util.Predicate
    public Predicate negate() {
        return PredicateDefaults.negate(this);
    }

    @Override // androidx.core.util.Predicate
    public Predicate or(Predicate predicate) {
        return PredicateDefaults.or(this, predicate);
    }
}
