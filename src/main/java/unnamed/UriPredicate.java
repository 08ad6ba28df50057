package unnamed;

import android.net.Uri;

import androidx.core.content.IntentSanitizer;
import androidx.core.util.Predicate;

public final class UriPredicate implements Predicate {
  @Override
  public final boolean test(Object object) {
    // object must be a Uri; any other type throws ClassCastException.
    // IntentSanitizer.Builder's default data filter (no data allowed).
    Uri uri = (Uri) object;
    return false;
  }

  @Override
  public Predicate and(Predicate predicate) {
    // Combinators delegate to PredicateDefaults with this as the first operand.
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
}
