package unnamed;

import androidx.core.content.IntentSanitizer;
import androidx.core.util.Predicate;

/**
 * test passes every value (IntentSanitizer.Builder's value
 * filter for an extra allowed by class alone). and, negate and or are built through
 * PredicateDefaults rather than written per class.
 */
public final class SanitizerPredicate3 implements Predicate {
    @Override // androidx.core.util.Predicate
    public final boolean test(Object obj) {
        // IntentSanitizer.Builder.allowExtra(key, class)'s value filter: any value passes.
        return true;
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
