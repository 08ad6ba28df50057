package unnamed;

import androidx.core.util.Predicate;

/**
 * Predicate checking value equals expecting value;
 */
public final class IsEqualPredicate implements Predicate {

    public final Object expected;

    public IsEqualPredicate(Object value) {
        // Stored as given; test passes the expected value to PredicateDefaults.objectsEqual first.
        this.expected = value;
    }

    @Override
    public final boolean test(Object value) {
        return PredicateDefaults.testEquals(expected, value);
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
