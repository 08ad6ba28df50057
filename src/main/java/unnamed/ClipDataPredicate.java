package unnamed;

import android.content.ClipData;

import androidx.core.content.IntentSanitizer;
import androidx.core.util.Predicate;

public final class ClipDataPredicate implements Predicate {
    @Override
    public Predicate negate() {
        // negate, and and or all compose through PredicateDefaults, with this instance as one operand.
        return PredicateDefaults.negate(this);
    }

    @Override
    public Predicate or(Predicate other) {
        return PredicateDefaults.or(this, other);
    }

    @Override
    public final boolean test(Object obj) {
        // The argument is cast without a check, so anything other than ClipData throws
        // ClassCastException.
        // IntentSanitizer.Builder's default clip data filter (no clip data allowed).
        ClipData clipData = (ClipData) obj;
        return false;
    }

    @Override
    public Predicate and(Predicate other) {
        return PredicateDefaults.and(this, other);
    }
}
