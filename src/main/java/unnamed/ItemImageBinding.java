/*
 * Binds the item_image layout. inflate builds the view tree, and bind looks up its single image
 * view, throwing a NullPointerException that names the id when the view is absent.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mukesh.R;

/**
 * View binding for the item_image layout.
 */
public final class ItemImageBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView image;

    public ItemImageBinding(@NonNull ConstraintLayout rootView,
                             @NonNull ImageView image) {
        this.rootView = rootView;
        this.image = image;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemImageBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root's layout params from XML are not applied.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout and binds it
     */
    @NonNull
    public static ItemImageBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach false and adds the view afterwards, so root is always the layout's
        // own root rather than the parent. parent must be non-null when attachToParent is true.
        View root = inflater.inflate(com.lanletix.android.inboxdollars.R.layout.item_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemImageBinding bind(@NonNull View rootView) {
        int id;
        ImageView image = ViewBindings.findChildViewById(rootView, id = R.id.image);
        if (image == null) {
            String resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // The layout root must be a ConstraintLayout, or this cast throws a ClassCastException.
        return new ItemImageBinding((ConstraintLayout) rootView, image);
    }
}
