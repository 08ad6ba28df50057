/*
 * Holds a Context passed in at construction and returns it unchanged; the field stays public and
 * writable.
 */
package unnamed;

import android.content.Context;

public class ContextHolder4 {
    public Context context;

    public ContextHolder4(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }
}
