// Stand-in for an internal of the BlinkReceipt receipt-scanning SDK (com.microblink, not served here): the SDK's shared Gson.
package com.microblink.core.internal;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public final class SerializationUtils {
    public static final Gson gson = new GsonBuilder().disableHtmlEscaping().create();

    private SerializationUtils() {
    }
}
