/*
 * View binding for the activity_empty layout, whose root is a single FrameLayout. inflate builds
 * the view tree and hands it to bind. bind casts the root and stores that one view in both
 * rootView and frameLayout, with no child lookups.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanletix.android.inboxdollars.R;

public final class EmptyActivityBinding implements ViewBinding {

    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final FrameLayout frameLayout;

    public EmptyActivityBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout frameLayout) {
        this.rootView = rootView;
        this.frameLayout = frameLayout;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EmptyActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EmptyActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                               boolean attachToParent) {
        // The layout is inflated detached and then added by hand when attachToParent is true. In
        // that case parent must be non-null, or addView throws.
        View root = inflater.inflate(R.layout.activity_empty, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static EmptyActivityBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the inflated root is not a FrameLayout. The same object
        // fills both fields.
        FrameLayout frameLayout = (FrameLayout) rootView;

        return new EmptyActivityBinding(frameLayout, frameLayout);
    }
}
