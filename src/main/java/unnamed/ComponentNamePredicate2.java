/*
 * Tests whether an object equals one fixed ComponentName, so the check can be passed anywhere an
 * androidx Predicate is expected; and, or and negate hand this predicate to PredicateDefaults to
 * build combined ones.
 */
package unnamed;

import android.content.ComponentName;

import androidx.core.util.Predicate;

public final class ComponentNamePredicate2 implements Predicate {
    public final ComponentName componentName;
 
    public ComponentNamePredicate2(ComponentName componentName) {
        this.componentName = componentName;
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
        ComponentName componentName = this.componentName;
        // The tested object must be a ComponentName, or this cast throws ClassCastException.
        ComponentName other = (ComponentName) obj;
        return componentName.equals(other);
    }
}
