package unnamed;

import androidx.core.content.IntentSanitizer;
import androidx.core.util.Predicate;

/**
 * A raw Predicate over Object. test rejects every value (IntentSanitizer.Builder's
 * filter for a disallowed extra); and, or and negate combine through
 * PredicateDefaults.
 */
public final class PredicateAdapter implements Predicate {
    @Override
    public final boolean test(Object item) {
        // IntentSanitizer.Builder's filter for an extra that is never allowed.
        return false;
    }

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
}
