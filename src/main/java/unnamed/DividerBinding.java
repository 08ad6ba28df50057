/*
 * Binds the divider layout, whose root view is the only view it exposes; inflate inflates without
 * attaching, adds the root to the parent when asked, and passes it to bind.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanletix.android.inboxdollars.R;

public final class DividerBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    public DividerBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static DividerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DividerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                         boolean attachToParent) {
        final View root = inflater.inflate(R.layout.divider, parent, false);
        // A true attachToParent needs a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DividerBinding bind(@NonNull View rootView) {
        // A null view is rejected with a NullPointerException naming the parameter, instead of
        // producing a binding with no root.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new DividerBinding(rootView);
    }
}
