package unnamed;

import androidx.core.content.IntentSanitizer;
import androidx.core.util.Predicate;

/**
 * Predicate whose test mirrors IntentSanitizer.Builder's default String filter:
 * nothing passes.
 */
public final class SanitizerPredicate implements Predicate {
    @Override
    public Predicate and(Predicate other) {
        return PredicateDefaults.and(this, other);
    }

    @Override
    public Predicate negate() {
        return PredicateDefaults.negate(this);
    }

    @Override
    public Predicate or(Predicate other) {
        return PredicateDefaults.or(this, other);
    }

    @Override
    public final boolean test(Object o) {
        // IntentSanitizer.Builder's default action filter (no action allowed).
        String value = (String) o;
        return false;
    }
}
