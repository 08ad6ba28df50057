// Stand-in for the Urban Airship SDK (not served here): an auth token issued for an identifier.
package com.urbanairship.http;

import androidx.annotation.NonNull;

public class AuthToken {
    private final String identifier;
    private final String token;
    private final long expirationTimeMillis;

    public AuthToken(@NonNull String identifier, @NonNull String token, long expirationTimeMillis) {
        this.identifier = identifier;
        this.token = token;
        this.expirationTimeMillis = expirationTimeMillis;
    }

    @NonNull
    public String getIdentifier() {
        return identifier;
    }
}
