/*
 * and, or and negate wrap one or two predicates in composite objects. The testAnd, testOr and
 * testNegate helpers compute results with Java's short-circuit operators. isEqual and not are
 * factory helpers built on top of these.
 */
package unnamed;

import android.annotation.SuppressLint;

import androidx.core.util.Predicate;

import java.util.Objects;

// Static helpers backing the default methods of androidx.core.util.Predicate.
public final class PredicateDefaults {
    @SuppressLint({"MissingNullability"})
    public static Predicate and(Predicate predicate, @SuppressLint({"MissingNullability"}) Predicate other) {
        // A null other fails here, when the composite is built, rather than later during test.
        Objects.requireNonNull(other);
        return new PredicatePair(predicate, other);
    }

    @SuppressLint({"MissingNullability"})
    public static Predicate negate(Predicate predicate) {
        return new PredicateWrapper(predicate);
    }

    @SuppressLint({"MissingNullability"})
    public static Predicate or(Predicate predicate, @SuppressLint({"MissingNullability"}) Predicate other) {
        Objects.requireNonNull(other);
        return new CompositePredicate(predicate, other);
    }

    public static boolean testAnd(Predicate predicate, Predicate predicate2, Object obj) {
        // Short-circuits: if the first predicate is false, the second is never tested.
        return predicate.test(obj) && predicate2.test(obj);
    }

    public static boolean testNegate(Predicate predicate, Object obj) {
        return !predicate.test(obj);
    }

    public static boolean testOr(Predicate predicate, Predicate predicate2, Object obj) {
        // Short-circuits the other way: a true first result skips the second test.
        return predicate.test(obj) || predicate2.test(obj);
    }

    @SuppressLint({"MissingNullability"})
    public static <T> Predicate<T> isEqual(@SuppressLint({"MissingNullability"}) Object obj) {
        return obj == null ? new ObjectPredicate() : new IsEqualPredicate(obj);
    }

    public static boolean testIsNull(Object obj) {
        return Objects.isNull(obj);
    }

    public static boolean testEquals(Object obj, Object obj2) {
        // obj must be non-null, because equals is called on it. isEqual sends a null target to a
        // different predicate class.
        return obj.equals(obj2);
    }

    @SuppressLint({"MissingNullability"})
    public static <T> Predicate<T> not(@SuppressLint({"MissingNullability"}) Predicate<? super T> predicate) {
        Objects.requireNonNull(predicate);
        // Returns the predicate's own negate result, cast to the requested element type.
        return (Predicate<T>) predicate.negate();
    }
}
