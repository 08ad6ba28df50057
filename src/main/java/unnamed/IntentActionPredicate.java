/*
 * Predicate that rejects every String input; and, negate and or delegate to PredicateDefaults.
 */
package unnamed;

import androidx.core.content.IntentSanitizer;
import androidx.core.util.Predicate;

public final class IntentActionPredicate implements Predicate {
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

    /**
     * The cast runs first, so a non-String argument throws ClassCastException instead of returning
     * false.
     */
    @Override
    public final boolean test(Object obj) {
        // IntentSanitizer.Builder's default package filter (no package allowed).
        String value = (String) obj;
        return false;
    }
}
