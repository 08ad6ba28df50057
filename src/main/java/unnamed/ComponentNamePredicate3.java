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
		return IntentSanitizer.Builder.d((ComponentName) value);
	}

	/**
	 * The combinators delegate to Predicates, so composed predicates keep this test.
	 */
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
