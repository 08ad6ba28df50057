/*
 * Adapts a UriMatcher to an androidx Predicate over Uri. test reports whether the matcher
 * recognises the URI, and the and, negate and or methods delegate to PredicateDefaults.
 */
package unnamed;

import android.content.UriMatcher;
import android.net.Uri;

import androidx.core.content.UriMatcherCompat;
import androidx.core.util.Predicate;

public final class UriMatcherPredicate implements Predicate<Uri> {
    public final UriMatcher matcher;

    public UriMatcherPredicate(UriMatcher matcher) {
        this.matcher = matcher;
    }

    @Override
    public final boolean test(Uri o) {
        // A new adapter is built from the matcher on each call. A URI passes when match returns
        // any code other than NO_MATCH.
        return UriMatcherCompat.asPredicate(matcher).test(o);
    }

    /**
     * Composition goes through PredicateDefaults, with this predicate as the first operand.
     */
    @Override
    public Predicate<Uri> and(Predicate<? super Uri> other) {
        return PredicateDefaults.and(this, other);
    }

    @Override
    public Predicate<Uri> negate() {
        // The result wraps this predicate, so it reads the same matcher.
        return PredicateDefaults.negate(this);
    }

    @Override
    public Predicate<Uri> or(Predicate<? super Uri> other) {
        return PredicateDefaults.or(this, other);
    }
}
