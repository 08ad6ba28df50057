package unnamed;

import androidx.core.util.Predicate;

public final class CompositePredicate implements Predicate {

    public final Predicate first;
    public final Predicate second;

    public CompositePredicate(Predicate first, Predicate second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public Predicate and(Predicate predicate) {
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

    /**
     * Delegates to Predicates.testOr with both stored predicates. The and, or and negate methods
     * wrap this whole composite.
     */
    @Override
    public final boolean test(Object input) {
        return Predicates.testOr(first, second, input);
    }
}
