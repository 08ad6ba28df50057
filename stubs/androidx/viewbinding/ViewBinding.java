// Stand-in for androidx view binding's ViewBinding (the viewbinding artifact is not served here).
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

/** A generated binding: holds the views of one layout and hands back its root. */
public interface ViewBinding {
    @NonNull
    View getRoot();
}
