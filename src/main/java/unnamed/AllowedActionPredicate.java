package unnamed;

import android.net.Uri;

import androidx.core.content.IntentSanitizer;
import androidx.core.util.Predicate;

/**
 * Tests a Uri against the stored action; and, or and negate compose through Predicates.
 */
public final class AllowedActionPredicate extends Object implements Predicate {

  public final String allowedAction;

  public AllowedActionPredicate(String allowedAction) {
    this.allowedAction = allowedAction;
  }


  @Override
  public final boolean test(Object value) {
    // The value is cast to Uri, so any other type throws ClassCastException.
    return IntentSanitizer.Builder.k(allowedAction, (Uri) value);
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
