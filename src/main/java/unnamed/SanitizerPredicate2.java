package unnamed;

import androidx.core.content.IntentSanitizer;

public final class SanitizerPredicate2 implements androidx.core.util.Predicate {
    @Override
    public final boolean test(Object obj) {
        // Accepts only Strings. Any other argument throws ClassCastException.
        // IntentSanitizer.Builder's default category filter (no category allowed).
        String value = (String) obj;
        return false;
    }

    /**
     * and, negate and or delegate to PredicateDefaults, composing with this test.
     */
    @Override
    public androidx.core.util.Predicate and(androidx.core.util.Predicate predicate) {
        return PredicateDefaults.and(this, predicate);
    }

    @Override
    public androidx.core.util.Predicate negate() {
        return PredicateDefaults.negate(this);
    }

    @Override
    public androidx.core.util.Predicate or(androidx.core.util.Predicate predicate) {
        return PredicateDefaults.or(this, predicate);
    }
}
