package unnamed;

import android.net.Uri;

import androidx.core.content.IntentSanitizer;
import androidx.core.util.Predicate;

public final class UriPredicate implements Predicate {
  @Override
  public final boolean test(Object object) {
    // object must be a Uri; any other type throws ClassCastException.
    return IntentSanitizer.Builder.i((Uri)object);
  }

  @Override
  public Predicate and(Predicate predicate) {
    // Combinators delegate to Predicates with this as the first operand.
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
}
