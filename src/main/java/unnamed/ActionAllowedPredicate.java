package unnamed;

import androidx.core.content.IntentSanitizer;
import androidx.core.util.Predicate;

/**
 * Predicate over action strings that defers the check to IntentSanitizer.Builder.a.
 */
public final class ActionAllowedPredicate implements Predicate {
    @Override
    public final boolean test(Object obj) {
        // A non-String argument throws ClassCastException here.
        return IntentSanitizer.Builder.a((String) obj);
    }

    @Override
    public Predicate and(Predicate predicate) {
        // Composition goes through Predicates with this instance as one operand.
        return Predicates.and(this, predicate);
    }

    @Override
    public Predicate negate() {
        return Predicates.negate(this);
    }

    @Override
    public Predicate or(Predicate predicate) {
        return Predicates.or(this, predicate);
    }
}
