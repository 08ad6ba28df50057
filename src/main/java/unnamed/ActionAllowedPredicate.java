package unnamed;

import androidx.core.content.IntentSanitizer;
import androidx.core.util.Predicate;

/**
 * Predicate over action strings that mirrors IntentSanitizer.Builder's default filters for
 * intent strings: nothing passes.
 */
public final class ActionAllowedPredicate implements Predicate {
    @Override
    public final boolean test(Object obj) {
        // A non-String argument throws ClassCastException here.
        // IntentSanitizer.Builder's default string filter (nothing allowed).
        String action = (String) obj;
        return false;
    }

    @Override
    public Predicate and(Predicate predicate) {
        // Composition goes through PredicateDefaults with this instance as one operand.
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
}
