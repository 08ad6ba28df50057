package unnamed;

import androidx.core.util.Predicate;

/**
 * test defers to PredicateDefaults.testNegate with the wrapped predicate. and, or and negate wrap this
 * object, not the inner one.
 */
public final class PredicateWrapper extends Object implements Predicate {

  public final Predicate predicate;

  public PredicateWrapper(Predicate predicate) {
    this.predicate = predicate;
  }


  @Override
  public final boolean test(Object value) {
    return PredicateDefaults.testNegate(predicate, value);
  }


  @Override
  public Predicate and(Predicate other) {
    return PredicateDefaults.and(this, other);
  }


  @Override
  public Predicate negate() {
    return PredicateDefaults.negate(this);
  }


  @Override
  public Predicate or(Predicate other) {
    return PredicateDefaults.or(this, other);
  }
}
