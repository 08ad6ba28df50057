package unnamed;

import android.net.Uri;

import androidx.core.content.IntentSanitizer;
import androidx.core.util.Predicate;

public final class StringUriPredicate implements Predicate {

    public final String allowedKey;

    public StringUriPredicate(String allowedKey) {
        this.allowedKey = allowedKey;
    }

    @Override
    public Predicate and(Predicate predicate) {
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

    @Override
    public final boolean test(Object uri) {
        return IntentSanitizer.Builder.n(allowedKey, (Uri) uri);
    }
}
