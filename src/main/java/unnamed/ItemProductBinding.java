/*
 * View binding for the item_product layout: a root ConstraintLayout holding an image container, a
 * picture view and a name text view. inflate creates the view tree and passes it to bind. bind
 * looks up the required children by ID in a fixed order and either builds the binding or throws,
 * naming the first ID it could not find.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanletix.android.inboxdollars.R;
import com.lanletix.android.inboxdollars.ui.views.SquareFrameLayout;

public final class ItemProductBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final SquareFrameLayout imageContainer;

    /**
     * Holds the same object as rootLayout, because bind uses the root view for both fields.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ImageView pictureView;

    @NonNull
    public final TextView nameView;

    public ItemProductBinding(@NonNull ConstraintLayout rootView, @NonNull SquareFrameLayout imageContainer,
                               @NonNull ConstraintLayout contentLayout, @NonNull ImageView pictureView,
                               @NonNull TextView nameView) {
        this.rootLayout = rootView;
        this.imageContainer = imageContainer;
        this.contentLayout = contentLayout;
        this.pictureView = pictureView;
        this.nameView = nameView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ItemProductBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here. Attaching is done separately, so a null
        // parent with attachToParent true fails at addView.
        View root = inflater.inflate(R.layout.item_product, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static ItemProductBinding bind(@NonNull View rootView) {
        int id;
        // Labeled block: each failed lookup breaks out with id still holding the ID just searched,
        // and the code after the block turns that ID into the error. A successful run returns from
        // inside the block.
        missingId:
        {
            id = R.id.grp_image;
            SquareFrameLayout imageContainer = ViewBindings.findChildViewById(rootView, id);
            if (imageContainer == null) {
                break missingId;
            }

            // The root itself serves as the content layout. The cast throws ClassCastException if
            // the layout root is not a ConstraintLayout.
            ConstraintLayout contentLayout = (ConstraintLayout) rootView;

            id = R.id.iv_picture;
            ImageView pictureView = ViewBindings.findChildViewById(rootView, id);
            if (pictureView == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView nameView = ViewBindings.findChildViewById(rootView, id);
            if (nameView == null) {
                break missingId;
            }

            return new ItemProductBinding((ConstraintLayout) rootView, imageContainer, contentLayout, pictureView,
                    nameView);
        }

        // Only the first missing view is reported. If grp_image and tv_name are both absent, the
        // message names grp_image's resource entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
