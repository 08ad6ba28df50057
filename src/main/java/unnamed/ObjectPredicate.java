package unnamed;

import androidx.core.util.Predicate;

/**
 * Tests each value with Predicates.isNull. and, or and negate compose through Predicates.
 */
public final class ObjectPredicate
		implements Predicate {

	@Override
	public final boolean test(final Object value) {
		return Predicates.isNull(value);
	}

	@Override
	public Predicate and(final Predicate other) {
		return Predicates.and(this, other);
	}

	@Override
	public Predicate negate() {
		return Predicates.negate(this);
	}

	@Override
	public Predicate or(final Predicate other) {
		return Predicates.or(this, other);
	}
}
