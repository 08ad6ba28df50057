package unnamed;

import androidx.core.util.Predicate;

/**
 * Predicate checking value equals expecting value;
 */
public final class IsEqualPredicate implements Predicate {

    public final Object expected;

    public IsEqualPredicate(Object value) {
        // Stored as given; test passes the expected value to Predicates.objectsEqual first.
        this.expected = value;
    }

    @Override
    public final boolean test(Object value) {
        return Predicates.objectsEqual(expected, value);
    }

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
}
