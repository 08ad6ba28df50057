package unnamed;

import android.content.ClipData;

import androidx.core.content.IntentSanitizer;
import androidx.core.util.Predicate;

public final class ClipDataPredicate implements Predicate {
    @Override
    public Predicate negate() {
        // negate, and and or all compose through Predicates, with this instance as one operand.
        return Predicates.negate(this);
    }

    @Override
    public Predicate or(Predicate other) {
        return Predicates.or(this, other);
    }

    @Override
    public final boolean test(Object obj) {
        // The argument is cast without a check, so anything other than ClipData throws
        // ClassCastException.
        return IntentSanitizer.Builder.q((ClipData) obj);
    }

    @Override
    public Predicate and(Predicate other) {
        return Predicates.and(this, other);
    }
}
