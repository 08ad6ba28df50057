// Stand-in for the Urban Airship SDK (not served here): the contact the app names; nothing is sent.
package com.urbanairship.contacts;

import androidx.annotation.NonNull;

public class Contact {
    public void identify(@NonNull String externalId) {
    }
}
