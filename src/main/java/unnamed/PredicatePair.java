package unnamed;

import androidx.core.util.Predicate;

/**
 * Predicate that holds two predicates. and, or and negate delegate to PredicateDefaults.
 */
public final class PredicatePair implements Predicate {
    public final Predicate first;
    public final Predicate second;

    public PredicatePair(Predicate predicate, Predicate predicate2) {
        this.first = predicate;
        this.second = predicate2;
    }

    @Override
    public Predicate and(Predicate predicate) {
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

    @Override
    public final boolean test(Object obj) {
        // Passes first before second to PredicateDefaults.testAnd, so keep this order if swapping them.
        return PredicateDefaults.testAnd(this.first, this.second, obj);
    }
}
