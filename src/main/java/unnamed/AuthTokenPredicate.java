/*
 * Binds a channel id into an androidx Predicate whose test hands that id and the tested object,
 * cast to AuthToken, to ChannelAuthTokenProvider.a; and, negate and or come from
 * PredicateDefaults.
 */
package unnamed;

import androidx.core.util.Predicate;

import com.urbanairship.channel.ChannelAuthTokenProvider;
import com.urbanairship.http.AuthToken;

public final class AuthTokenPredicate implements Predicate {
    public final String channelId;

    public AuthTokenPredicate(String str) {
        this.channelId = str;
    }

    @Override // androidx.core.util.Predicate
    public final boolean test(Object obj) {
        // Any object that is not an AuthToken makes this cast throw ClassCastException.
        return ChannelAuthTokenProvider.a(this.channelId, (AuthToken) obj);
    }

    @Override // androidx.core.util.Predicate
    public Predicate and(Predicate predicate) {
        return PredicateDefaults.and(this, predicate);
    }

    @Override // androidx.core.util.Predicate
    public Predicate negate() {
        return PredicateDefaults.negate(this);
    }

    @Override // androidx.core.util.Predicate
    public Predicate or(Predicate predicate) {
        return PredicateDefaults.or(this, predicate);
    }
}
