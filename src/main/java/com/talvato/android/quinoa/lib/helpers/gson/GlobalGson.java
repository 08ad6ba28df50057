package com.talvato.android.quinoa.lib.helpers.gson;

import com.google.gson.Gson;

/**
 * The one Gson the SDK reads and writes its JSON with.
 */
public final class GlobalGson {

    public static final Gson INSTANCE = new Gson();

    private GlobalGson() {
    }
}
