/*
 * Predicate that combines two stored predicates, first and second, into one value, which can
 * itself be chained further through the PredicateDefaults helpers.
 */
package unnamed;

import androidx.core.util.Predicate;

public final class CompositePredicate implements Predicate {

    /**
     * Both operands are fixed at construction, and neither is checked for null here.
     */
    public final Predicate first;
    public final Predicate second;

    public CompositePredicate(Predicate first, Predicate second) {
        this.first = first;
        this.second = second;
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

    /**
     * Delegates to PredicateDefaults.testOr with both stored predicates. The and, or and negate methods
     * wrap this whole composite.
     */
    @Override
    public final boolean test(Object input) {
        return PredicateDefaults.testOr(first, second, input);
    }
}
