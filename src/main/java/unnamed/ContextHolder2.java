/*
 * Holds a Context passed at construction and returns it unchanged through a getter.
 */
package unnamed;

import android.content.Context;

public class ContextHolder2 {

    public Context context;

    public ContextHolder2(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }
}
