package unnamed;

import androidx.core.content.IntentSanitizer;
import androidx.core.util.Predicate;

/**
 * Predicate testing a value against a type and a nested predicate.
 */
public final class TypedPredicate implements Predicate {

    public final Class type;

    public final Predicate predicate;

    /**
     * Both fields are final and set only here.
     */
    public TypedPredicate(Class type, Predicate predicate) {

        this.type = type;
        this.predicate = predicate;

    }

    @Override
    public final boolean test(Object value) {
        return type.isInstance(value) && predicate.test(type.cast(value));
    }


    /**
     * Composition is built through PredicateDefaults, with this predicate as the first operand.
     */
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
