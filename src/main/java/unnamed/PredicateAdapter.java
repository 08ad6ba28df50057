package unnamed;

import androidx.core.content.IntentSanitizer;
import androidx.core.util.Predicate;

/**
 * A raw Predicate over Object. test delegates to Builder.l, and and, or and negate combine through
 * PredicateDefaults.
 */
public final class PredicateAdapter implements Predicate {
    @Override
    public final boolean test(Object item) {
        return IntentSanitizer.Builder.l(item);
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
