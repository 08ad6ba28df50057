/*
 * Predicate that holds one expected string and compares each input to it with equals. and, negate
 * and or simply defer to the interface's default combinators.
 */
package unnamed;

import androidx.core.util.Predicate;

/**
 * A predicate that evaluates to true if a string is the expected one.
 */
public final class StringMatchPredicate implements androidx.core.util.Predicate {
  public final String expected;

  public StringMatchPredicate(String expected) {
    this.expected = expected;
  }

  @Override
  public androidx.core.util.Predicate and(androidx.core.util.Predicate predicate) {
    return androidx.core.util.Predicate.super.and(predicate);
  }

  @Override
  public androidx.core.util.Predicate negate() {
    return androidx.core.util.Predicate.super.negate();
  }

  @Override
  public androidx.core.util.Predicate or(androidx.core.util.Predicate predicate) {
    return androidx.core.util.Predicate.super.or(predicate);
  }

  @Override
  public final boolean test(Object o) {
    // A null input gives false. An input that is not a String throws ClassCastException, and a
    // null expected throws NullPointerException.
    return expected.equals((String) o);
  }
}
