// Stand-in for the Sense360 location-survey SDK's public API (its core is not in the tree and not served).
package com.talvato.android.quinoa.lib.users.external;

public class InvalidThirdPartyUserIdException extends Exception {
    public InvalidThirdPartyUserIdException(String message) {
        super(message);
    }
}
