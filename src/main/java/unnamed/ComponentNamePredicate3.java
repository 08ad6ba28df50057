package unnamed;

import android.content.ComponentName;

import androidx.core.content.IntentSanitizer;
import androidx.core.util.Predicate;

/**
 * Predicate over ComponentName values. test casts its argument, so other types throw
 * ClassCastException.
 */
public final class ComponentNamePredicate3
		implements Predicate {

	@Override
	public final boolean test(final Object value) {
		// IntentSanitizer.Builder.allowAnyComponent's filter: every component passes.
		ComponentName componentName = (ComponentName) value;
		return true;
	}

	/**
	 * The combinators delegate to PredicateDefaults, so composed predicates keep this test.
	 */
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
