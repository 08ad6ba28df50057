package unnamed;

import androidx.core.util.Predicate;

/**
 * test defers to Predicates.testNegate with the wrapped predicate. and, or and negate wrap this
 * object, not the inner one.
 */
public final class PredicateWrapper extends Object implements Predicate {

  public final Predicate predicate;

  public PredicateWrapper(Predicate predicate) {
    this.predicate = predicate;
  }


  @Override
  public final boolean test(Object value) {
    return Predicates.testNegate(predicate, value);
  }


  @Override
  public Predicate and(Predicate other) {
    return Predicates.and(this, other);
  }


  @Override
  public Predicate negate() {
    return Predicates.negate(this);
  }


  @Override
  public Predicate or(Predicate other) {
    return Predicates.or(this, other);
  }
}
