package unnamed;

import androidx.core.util.Predicate;

/**
 * Tests each value with PredicateDefaults.isNull. and, or and negate compose through PredicateDefaults.
 */
public final class ObjectPredicate
		implements Predicate {

	@Override
	public final boolean test(final Object value) {
		return PredicateDefaults.testIsNull(value);
	}

	@Override
	public Predicate and(final Predicate other) {
		return PredicateDefaults.and(this, other);
	}

	@Override
	public Predicate negate() {
		return PredicateDefaults.negate(this);
	}

	@Override
	public Predicate or(final Predicate other) {
		return PredicateDefaults.or(this, other);
	}
}
