// Stand-in for the BlinkReceipt receipt-scanning SDK's public API (com.microblink, not served here): the stored frames a scan used.
package com.microblink;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Media {
    private final List<File> items;

    public Media(List<File> items) {
        this.items = Collections.unmodifiableList(new ArrayList<>(items));
    }

    public List<File> items() {
        return items;
    }
}
