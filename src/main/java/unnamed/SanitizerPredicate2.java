package unnamed;

import androidx.core.content.IntentSanitizer;

public final class SanitizerPredicate2 implements androidx.core.util.Predicate {
    @Override
    public final boolean test(Object obj) {
        // Accepts only Strings. Any other argument throws ClassCastException.
        return IntentSanitizer.Builder.j((String) obj);
    }

    /**
     * and, negate and or delegate to Predicates, composing with this test.
     */
    @Override
    public androidx.core.util.Predicate and(androidx.core.util.Predicate predicate) {
        return Predicates.and(this, predicate);
    }

    @Override
    public androidx.core.util.Predicate negate() {
        return Predicates.negate(this);
    }

    @Override
    public androidx.core.util.Predicate or(androidx.core.util.Predicate predicate) {
        return Predicates.or(this, predicate);
    }
}
