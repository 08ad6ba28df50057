package unnamed;

import android.content.ComponentName;

import androidx.core.content.IntentSanitizer;
import androidx.core.util.Predicate;

/**
 * Predicate holding a target string. and, or and negate delegate to Predicates.
 */
public final class ComponentNamePredicate implements Predicate {
    public final String target;

    public ComponentNamePredicate(String str) {
        this.target = str;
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

    @Override
    public final boolean test(Object obj) {
        // A non-ComponentName argument throws ClassCastException.
        return IntentSanitizer.Builder.m(this.target, (ComponentName) obj);
    }
}
