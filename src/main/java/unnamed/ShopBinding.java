/*
 * View binding for the fragment_shop layout, whose ConstraintLayout root holds a FrameLayout
 * content area and a SegmentView. inflate inflates without attaching, adds the view to the parent
 * only on request, and passes it to bind. bind finds both children by id and throws if either is
 * missing.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanletix.android.inboxdollars.R;
import com.lanletix.android.inboxdollars.ui.views.SegmentView;

public final class ShopBinding implements ViewBinding {
    @NonNull
    public final FrameLayout grpShopsContent;

    @NonNull
    public final SegmentView segments;

    @NonNull
    public final ConstraintLayout rootView;

    public ShopBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout grpShopsContent, @NonNull SegmentView segments) {
        this.rootView = rootView;
        this.grpShopsContent = grpShopsContent;
        this.segments = segments;
    }

    @NonNull
    public static ShopBinding bind(@NonNull View rootView) {
        // id is set to each id before its lookup, so the exception names the view that was not
        // found.
        int id = R.id.grp_shops_content;
        FrameLayout grpShopsContent = ViewBindings.findChildViewById(rootView, R.id.grp_shops_content);
        if (grpShopsContent != null) {
            id = R.id.segments;
            SegmentView segments = ViewBindings.findChildViewById(rootView, R.id.segments);
            if (segments != null) {
                // The root must be a ConstraintLayout, or the cast throws ClassCastException.
                return new ShopBinding((ConstraintLayout) rootView, grpShopsContent, segments);
            }
        }
        // For example, with grp_shops_content present but no segments view, the message ends with
        // the resource name of R.id.segments.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static ShopBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ShopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so the parent only supplies layout params. With
        // attachToParent true, parent must not be null.
        View view = inflater.inflate(R.layout.fragment_shop, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
