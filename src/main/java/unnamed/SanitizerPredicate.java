package unnamed;

import androidx.core.content.IntentSanitizer;
import androidx.core.util.Predicate;

/**
 * Predicate whose test delegates to IntentSanitizer.Builder.e on the input.
 */
public final class SanitizerPredicate implements Predicate {
    @Override
    public Predicate and(Predicate other) {
        return Predicates.and(this, other);
    }

    @Override
    public Predicate negate() {
        return Predicates.negate(this);
    }

    @Override
    public Predicate or(Predicate other) {
        return Predicates.or(this, other);
    }

    @Override
    public final boolean test(Object o) {
        return IntentSanitizer.Builder.e((String) o);
    }
}
