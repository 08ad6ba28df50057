/*
 * Predicate over ComponentName objects that passes only when the component's package name equals
 * target exactly.
 */
package unnamed;

import android.content.ComponentName;

import androidx.core.content.IntentSanitizer;
import androidx.core.util.Predicate;

/**
 * Predicate holding a target string. and, or and negate delegate to PredicateDefaults.
 */
public final class ComponentNamePredicate implements Predicate {
    public final String target;

    public ComponentNamePredicate(String str) {
        this.target = str;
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
        // The argument is cast without a check, so a non-ComponentName throws ClassCastException;
        // a null target throws NullPointerException, while a null package name just gives false.
        return this.target.equals(((ComponentName) obj).getPackageName());
    }
}
