/*
 * Keeps one Context in a public, mutable field and returns it through a getter.
 */
package unnamed;

import android.content.Context;

public class ContextHolder3 {
    public Context context;

    public ContextHolder3(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return this.context;
    }
}
