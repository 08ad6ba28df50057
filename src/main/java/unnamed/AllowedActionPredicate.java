/*
 * Matches a Uri whose authority equals one fixed string, as an androidx Predicate.
 */
package unnamed;

import android.net.Uri;

import androidx.core.content.IntentSanitizer;
import androidx.core.util.Predicate;

/**
 * Tests a Uri against the stored action; and, or and negate compose through PredicateDefaults.
 */
public final class AllowedActionPredicate extends Object implements Predicate {

  public final String allowedAction;

  public AllowedActionPredicate(String allowedAction) {
    this.allowedAction = allowedAction;
  }


  @Override
  public final boolean test(Object value) {
    return allowedAction.equals(((Uri) value).getAuthority());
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
